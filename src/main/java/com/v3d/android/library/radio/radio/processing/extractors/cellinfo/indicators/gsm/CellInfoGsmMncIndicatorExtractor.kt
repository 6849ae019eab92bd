/*
 * Returns the integer mobile network code of a GSM cell identity; unknown is reported as
 * Integer.MAX_VALUE and passed on unchanged.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.telephony.CellInfoGsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoGsmMncIndicatorExtractor : IndicatorExtractor<CellInfoGsm, Int>{
    override fun extract(source: CellInfoGsm): Int = source.cellIdentity.mnc
}
