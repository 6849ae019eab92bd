/*
 * Returns the number of phones, meaning SIM slots, that the device supports, as reported by the
 * resolved TelephonyManager.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the phone count.
 *
 *
 */
class PhoneCountSimExtractor(context: Context): SimExtractor<Int>(context) {

    override fun extract(source: TelephonyManagerWrapper): Int? =
        getTelephonyManager(source)?.phoneCount

}
