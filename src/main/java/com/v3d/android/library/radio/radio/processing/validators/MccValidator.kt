/*
 * Accepts mcc values with exactly three digits, 100 to 999, since the half-open `until` range
 * stops before 1000.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class MccValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_MCC: Int = 100
        private const val MAX_MCC: Int = 1000
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_MCC until MAX_MCC
}
