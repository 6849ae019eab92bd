package com.v3d.android.library.radio.radio.processing.converters.lte.exceptions

import com.v3d.android.library.radio.radio.processing.converters.lte.LteServedQualityConverter

/**
 * Convert the ServedQuality indicator based on some vendor exceptions
 */
class LteCellInfoServedQualityConverter<S : Any> : LteServedQualityConverter<S>() {

    override fun convert(initialValue: Int, source: S): Int? {
        return initialValue
            // Avoid manufacturer aberrations by filtering the -1 value
            .takeIf { it != -1 }
            ?.let {
                // Normalize the value according to the range it was reported in
                val strictlyLteQuality = when {
                    // Values above 19 are scaled by 4 first, falling back to 10 when that lands
                    // outside (-20, -3); 40 gives -10.0, 200 gives -50.0 then -20.0.
                    it > 19 -> (it.toDouble() / -4)
                        .takeIf { quality -> quality.isInStrictlyTheoricalRange() }
                        ?: (it.toDouble() / -10)
                    // Values in 0..19 are negated, so 12 becomes -12.0.
                    it >= 0 -> -1.0 * it
                    it > -20 -> it.toDouble()
                    else -> it.toDouble() / 10
                }
                // Results outside -19.5..-3.0 are dropped; the toInt truncates toward zero, so
                // -10.5 becomes -10.
                strictlyLteQuality
            }
            ?.takeIf { it in -19.5..-3.0 }
            ?.toInt()
    }

    private fun Double.isInStrictlyTheoricalRange() = this > -20.0 && this < -3.0

    companion object
}
