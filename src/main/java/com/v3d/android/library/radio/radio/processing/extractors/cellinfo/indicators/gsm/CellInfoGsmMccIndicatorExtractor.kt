/*
 * Returns the integer mobile country code of a GSM cell identity, passing the platform's
 * Integer.MAX_VALUE through when it is unknown.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.telephony.CellInfoGsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoGsmMccIndicatorExtractor : IndicatorExtractor<CellInfoGsm, Int>{
    override fun extract(source: CellInfoGsm): Int = source.cellIdentity.mcc
}
