/*
 * Accepts rnc values from 0 to 32766; the strict less-than comparison means 32767 itself is
 * rejected, like any negative value.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class RncValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_RNC: Int = 0
        private const val MAX_RNC: Int = 32767
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_RNC && value < MAX_RNC
}
