package com.v3d.android.library.radio.sim.processing

import android.telephony.TelephonyManager
import com.v3d.android.library.radio.sim.SimInformation

/**
 * wrapper de la classe [TelephonyManager]
 */
data class TelephonyManagerWrapper(
        val telephonyManager: TelephonyManager,
        val telephonyManagerForSubId: TelephonyManager?,
        val simInformation: SimInformation?,
        val simSlotCount: Int
)
