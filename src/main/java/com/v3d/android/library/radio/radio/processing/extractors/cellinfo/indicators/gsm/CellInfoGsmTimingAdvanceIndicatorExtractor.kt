/*
 * Returns the timing advance from a CellInfoGsm's signal strength.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.os.Build
import android.telephony.CellInfoGsm

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getTimingAdvance on the GSM signal strength exists from API 26; open so the distance-from-cell
 * extractor can inherit it.
 */
@RequiresApi(Build.VERSION_CODES.O)
open class CellInfoGsmTimingAdvanceIndicatorExtractor : IndicatorExtractor<CellInfoGsm, Int>{
    /**
     * Integer.MAX_VALUE comes back when unknown.
     */
    override fun extract(source: CellInfoGsm): Int? = source.cellSignalStrength.timingAdvance
}
