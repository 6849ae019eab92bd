/*
 * Returns the location area code from a CellInfoGsm's cell identity as is; an unknown value
 * arrives as Integer.MAX_VALUE.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.telephony.CellInfoGsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoGsmLacIndicatorExtractor : IndicatorExtractor<CellInfoGsm, Int>{
    override fun extract(source: CellInfoGsm): Int = source.cellIdentity.lac
}
