/*
 * Reads the system-wide default voice subscription id through a static SubscriptionManager call,
 * so the source and context play no part.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.content.Context
import android.telephony.SubscriptionManager
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the default subscription id for voice.
 *
 *
 */
class DefaultVoiceSubscriptionIdSimExtractor(context: Context): SimExtractor<Int>(context) {

    /**
     * This is never null. When no default exists, the platform's invalid-subscription constant
     * comes back instead.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? =
        SubscriptionManager.getDefaultVoiceSubscriptionId()

}
