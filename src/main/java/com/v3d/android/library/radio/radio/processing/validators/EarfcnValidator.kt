/*
 * Accepts any earfcn of zero or above; only negative values fail, since no upper limit is compared
 * here.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class EarfcnValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        //TODO Find limits
        private const val MIN_EARFCN: Int = 0
    }

    override fun isValid(value: Int, source: S): Boolean = value >= MIN_EARFCN
}
