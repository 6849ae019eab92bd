/*
 * Reads a non-negative value as tenths of a negative dBm, so 850 becomes -85; negative input gives
 * null.
 */
package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

open class WcdmaRssiDbmNegativeConverter<S> : IndicatorConverter<S, Int, Int> {

    open override fun convert(initialValue: Int, source: S): Int? = when {
        initialValue >= 0 -> initialValue / -10
        else -> null
    }
}
