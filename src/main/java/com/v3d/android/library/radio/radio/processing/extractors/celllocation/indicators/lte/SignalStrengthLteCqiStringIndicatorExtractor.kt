/*
 * Reads the LTE CQI from the SignalStrength text form; the check for "gw" comes first, so any text
 * containing it goes to the superclass's extract and never reaches the index-12 lookup done by
 * extractValue. Matching is case-sensitive.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteCqiGwHuaweiStringIndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the CQI based on the [SignalStrength] indicator.
 */
class SignalStrengthLteCqiStringIndicatorExtractor :
    SignalStrengthLteCqiGwHuaweiStringIndicatorExtractor() {
    companion object {}

    override fun extract(source: SignalStrength): Int? {
        val sourceString = source.toString()
        return if (!sourceString.contains("gw")) {
            extractValue(source, 12)
        } else {
            super.extract(source)
        }
    }
}
