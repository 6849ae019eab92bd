package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * For the value from 0 to 4
 */
internal class TdscdmaLevelValidator<S> : IndicatorValidator<Int, S> {

    companion object

    /**
     * Accepts 0 through 4, matching the class description.
     */
    override fun Int.isValid(source: S): Boolean = this in 0 until 5
}
