/*
 * Returns the raw SIM state integer from the resolved TelephonyManager. SimStatusConverter turns
 * that integer into the SimStatus enum.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the status of SIM.
 *
 *
 */
class SimStatusSimExtractor(context: Context): SimExtractor<Int>(context) {
    override fun extract(source: TelephonyManagerWrapper): Int? =
        getTelephonyManager(source)?.simState
}
