/*
 * Accepts rsrq values from -20 to -3; the `until` range is half-open, so -2 and anything above it
 * fail.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class RsrqValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_RSRQ: Int = -20
        private const val MAX_RSRQ: Int = -2
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_RSRQ until MAX_RSRQ
}
