/*
 * Accepts snr values from -20 to 30; `until` excludes MAX_SNR, so 31 fails while -20 passes.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class SnrValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_SNR: Int = -20
        private const val MAX_SNR: Int = 31
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_SNR until MAX_SNR
}
