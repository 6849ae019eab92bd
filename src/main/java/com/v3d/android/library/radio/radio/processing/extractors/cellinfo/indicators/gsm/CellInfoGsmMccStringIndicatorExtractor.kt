/*
 * Returns the mobile country code of a GSM cell identity as the platform's string form.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.os.Build
import android.telephony.CellInfoGsm

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoGsmMccStringIndicatorExtractor : IndicatorExtractor<CellInfoGsm, String>{
    /**
     * getMccString exists only from API 28, which is why the class needs P; a null for an unknown
     * code is passed through.
     */
    override fun extract(source: CellInfoGsm): String? = source.cellIdentity.mccString
}
