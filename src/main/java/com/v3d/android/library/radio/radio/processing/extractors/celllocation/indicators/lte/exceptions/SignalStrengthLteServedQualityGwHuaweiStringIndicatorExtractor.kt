package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * Extracts the LTE served Qual: For Huawei, this value is stored at index 12
 */
open class SignalStrengthLteServedQualityGwHuaweiStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Reads the field at index 12 of the signal strength string; the result may be null, which
     * callers must accept.
     */
    override fun extract(source: SignalStrength): Int? {
        return extractValue(source, 12)
    }

    companion object

}
