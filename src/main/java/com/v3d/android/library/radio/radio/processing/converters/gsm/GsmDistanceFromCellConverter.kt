package com.v3d.android.library.radio.radio.processing.converters.gsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object that contains a converter to calculate the distance to cell
 *
 */
class GsmDistanceFromCellConverter<S : Any> : IndicatorConverter<S, Int, Int> {

    companion object {
        /**
         * Time to distance conversion rate
         */
        private const val GSM_TIMING_ADVANCED_CONVERTER = 550 // m
    }

    override fun convert(initialValue: Int, source: S): Int? {
        // A timing advance of 3 gives 1650 metres; no range check, so negative input yields a
        // negative distance.
        return initialValue * GSM_TIMING_ADVANCED_CONVERTER
    }
}
