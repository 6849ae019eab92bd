/*
 * Returns the SIM operator's MCC+MNC digits from the resolved TelephonyManager. This is the string
 * form that MccConverter and MncConverter split apart.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the MCC+MNC of SIM's operator.
 *
 *
 */
class OperatorNumericCodeSimExtractor(context: Context): SimExtractor<String>(context) {

    override fun extract(source: TelephonyManagerWrapper): String? =
        getTelephonyManager(source)?.simOperator

}
