/*
 * Reads a SIM's state as an Int by reflection. It first calls SubscriptionManager's
 * getSimStateForSlotIndex with the slot index from the wrapper's SIM information, once with an int
 * signature and once with a long one. If both give null, or the class cannot be loaded, it asks
 * TelephonyManager's getSimState for the subscription identifier instead.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager

import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Extract Sim state via Reflection
 */
class SimStatusReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<Int>(context, reflectionHelper) {

    /**
     * Returns null when the wrapper has no SIM information, or when every reflective attempt
     * yields nothing.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? {
        val simInformation = source.simInformation
        if (simInformation != null) {
            try {
                // If this class cannot be loaded, ClassNotFoundException skips both slot-index
                // attempts and control goes straight to the subscription-identifier fallback.
                val subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager")

                //Try for int
                val intValue = reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getSimStateForSlotIndex",
                        "getSimStateForSlotIndexInteger", arrayOf<Class<*>>(Int::class.java), simInformation.slotIndex as Any)
                // A non-null result ends the lookup; null lets the long-parameter signature be
                // tried next with the same slot index.
                if (intValue != null) {
                    return intValue
                }

                //Try for long
                val longValue = reflectionHelper.getClassValue<Int>(subscriptionManagerClass, "getSimStateForSlotIndex",
                        "getSimStateForSlotIndexLong", arrayOf<Class<*>>(Long::class.java), simInformation.slotIndex as Any)
                if (longValue != null) {
                    return longValue
                }
            } catch (e: ClassNotFoundException) {
                // Fall back to the subscription identifier below
            }
            // Reached after both slot-index calls return null, or after the class lookup fails.
            val subscriptionIdentifier = simInformation.subscriptionIdentifier
            if (subscriptionIdentifier != null) { // Alternative method which relies on SubscriptionIdentifier instead of SlotIndex
                // The identifier is converted with toInt() to fit the single-int parameter list,
                // and the reflective result is returned as is, null included.
                return reflectionHelper.getValue<Int>(source.telephonyManager, "getSimState",
                        "getSimStateInteger", SimReflectionExtractor.Companion.PARAMETERS_SINGLE_INT, subscriptionIdentifier.toInt() as Any)
            }
        }
        // Also reached when SIM information exists but its subscription identifier is null and the
        // slot-index paths gave nothing.
        return null
    }
}
