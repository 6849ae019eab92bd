package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object used to reformat LTE RSSI output value
 * when rssi is not in the valid range, it is converted as an rx level
 *
 */
open class LteServedSignalConverter<S : Any> : IndicatorConverter<S, Int, Int> {
    companion object

    /**
     * Check if the value is in this range
     * @return null when all the condition is not met other return the value
     */
    fun validateRssi(initialValue: Int) = initialValue.takeIf { it in -200..-2 }

    override fun convert(initialValue: Int, source: S): Int? {
        // A value already in -200..-2 dBm is returned as is; only other values go through the rx
        // level rules.
        return validateRssi(initialValue) ?: formatAsRxLevel(initialValue)
    }

    open fun formatAsRxLevel(initialValue: Int): Int? {
        return when {
            initialValue == 99 -> null
            initialValue < 0 -> {
                val value = when {
                    // Below -140 is read as tenths of a dBm, e.g. -850 gives -85.
                    initialValue < -140 -> (initialValue / 10.0).toInt()
                    else -> initialValue
                }
                value
            }
            // Large positive values are read as tenths, e.g. 850 gives -85.
            initialValue > 140 -> {
                (initialValue / -10.0).toInt()
            }
            -initialValue in -140 until -43 -> {
                -initialValue
            }
            else -> {
                // Reached for -1, 0..43 and 141 when not matched above.
                null
            }
        }
    }
}
