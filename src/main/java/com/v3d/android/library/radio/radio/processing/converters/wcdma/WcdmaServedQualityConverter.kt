package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class WcdmaServedQualityConverter<S> : IndicatorConverter<S, Int, Int> {

    override fun convert(initialValue: Int, source: S): Int? =
        when (initialValue) {

            // Values in [-20..-2] are kept as they are
            in -20 until -1 -> {
                initialValue
            }
            // Values in [-200..-21] are scaled down by 10
            in -200 until -20 -> {
                // Integer division truncates toward zero, so -155 becomes -15.
                initialValue / 10
            }
            else -> null
        }

    companion object
}
