/*
 * Maps a raw SIM state integer from the Android telephony API onto the library's SimStatus enum.
 * It pairs with SimStatusSimExtractor, which supplies that integer, and the source argument is not
 * used.
 */
package com.v3d.android.library.radio.sim.processing.converters

import android.telephony.TelephonyManager
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.sim.SimStatus
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Convert SIM Status integer in [SimStatus] enum equivalent.
 *
 */
class SimStatusConverter : IndicatorConverter<TelephonyManagerWrapper, Int, SimStatus> {

    override fun convert(initialValue: Int, source: TelephonyManagerWrapper): SimStatus? {
        // Every path yields a value, so this never returns null even though the signature allows
        // it.
        return when (initialValue) {
            TelephonyManager.SIM_STATE_ABSENT -> SimStatus.ABSENT
            TelephonyManager.SIM_STATE_PIN_REQUIRED -> SimStatus.PIN_REQUIRE
            TelephonyManager.SIM_STATE_PUK_REQUIRED -> SimStatus.PUK_REQUIRE
            TelephonyManager.SIM_STATE_NETWORK_LOCKED -> SimStatus.NETWORK_LOCKED
            TelephonyManager.SIM_STATE_READY -> SimStatus.READY
            else -> SimStatus.UNKNOWN
        }
    }

}
