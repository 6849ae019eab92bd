/*
 * Reads the default SMS subscription id through reflective calls on the SubscriptionManager class,
 * ignoring the wrapper passed in.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

class DefaultSmsSubscriptionIdSimReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<*>) : SimReflectionSubscriptionExtractor<Int>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): Int? {
        return try {
            val subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager")
            // Tries the newer method name first and the older one only when the first gives null;
            // a missing SubscriptionManager class gives null, while other exceptions are not
            // caught here.
            reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultSmsSubscriptionId") as Int?
                    ?: reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getDefaultSmsSubId") as Int?
        } catch (e: ClassNotFoundException) {
            // If Subscription manager is not available this method will return null
            null
        }
    }

}
