/*
 * Returns the mobile country code of an LTE cell identity in string form.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoLteMccStringIndicatorExtractor : IndicatorExtractor<CellInfoLte, String> {
    /**
     * Needs API 28 for getMccString; null is passed on when the code is unknown.
     */
    override fun extract(source: CellInfoLte): String? = (source.cellIdentity.mccString)
}
