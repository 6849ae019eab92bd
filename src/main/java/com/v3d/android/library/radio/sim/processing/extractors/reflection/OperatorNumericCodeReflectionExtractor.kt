/*
 * Reads the SIM operator numeric code for the wrapper's subscription through up to four reflective
 * TelephonyManager calls, returning the first non-null result cast to String.
 * getSimOperatorNumeric is tried with an int id then a long id before getSimOperator, in the same
 * int-then-long order.
 */
package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the Operator Numeric Code from the Sim object using Java reflection calls on the Telephony Manager
 */
class OperatorNumericCodeReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<String>(context, reflectionHelper) {

    override fun extract(source: TelephonyManagerWrapper): String? {
        // No subscription id means no reflection call at all. The long attempts widen the toInt
        // value, so id 2 is sent as 2 and then as 2L.
        source.simInformation?.subscriptionIdentifier?.let { subId ->
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperatorNumeric", "getSimOperatorNumericInt", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperatorNumeric", "getSimOperatorNumericLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong())?.let {
                return it as String
            }
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperator", "getSimOperatorInt", PARAMETERS_SINGLE_INT, subId.toInt())?.let {
                return it as String
            }
            reflectionHelper.getValue<Any>(source.telephonyManager, "getSimOperator", "getSimOperatorLong", PARAMETERS_SINGLE_LONG, subId.toInt().toLong())?.let {
                return it as String
            }
        }
        // Null when the id is missing or every attempt gives null.
        return null
    }

}
