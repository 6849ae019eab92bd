package com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate RssiDbm for wcdma
 */
open class WcdmaRssiDbmGwHuaweiValidator<S> : IndicatorValidator<S, Int> {

    companion object

    /**
     * Lower bound shared with subclasses. It is inclusive in every check that uses it.
     */
    val minRssi = -113

    /**
     * Validate RssiDbm for wcdma
     */

    /**
     * Validate RssiDbm for wcdma
     */
    override fun isValid(value: Int, source: S): Boolean {
        // -113 passes. -44 is the highest value that passes, because -43 is excluded.
        return minRssi <= value && value < -43
    }

}
