/*
 * Accepts a value from minRssi up to but excluding maxRssi, both inherited from RssiDbmValidator.
 */
package com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions

import com.v3d.android.library.radio.radio.processing.validators.RssiDbmValidator

class WcdmaRssiDbmS7Validator<S> : RssiDbmValidator<S>() {

    override fun isValid(value: Int, source: S): Boolean {
        return value in minRssi until maxRssi
    }

}
