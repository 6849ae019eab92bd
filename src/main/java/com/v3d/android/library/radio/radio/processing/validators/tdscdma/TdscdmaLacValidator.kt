package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate Lac
 */
internal class TdscdmaLacValidator<S> : IndicatorValidator<Int, S> {

    companion object

    /**
     * Validate the Lac value
     *
     * @param source object source to validate
     */
    override fun Int.isValid(source: S): Boolean = (this >= 1) && (this < 65536)
}
