/*
 * Reads the LTE RSRP from the SignalStrength text form; when the toString output contains "gw"
 * (case-sensitive), the superclass's extract decides the result, otherwise extractValue reads
 * index 9, so only one of the two paths runs per call.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteServedSignalGwHuaweiStringIndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the RSRP based on the [SignalStrength] indicator.
 */
class SignalStrengthLteServedSignalStringIndicatorExtractor :
    SignalStrengthLteServedSignalGwHuaweiStringIndicatorExtractor() {

    companion object {}

    override fun extract(source: SignalStrength): Int? {
        val sourceString = source.toString()

        return if (!sourceString.contains("gw")) {
            extractValue(source, 9)
        } else {
            super.extract(source)
        }
    }
}
