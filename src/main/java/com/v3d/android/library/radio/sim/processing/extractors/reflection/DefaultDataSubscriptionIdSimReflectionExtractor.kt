/*
 * Reads the default data subscription id by reflective calls on the platform SubscriptionManager
 * class; the wrapper argument is not used.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the default data subscription Ids.
 */
class DefaultDataSubscriptionIdSimReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<*>) : SimReflectionSubscriptionExtractor<Int>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): Int? {
        return try {
            val subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager")
            // The newer method name is tried first, and only a null result falls back to the older
            // name; only ClassNotFoundException is caught, so other failures reach the caller.
            reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultDataSubscriptionId") as Int?
                    ?: reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultDataSubId") as Int?
        } catch (e: ClassNotFoundException) {
            // If Subscription manager is not available this method will return null
            null
        }
    }

}
