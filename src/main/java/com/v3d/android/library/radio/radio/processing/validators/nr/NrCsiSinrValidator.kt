package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate an [NrCsiSinr]
 */
internal class NrCsiSinrValidator<S> : IndicatorValidator<S, Int> {

    companion object{
        /**
         * Minimal signal noise ratio
         */
        private const val MIN_SINR = -23L

        /**
         * Maximum signal noise ratio
         */
        private const val MAX_SINR = 24L

    }
    /**
     * The Int is widened to match the Long bounds; accepts -23 through 23, so 24 fails.
     */
    override fun isValid(value: Int, source: S): Boolean  = value.toLong() in MIN_SINR until MAX_SINR
}
