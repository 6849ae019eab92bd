/*
 * Returns the LTE cell identity ci, a 28-bit value, with Integer.MAX_VALUE when the platform does
 * not know it.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoLteCidIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = source.cellIdentity.ci
}
