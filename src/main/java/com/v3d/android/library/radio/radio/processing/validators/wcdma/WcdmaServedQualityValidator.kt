/*
 * Accepts a served-quality value from -14 up to 0; 1 is excluded and the source is ignored.
 */
package com.v3d.android.library.radio.radio.processing.validators.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class WcdmaServedQualityValidator<S> : IndicatorValidator<S, Int> {

    companion object {}


    /**
     * Validate served quality
     */
    override fun isValid(value: Int, source: S): Boolean {
        return -14 <= value && value < 1
    }
}
