/*
 * Reads the LTE quality value from the SignalStrength text form; when the toString output contains
 * "gw" (case-sensitive), the superclass's extract decides the result, otherwise extractValue reads
 * index 10, so the two paths never both run for one call.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteServedQualityGwHuaweiStringIndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the Quality based on the [SignalStrength] indicator.
 */
class SignalStrengthLteServedQualityStringIndicatorExtractor :
    SignalStrengthLteServedQualityGwHuaweiStringIndicatorExtractor() {
    companion object {}

    override fun extract(source: SignalStrength): Int? {
        val sourceString = source.toString()
        return if (!sourceString.contains("gw")) {
            extractValue(source, 10)
        } else {
            super.extract(source)
        }
    }
}
