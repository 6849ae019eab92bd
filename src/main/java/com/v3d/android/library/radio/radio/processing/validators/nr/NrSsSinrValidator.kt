package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate an [NrSsSinr]
 */
internal class NrSsSinrValidator<S> : IndicatorValidator<S, Int> {

    companion object{
        /**
         * Minimal signal noise ratio
         */
        private const val MIN_SINR = -23L

        /**
         * Maximum signal noise ratio
         */
        private const val MAX_SINR = 41L

    }
    /**
     * Same lower bound as the CSI SINR check but a wider top: accepts -23 through 40.
     */
    override fun isValid(value: Int, source: S): Boolean  = value.toLong() in MIN_SINR until MAX_SINR
}
