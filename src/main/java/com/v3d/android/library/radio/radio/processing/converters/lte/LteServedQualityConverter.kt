package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Class used to format LTE RSRQ output value
 * if value is on negative value, reformat to fit the following pattern
 * Min:-19.5, Max:-3
 *
 */
open class LteServedQualityConverter<S : Any> : IndicatorConverter<S, Int, Int> {
    override fun convert(initialValue: Int, source: S): Int? {
        if (initialValue != -1) {
            val value = when {
                // Above 19 is read as tenths, e.g. 105 gives -10.5.
                initialValue > 19 -> initialValue / -10.0
                // Values 0..19 are flipped negative, so 0, 1 and 2 fall outside the range and give
                // null.
                initialValue >= 0 -> initialValue * -1.0
                initialValue > -20 -> initialValue.toDouble()
                else -> initialValue / 10.0
            }
            // Values outside -19.5..-3 give null; toInt truncates toward zero, so -10.5 becomes
            // -10.
            return if (value in -19.5..-3.0) value.toInt() else null
        }

        return null
    }
}
