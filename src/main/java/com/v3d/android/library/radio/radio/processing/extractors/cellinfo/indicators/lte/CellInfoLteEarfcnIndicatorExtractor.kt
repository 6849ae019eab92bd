/*
 * Returns the LTE EARFCN from the cell identity.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getEarfcn needs API 24; this returns the same value as CellInfoLteBandIndicatorExtractor, with
 * Integer.MAX_VALUE when unknown.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CellInfoLteEarfcnIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = (source.cellIdentity.earfcn)
}
