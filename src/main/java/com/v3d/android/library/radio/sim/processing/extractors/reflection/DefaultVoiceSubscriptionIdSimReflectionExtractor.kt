/*
 * Reads the default voice subscription id through reflective calls on the SubscriptionManager
 * class, without using the wrapper argument. Two method names are tried in turn, and each returns
 * early on a non-null value.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the default voice subscription ID.
 */
class DefaultVoiceSubscriptionIdSimReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<*>) : SimReflectionSubscriptionExtractor<Int>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): Int? {
        try {
            val subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager")
            (reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultVoiceSubscriptionId") as Int?)?.let {
                // A non-null result from the newer name returns at once, so the older name is only
                // queried when this one gives null.
                return it
            }
            (reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultVoiceSubId") as Int?)?.let {
                return it
            }
            // Both names yielded null.
            return null
        } catch (e: ClassNotFoundException) {
            // If Subscription manager is not available this method will return null
            return null
        }
    }

}
