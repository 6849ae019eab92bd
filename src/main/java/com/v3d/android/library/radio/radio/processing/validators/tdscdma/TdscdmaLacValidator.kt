package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate Lac
 */
internal class TdscdmaLacValidator<S> : IndicatorValidator<S, Int> {

    companion object {}

    /**
     * Validate the Lac value
     *
     * @param source object source to validate
     */
    override fun isValid(value: Int, source: S): Boolean = (value >= 1) && (value < 65536)
}
