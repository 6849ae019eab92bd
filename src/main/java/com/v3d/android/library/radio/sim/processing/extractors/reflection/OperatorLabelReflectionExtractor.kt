/*
 * Reads the SIM operator name for the wrapper's subscription through reflective TelephonyManager
 * calls, stopping at the first non-null result, which is cast to String. The plain method is tried
 * with an int id, then a long id, and the per-subscription variant last with an int id only.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the Operator Name from the Sim object using Java reflection calls on the TelephonyManager
 */
class OperatorLabelReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<String>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): String? {
        // A null SIM information or subscription id skips every call.
        source.simInformation?.subscriptionIdentifier?.let { subId ->
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperatorName", "getSimOperatorNameInt", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperatorName", "getSimOperatorNameLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong())?.let {
                return it as String
            }
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperatorNameForSubscription", "getSimOperatorNameForSubscription", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }
        }
        // Null when no id is available or all three attempts give null.
        return null
    }

}
