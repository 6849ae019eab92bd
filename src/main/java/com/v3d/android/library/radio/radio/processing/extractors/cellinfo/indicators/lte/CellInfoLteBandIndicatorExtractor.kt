/*
 * Returns the LTE EARFCN as the band indicator; no mapping from channel number to band number is
 * done here.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getEarfcn needs API 24, hence the N requirement; the value matches what
 * CellInfoLteEarfcnIndicatorExtractor returns.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CellInfoLteBandIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = (source.cellIdentity.earfcn)

}
