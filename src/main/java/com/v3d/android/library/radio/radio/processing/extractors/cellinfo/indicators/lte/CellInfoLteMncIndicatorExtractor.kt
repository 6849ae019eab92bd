/*
 * Returns the integer mobile network code of an LTE cell identity; an unknown code stays
 * Integer.MAX_VALUE.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoLteMncIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = (source.cellIdentity.mnc)
}
