/*
 * Accepts an RSCP value only inside the inclusive range -119 to -25, replacing the inherited RSSI
 * check without calling it.
 */
package com.v3d.android.library.radio.radio.processing.validators.wcdma

import com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions.WcdmaRssiDbmGwHuaweiValidator

class WcdmaRscpValidator<S> : WcdmaRssiDbmGwHuaweiValidator<S>() {

    companion object {
        const val RSCP_MIN = -119L
        const val RSCP_MAX = -25L
    }


    override fun isValid(value: Int, source: S): Boolean {
        return value in RSCP_MIN..RSCP_MAX
    }

}
