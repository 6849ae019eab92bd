/*
 * Accepts cqi values from 1 to 29; because `until` excludes its end, 30 is rejected, and so is 0.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class CqiValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_CQI: Int = 1
        private const val MAX_CQI: Int = 30
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_CQI until MAX_CQI
}
