package com.v3d.android.library.radio.radio.processing.validators.gsm.exceptions

import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmRssiDbmValidator

/**
 * Validator for GSM Rssi Dbm value on Samsung devices
 */
internal class GsmRssiDbmSamsungValidator<S> : GsmRssiDbmValidator<S>() {
    /**
     * Half-open range: -113 passes but -51 itself fails, unlike the base class, which also accepts
     * -51 up to -44.
     */
    override fun isValid(value: Int, source: S): Boolean = value in minRssi..< maxRssi
}
