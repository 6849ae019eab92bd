package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate Dbm values
 */
internal class TdscdmaDbmValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_DBM = -119
        private const val MAX_DBM = -23
    }

    /**
     * Validate the value
     *
     * @param source object source to validate
     */
    override fun isValid(value: Int, source: S): Boolean = value in MIN_DBM until MAX_DBM
}
