package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for NrSsRsrq
 */
internal class NrSsRsrqValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        /**
         * Minimum RSRQ value in this range
         */
        private const val MIN_RSRQ = -43L

        /**
         * Maximum RSRQ value
         */
        private const val MAX_RSRQ = 21L
    }

    /**
     * The Int is widened to match the Long bounds; accepts -43 through 20, so 21 fails.
     */
    override fun isValid(value: Int, source: S): Boolean = value.toLong() in MIN_RSRQ until MAX_RSRQ
}
