/*
 * Returns the long alphanumeric operator name of an LTE cell identity.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoLteOperatorAlphaLongIndicatorExtractor : IndicatorExtractor<CellInfoLte, CharSequence> {
    /**
     * getOperatorAlphaLong needs API 28; the nullable CharSequence is returned without conversion.
     */
    override fun extract(source: CellInfoLte): CharSequence? = source.cellIdentity.operatorAlphaLong
}
