package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for the level in asu
 */
internal class TdscdmaAsuLevelValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        /**
         * Asu level reported when unknown
         */
        private const val ASU_UNKNOWN = 255
    }

    /**
     * Accepts 0 through 96, plus the unknown marker 255 so it is kept rather than dropped.
     */
    override fun isValid(value: Int, source: S): Boolean =
        (value in 0 until 97) || value == ASU_UNKNOWN
}
