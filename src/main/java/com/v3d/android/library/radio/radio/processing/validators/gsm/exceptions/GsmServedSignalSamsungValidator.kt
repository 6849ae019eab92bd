package com.v3d.android.library.radio.radio.processing.validators.gsm.exceptions

import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmRssiDbmValidator

/**
 * Validator for GSM phone served signal on SAMSUNGS
 */
internal class GsmServedSignalSamsungValidator<S> : GsmRssiDbmValidator<S>() {
    /**
     * Half-open range: -51 is rejected, and nothing above it up to -44 is accepted as in the base
     * class.
     */
    override fun isValid(value: Int, source: S): Boolean = value in minRssi..< maxRssi
}
