/*
 * Accepts an EcNo value only inside the inclusive range -23 to 1, ignoring the source.
 */
package com.v3d.android.library.radio.radio.processing.validators.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class WcdmaEcnoValidator <S>: IndicatorValidator<S, Int> {
    /**
     * EcNo bounds for wcdma
     */
    companion object{
        const val ECNO_MIN = -23L
        const val ECNO_MAX = 1L
    }

    /**
     * Validate EcNo
     */
    override fun isValid(value: Int, source: S): Boolean {
        // Both bounds pass; 2 or -24 fail.
        return value in ECNO_MIN .. ECNO_MAX
    }
}
