package com.v3d.android.library.radio.radio.processing.validators.wcdma

import com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions.WcdmaRssiDbmGwHuaweiValidator

/**
 * Validate RssiDbm for wcdma
 */
class WcdmaRssiDbmValidator<S> : WcdmaRssiDbmGwHuaweiValidator<S>() {

    companion object {}

    /**
     * Validate RssiDbm for wcdma
     */

    /**
     * Validate RssiDbm for wcdma
     */
    override fun isValid(value: Int, source: S): Boolean {
        // The match is a substring test on source.toString(). A source whose text contains "gw"
        // gets the parent range of -113 to -44.
        return if (source.toString().contains("gw")) {
            super.isValid(value, source)
        } else {
            // The upper bound is exclusive, so -51 is the highest accepted value and -50 is
            // rejected.
            minRssi <= value && value < -50
        }
    }

}
