/*
 * Accepts any distance of zero or more with no upper bound, so 0 and Int.MAX_VALUE pass and -1
 * fails.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class DistanceFromCellValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_DISTANCE: Int = 0
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_DISTANCE
}
