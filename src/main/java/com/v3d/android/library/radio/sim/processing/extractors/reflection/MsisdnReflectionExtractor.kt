/*
 * Reads the line-1 number for the wrapper's subscription through four reflective TelephonyManager
 * calls in a fixed order: getLine1Number with an int id then a long id, then
 * getLine1NumberForSubscriber with an int id then a long id. The first non-null result wins and is
 * cast to String.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

class MsisdnReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<String>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): String? {
        // Without SIM information or a subscription id, no call is made and null is returned.
        source.simInformation?.subscriptionIdentifier?.let { subId ->
            reflectionHelper.getValue<Any>(source.telephonyManager, "getLine1Number", "getLine1NumberInt", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }

            reflectionHelper.getValue<Any>(source.telephonyManager, "getLine1Number", "getLine1NumberLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong())?.let {
                return it as String
            }

            reflectionHelper.getValue<Any>(source.telephonyManager, "getLine1NumberForSubscriber", "getLine1NumberForSubscriberInt", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }

            reflectionHelper.getValue<Any>(source.telephonyManager, "getLine1NumberForSubscriber", "getLine1NumberForSubscriberLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong())?.let {
                return it as String
            }
        }
        // Reached when the id is missing or all four attempts give null.
        return null
    }

}
