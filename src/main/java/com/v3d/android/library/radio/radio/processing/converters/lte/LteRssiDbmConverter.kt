/*
 * Converts a raw LTE RSSI reading to dBm by subtracting 140 from its absolute value, returning
 * null for readings in unknownValues.
 */
package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import kotlin.math.abs

/**
 * Object used to reformat LTE RSSI output value
 *
 */
open class LteRssiDbmConverter<S : Any> : IndicatorConverter<S, Int, Int> {
    val unknownValues = mutableListOf(99, -1)

    override fun convert(initialValue: Int, source: S): Int? = if (initialValue !in unknownValues) {
        val value = initialValue
        // For example, 40 and -40 both give -100.
        abs(value) - 140
    } else {
        null
    }
}
