package com.v3d.android.library.radio.radio.processing.converters.gsm

/**
 * Object used to reformat GSM RSSI output value
 * if value exceeds 31, we fallback to negative conversion
 *
 */
open class GsmRssiDbmConverter<S : Any> : GsmRssiDbmNegativeConverter<S>() {
    override fun convert(initialValue: Int, source: S): Int? {
        return when {
            // 99 and negative values are treated as unknown and give null.
            initialValue == 99 || initialValue < 0 -> null
            // Maps 0..31 linearly: 0 gives -113, 31 gives -51.
            initialValue <= 31 -> initialValue * 2 - 113
            else -> super.convert(initialValue, source)
        }
    }
}
