/*
 * Accepts cid values from 1 to 65534; the half-open `until` range rejects 0, 65535 and anything
 * beyond it.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class CidValidator<S> : IndicatorValidator<S, Int> {

    companion object {
        private const val MIN_CID: Int = 1
        private const val MAX_CID: Int = 65535
    }

    override fun isValid(value: Int, source: S): Boolean = value in MIN_CID until MAX_CID
}
