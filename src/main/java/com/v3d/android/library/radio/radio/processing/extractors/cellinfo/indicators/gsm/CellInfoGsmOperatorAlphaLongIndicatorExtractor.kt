/*
 * Returns the long alphanumeric operator name attached to a GSM cell identity.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.os.Build
import android.telephony.CellInfoGsm

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoGsmOperatorAlphaLongIndicatorExtractor : IndicatorExtractor<CellInfoGsm, CharSequence>{
    /**
     * getOperatorAlphaLong needs API 28; the result is a CharSequence that may be null, and it is
     * returned without conversion to String.
     */
    override fun extract(source: CellInfoGsm): CharSequence? = source.cellIdentity.operatorAlphaLong
}
