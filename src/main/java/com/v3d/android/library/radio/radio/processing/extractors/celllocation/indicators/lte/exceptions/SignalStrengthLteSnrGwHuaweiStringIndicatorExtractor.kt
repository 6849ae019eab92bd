package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * Extracts the LTE SNR: For Huawei, this value is stored at index 13
 */
open class SignalStrengthLteSnrGwHuaweiStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Reads index 13. The SNR string extractor inherits this method, so changing the index changes
     * its result for "gw" strings.
     */
    override fun extract(source: SignalStrength): Int? {
        return extractValue(source, 13)
    }

    companion object

}
