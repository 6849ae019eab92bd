package com.v3d.android.library.radio.radio.processing.converters.gsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object used to parse GSM RSSI output value and format it
 *
 */
open class GsmRssiDbmNegativeConverter<S : Any> : IndicatorConverter<S, Int, Int> {
    override fun convert(initialValue: Int, source: S): Int? {
        return if (initialValue >= 0) {
            // Values above 31 are read as tenths of a dBm, so 850 becomes -85; integer division
            // truncates toward zero.
            initialValue / -10
        } else {
            null
        }
    }
}
