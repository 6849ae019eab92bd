/*
 * Reports how many modems are currently active by asking the TelephonyManager that the base class
 * resolves for the given source.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the number of active modem.
 *
 *
 */
@RequiresApi(Build.VERSION_CODES.R)
class ActiveModemCountSimExtractor(context: Context): SimExtractor<Int>(context) {

    /**
     * Null from getTelephonyManager passes straight through as a null result. The property exists
     * only from API 30, which the class annotation enforces.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? =
        getTelephonyManager(source)?.activeModemCount

}
