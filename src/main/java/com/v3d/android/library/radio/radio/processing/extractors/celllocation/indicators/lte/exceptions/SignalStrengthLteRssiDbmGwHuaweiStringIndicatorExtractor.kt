package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * Extracts the LTE RSSI: For Huawei, this value is stored at index 10
 */
open class SignalStrengthLteRssiDbmGwHuaweiStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Reads the field at index 10 of the signal strength string; the result may be null, which
     * callers must accept.
     */
    override fun extract(source: SignalStrength): Int? {
        return extractValue(source, 10)
    }

    companion object

}
