/*
 * Converts LTE RSSI by treating 0 as unknown and offsetting the absolute value by -94.
 */
package com.v3d.android.library.radio.radio.processing.converters.lte.exceptions

import com.v3d.android.library.radio.radio.processing.converters.lte.LteRssiDbmConverter
import kotlin.math.abs

class LteRssiDbmS7Converter<S : Any> : LteRssiDbmConverter<S>() {
    init {
        // With 0 registered, convert returns null for it.
        unknownValues.add(0)
    }

    override fun convert(initialValue: Int, source: S): Int? {
        // Both -30 and 30 give 30 - 94 = -64.
        return when (initialValue) {
            in unknownValues -> null
            else -> abs(initialValue) - 94
        }
    }
}
