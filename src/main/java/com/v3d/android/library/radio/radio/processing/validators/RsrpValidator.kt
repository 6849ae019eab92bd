/*
 * Accepts rsrp values from -140 up to -44; with `until` the end value -43 is excluded, so -43
 * fails.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class RsrpValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_RSRP: Int = -140
        private const val MAX_RSRP: Int = -43
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_RSRP until MAX_RSRP
}
