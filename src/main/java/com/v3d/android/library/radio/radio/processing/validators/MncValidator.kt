/*
 * Accepts mnc values from 0 to 999 through two explicit comparisons, so 0 passes while -1 and 1000
 * fail.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class MncValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_MNC: Int = 0
        private const val MAX_MNC: Int = 1000
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_MNC && value < MAX_MNC
}
