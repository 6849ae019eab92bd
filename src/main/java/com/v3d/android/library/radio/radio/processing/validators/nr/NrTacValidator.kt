/*
 * Accepts a Nr_Tac from MIN_TAC up to, but excluding, MAX_TAC; the source is ignored.
 */
package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for Nr_Tac
 */
internal class NrTacValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_TAC: Long = 0L
        private const val MAX_TAC: Long = 65536L
    }

    /**
     * So 65535 passes, while 65536 or -1 fails.
     */
    override fun isValid(value: Int, source: S): Boolean = value.toLong() in MIN_TAC until MAX_TAC
}
