/*
 * Returns SignalStrength.getGsmSignalStrength unchanged as the extracted Int; the value is passed
 * on without conversion or range checks, and is never null here.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.gsm

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the [SignalStrength.getGsmSignalStrength]
 * information.
 */
class SignalStrengthGsmRssiDbmIndicatorExtractor :
    IndicatorExtractor<SignalStrength, Int> {
    override fun extract(source: SignalStrength): Int? {
        return source.gsmSignalStrength
    }
}
