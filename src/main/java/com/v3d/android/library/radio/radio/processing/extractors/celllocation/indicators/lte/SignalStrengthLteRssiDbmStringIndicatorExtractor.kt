/*
 * Reads the LTE RSSI from the SignalStrength text form; text containing "gw" (case-sensitive) is
 * handed to the superclass's extract, and only text without it reaches extractValue at index 8, so
 * both paths never run for one call.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteRssiDbmGwHuaweiStringIndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the RSSI based on the [SignalStrength] indicator.
 */
class SignalStrengthLteRssiDbmStringIndicatorExtractor :
    SignalStrengthLteRssiDbmGwHuaweiStringIndicatorExtractor() {

    companion object {}

    override fun extract(source: SignalStrength): Int? {
        val sourceString = source.toString()
        return if (!sourceString.contains("gw")) {
            extractValue(source, 8)
        } else {
            super.extract(source)
        }
    }
}
