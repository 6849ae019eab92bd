/*
 * Returns the mobile network code of a GSM cell identity in string form.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.os.Build
import android.telephony.CellInfoGsm

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoGsmMncStringIndicatorExtractor : IndicatorExtractor<CellInfoGsm, String>{
    /**
     * Needs API 28 for getMncString; keeps any leading zero the integer form would drop, and null
     * when unknown.
     */
    override fun extract(source: CellInfoGsm): String? = source.cellIdentity.mncString
}
