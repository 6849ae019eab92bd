package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for the level in asu
 */
internal class TdscdmaAsuLevelValidator<S> : IndicatorValidator<Int, S> {

    companion object {
        /**
         * Asu level reported when unknown
         */
        private const val ASU_UNKNOWN = 255
    }

    /**
     * Accepts 0 through 96, plus the unknown marker 255 so it is kept rather than dropped.
     */
    override fun Int.isValid(source: S): Boolean =
        (this in 0 until 97) || this == ASU_UNKNOWN
}
