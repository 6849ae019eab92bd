/*
 * Accepts psc values from 0 to 511; the lower bound is checked inclusively, and 512 itself fails
 * the strict comparison.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class PscValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        const val MIN_PSC: Int = 0
        private const val MAX_PSC: Int = 512
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_PSC && value < MAX_PSC
}
