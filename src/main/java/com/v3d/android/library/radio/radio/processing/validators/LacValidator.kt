/*
 * Accepts lac values from 1 to 65534; `until` makes the range half-open, so 0 and 65535 are both
 * rejected.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class LacValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_LAC: Int = 1
        private const val MAX_LAC: Int = 65535
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_LAC until MAX_LAC
}
