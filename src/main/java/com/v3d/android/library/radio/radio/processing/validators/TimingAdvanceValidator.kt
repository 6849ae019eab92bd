/*
 * Accepts timing advance offsets from 0 to 63; `until` stops before MAX_OFFSET, so 64 and any
 * negative value fail.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class TimingAdvanceValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_OFFSET: Int = 0
        private const val MAX_OFFSET: Int = 64
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_OFFSET until MAX_OFFSET
}
