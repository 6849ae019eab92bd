package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for NrSsRsrp
 */
class NrSsRsrpValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        /**
         * Minimum RSRP value in this range
         */
        private const val MIN_RSRP = -140L

        /**
         * Maximum RSRP value
         */
        private const val MAX_RSRP = -43L
    }

    /**
     * Same bounds as the CSI RSRP check: -140 through -44 pass.
     */
    override fun isValid(value: Int, source: S): Boolean = value.toLong() in MIN_RSRP until MAX_RSRP
}
