package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * Extracts the LTE served signal: For Huawei, this value is stored at index 11
 */
open class SignalStrengthLteServedSignalGwHuaweiStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Reads the field at index 11 of the signal strength string; the result may be null, which
     * callers must accept.
     */
    override fun extract(source: SignalStrength): Int? {
        return extractValue(source, 11)
    }

    companion object

}
