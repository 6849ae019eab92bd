/*
 * Reads the subscription identifier straight from the wrapper's simInformation, without going
 * through TelephonyManager.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the SIM subscription identifier.
 *
 *
 */
class SubscriptionIdentifierSimExtractor(context: Context): SimExtractor<Int>(context) {

    /**
     * When simInformation is null this yields null, which differs from the slot-index extractor's
     * fallback to 0.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? =
        source.simInformation?.subscriptionIdentifier

}
