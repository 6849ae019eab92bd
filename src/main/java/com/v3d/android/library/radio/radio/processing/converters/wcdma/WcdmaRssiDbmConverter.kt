/*
 * Values 0..31 become 2x-113, so 10 gives -93; other non-negative values fall back to the parent.
 */
package com.v3d.android.library.radio.radio.processing.converters.wcdma

open class WcdmaRssiDbmConverter<S> : WcdmaRssiDbmNegativeConverter<S>() {

    override fun convert(initialValue: Int, source: S): Int? =
        when (initialValue) {
            // Without this check, 99 would reach the parent and give -9.
            99 -> null
            !in 0..(Int.MAX_VALUE) -> null
            !in 0..31 -> super.convert(initialValue, source)
            else -> initialValue * 2 - 113
        }
}
