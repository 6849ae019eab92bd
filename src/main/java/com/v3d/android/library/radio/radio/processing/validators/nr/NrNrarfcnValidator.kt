/*
 * Accepts a Nr_Arfcn when its value, widened to Long, lies in MIN_NRARFCN until MAX_NRARFCN; the
 * source is unused.
 */
package com.v3d.android.library.radio.radio.processing.validators.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for Nr_Arfcn
 */
internal class NrNrarfcnValidator<S> : IndicatorValidator<S, Int> {

    companion object {

        /**
         * Min Nr_Arfcn Value
         */
        private const val MIN_NRARFCN = 0L

        /**
         * Max Nr_Arfcn Value
         */
        private const val MAX_NRARFCN = 3279166L
    }

    /**
     * The upper bound is exclusive: 3279165 passes, while 3279166 and any negative value fail.
     */
    override fun isValid(value: Int, source: S): Boolean = value.toLong() in MIN_NRARFCN until MAX_NRARFCN

}
