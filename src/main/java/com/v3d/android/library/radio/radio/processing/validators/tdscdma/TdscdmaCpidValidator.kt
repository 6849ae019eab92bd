package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate Cpid (Cell Parameter Id/Scrambling code)
 */
internal class TdscdmaCpidValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_CPID = 1
        private const val MAX_CPID = 128
    }

    /**
     * Validate the value
     *
     * @param source object source to validate
     */
    override fun isValid(value: Int, source: S): Boolean =
        value in  MIN_CPID until MAX_CPID

}
