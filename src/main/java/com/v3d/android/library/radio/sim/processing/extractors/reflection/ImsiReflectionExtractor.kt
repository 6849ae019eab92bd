/*
 * Reads the IMSI for the wrapper's subscription by calling the TelephonyManager subscriber-id
 * method reflectively, first with an int argument and then with a long one.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the IMSI from the Sim object using Java reflection calls on the TelephonyManager
 */
class ImsiReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<String>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): String? {
        // A null SIM information or subscription id reaches the elvis and returns null without any
        // reflection call. The long attempt widens the toInt value, so id 3 goes out as 3, then as
        // 3L.
        source.simInformation?.subscriptionIdentifier?.let { subId ->
            return reflectionHelper.getValue<Any>(source.telephonyManager, "getSubscriberId", "getSubscriberIdInt", PARAMETERS_SINGLE_INT, subId.toInt()) as String?
                    ?: reflectionHelper.getValue<Any>(source.telephonyManager, "getSubscriberId", "getSubscriberIdLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong()) as String?
        } ?: return null
    }

}
