/*
 * Reads the subscriber's IMSI from the resolved TelephonyManager, and turns any failure to read it
 * into null.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.annotation.SuppressLint
import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the IMSI.
 *
 *
 */
class ImsiSimExtractor(context: Context) : SimExtractor<String>(context) {

    /**
     * Lint warnings are suppressed because no permission is checked first. The try block stands in
     * for that check.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override fun extract(source: TelephonyManagerWrapper): String? =
        try {
            getTelephonyManager(source)?.subscriberId
        } catch (_: Exception) {
            // A missing permission shows up as a thrown exception, most often a SecurityException,
            // and it is swallowed here.
            null
        }

}
