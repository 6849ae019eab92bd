/*
 * Checks that a Band's numeric band lies from 1 to 255; `until` builds a half-open range, so
 * MAX_BAND itself, 256, fails, as does 0.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.radio.model.Band

class BandValidator<S> : IndicatorValidator<S, Band> {

    companion object {
        private const val MIN_BAND: Int = 1
        private const val MAX_BAND: Int = 256
    }

    override fun isValid(value: Band, source: S): Boolean = value.band in MIN_BAND until MAX_BAND
}
