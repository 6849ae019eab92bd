/*
 * Returns the display name of the network operator from the resolved TelephonyManager. This is the
 * registered network, which can differ from the SIM's own operator.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the name of the network operator.
 *
 *
 */
class OperatorLabelSimExtractor(context: Context): SimExtractor<String>(context) {

    override fun extract(source: TelephonyManagerWrapper): String? =
        getTelephonyManager(source)?.networkOperatorName

}
