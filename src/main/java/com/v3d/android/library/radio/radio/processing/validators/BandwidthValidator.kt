/*
 * Accepts integer bandwidth values from 1 to 20; `until` excludes MAX_BANDWIDTH, so 21 is
 * rejected, as are zero and negative values.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class BandwidthValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_BANDWIDTH: Int = 1
        private const val MAX_BANDWIDTH: Int = 21
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_BANDWIDTH until MAX_BANDWIDTH
}
