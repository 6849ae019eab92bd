package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteSnrGwHuaweiStringIndicatorExtractor

/**
 * Extracts the LTE SNR: this value is stored at index 11, unless the signal strength
 * string contains "gw", in which case the Huawei extraction is used
 */
internal class SignalStrengthLteSnrStringIndicatorExtractor : SignalStrengthLteSnrGwHuaweiStringIndicatorExtractor() {

    /**
     * The "gw" check is case-sensitive and runs on the whole toString() text, so any occurrence
     * anywhere selects the inherited extraction at index 13 instead of index 11.
     */
    override fun extract(source: SignalStrength): Int? {
        return if(!source.toString().contains("gw")) {
            extractValue(source, 11)
        } else {
            super.extract(source)
        }
    }

    companion object {}

}
