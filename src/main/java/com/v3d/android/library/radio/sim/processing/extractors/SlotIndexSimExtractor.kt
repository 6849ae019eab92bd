package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the slot index of SIM.
 *
 *
 */
class SlotIndexSimExtractor(context: Context): SimExtractor<Int>(context) {

    /**
     * Taken from the source's SIM information rather than the TelephonyManager, so this never
     * returns null.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? =
        source.simInformation?.slotIndex ?: 0 // defaults to 0 when unknown

}
