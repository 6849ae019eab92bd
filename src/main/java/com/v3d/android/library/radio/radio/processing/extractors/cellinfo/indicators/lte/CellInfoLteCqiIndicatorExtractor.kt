/*
 * Returns the LTE channel quality indicator directly through the public getter.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getCqi on CellSignalStrengthLte needs API 26; an unknown CQI arrives as Integer.MAX_VALUE.
 */
@RequiresApi(Build.VERSION_CODES.O)
class CellInfoLteCqiIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {

    override fun extract(source: CellInfoLte): Int = source.cellSignalStrength.cqi
}
