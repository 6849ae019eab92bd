package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * Extracts the LTE RSSI: For Samsung S8, this value is stored at index 9
 */
internal class SignalStrengthLteRssiDbmSamsungS8StringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Reads the field at index 9 of the signal strength string; the result may be null, which
     * callers must accept.
     */
    override fun extract(source: SignalStrength): Int? {
        return extractValue(source, 9)
    }

    companion object

}
