/*
 * Maps the platform's TelephonyManager SIM_STATE integer codes onto a library enum, so callers
 * work with named states instead of raw integers.
 */
package com.v3d.android.library.radio.sim

import android.telephony.TelephonyManager

enum class SimStatus {

    UNKNOWN,
    ABSENT,
    NETWORK_LOCKED,
    PIN_REQUIRE,
    PUK_REQUIRE,
    READY,
    NOT_READY,
    PERMANENTLY_DISABLED,
    CARD_IO_ERROR,
    CARD_RESTRICTED;

    companion object {
        /**
         * Nine platform codes map one-to-one. Any other value, SIM_STATE_UNKNOWN included, falls
         * back to UNKNOWN, so the result is never null.
         */
        fun getSimStatus(simState: Int) =
            when(simState){
                TelephonyManager.SIM_STATE_ABSENT -> ABSENT
                TelephonyManager.SIM_STATE_PIN_REQUIRED -> PIN_REQUIRE
                TelephonyManager.SIM_STATE_PUK_REQUIRED -> PUK_REQUIRE
                TelephonyManager.SIM_STATE_NETWORK_LOCKED -> NETWORK_LOCKED
                TelephonyManager.SIM_STATE_READY -> READY
                TelephonyManager.SIM_STATE_NOT_READY -> NOT_READY
                TelephonyManager.SIM_STATE_PERM_DISABLED -> PERMANENTLY_DISABLED
                TelephonyManager.SIM_STATE_CARD_IO_ERROR -> CARD_IO_ERROR
                TelephonyManager.SIM_STATE_CARD_RESTRICTED -> CARD_RESTRICTED
                else -> UNKNOWN
            }
    }
}
