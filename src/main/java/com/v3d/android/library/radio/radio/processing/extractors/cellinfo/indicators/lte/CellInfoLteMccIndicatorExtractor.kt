/*
 * Returns the integer mobile country code of an LTE cell identity, passing Integer.MAX_VALUE
 * through when it is unknown.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoLteMccIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = (source.cellIdentity.mcc)
}
