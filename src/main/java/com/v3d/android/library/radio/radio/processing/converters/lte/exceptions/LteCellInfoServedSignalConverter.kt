package com.v3d.android.library.radio.radio.processing.converters.lte.exceptions

import com.v3d.android.library.radio.radio.processing.converters.lte.LteServedSignalConverter

/**
 * Convert the ServedSignal indicator based on some vendor exceptions
 */
class LteCellInfoServedSignalConverter<S : Any> : LteServedSignalConverter<S>() {

    override fun formatAsRxLevel(initialValue: Int): Int? {
        return initialValue
            // Avoid manufacturer aberrations by filtering the 99 value
            .takeIf { it != 99 }
            ?.let {
                // Normalize the value according to the range it was reported in
                when {
                    // Negative values below -140 are scaled down by 10, so -1000 becomes -100;
                    // others are kept as they are.
                    it < 0 -> if (it < -140) (it / 10.0).toInt() else it
                    // Values above 140 are scaled by 4 first, falling back to 10; 400 gives -100,
                    // 1000 gives -250.0 then -100.
                    it > 140 -> (it.toDouble() / -4)
                        .takeIf { signal -> signal.isStrictlyInTheoricalRangePrivate() }
                        ?.toInt()
                        ?: (it.toDouble() / -10).toInt()
                    (it * -1) in -140 until -43 -> (it * -1.0).toInt()
                    else -> null
                }
            }
    }

    /**
     * Bounds are exclusive, so -140.0 and -44.0 themselves fail and fall back to the division by
     * 10.
     */
    fun Double.isStrictlyInTheoricalRangePrivate() =
        this > -140.0 && this < -44.0

    companion object
}
