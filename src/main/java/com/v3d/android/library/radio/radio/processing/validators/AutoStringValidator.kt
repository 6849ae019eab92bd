/*
 * Accepts a string indicator value only when it has at least one character, so an empty string is
 * rejected.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class AutoStringValidator<S> : IndicatorValidator<S, String> {
    override fun isValid(value: String, source: S): Boolean {
        return value.isNotEmpty()
    }
}
