/*
 * Reads the system-wide default data subscription id through a static SubscriptionManager call, so
 * the source and context play no part.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import android.telephony.SubscriptionManager
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the default data subscription id.
 *
 *
 */
class DefaultDataSubscriptionIdSimExtractor(context: Context): SimExtractor<Int>(context) {

    /**
     * The platform returns its invalid-subscription constant rather than null when no default is
     * set, so callers should check for that value.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? =
        SubscriptionManager.getDefaultDataSubscriptionId()

}
