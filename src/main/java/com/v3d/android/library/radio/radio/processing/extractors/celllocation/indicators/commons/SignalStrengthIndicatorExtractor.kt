/*
 * Base for SignalStrength extractors that pull an Int out of the object's toString text by token
 * position.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * Abstract class to help access [SignalStrength].
 */
abstract class SignalStrengthIndicatorExtractor<O> :
    IndicatorExtractor<SignalStrength, O> {

    /**
     * To get a field (index) from the space-separated [SignalStrength.toString] representation.
     */
    fun extractValue(
        signalStrength: SignalStrength,
        index: Int
    ): Int? {
        // Splitting on single spaces turns text "x 5 -7" into tokens x, 5 and -7, so index 1
        // yields 5, index 0 fails parsing and yields null, and index 3 is out of range and yields
        // null.
        val raw = signalStrength.toString().split(" ")
            .toTypedArray()
        if (raw.size > index) {
            return try {
                val trimmed: String = raw[index].trim { it <= ' ' }
                trimmed.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }
        return null
    }
}
