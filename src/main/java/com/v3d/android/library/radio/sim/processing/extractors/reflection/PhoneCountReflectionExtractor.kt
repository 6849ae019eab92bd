package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Used to extract the Phone Count from the Sim object using Java reflection calls on the Telephony Manager
 */
class PhoneCountReflectionExtractor(context: Context, reflectionHelper: ReflectionHelper<TelephonyManager>) : SimReflectionExtractor<Int>(context, reflectionHelper) {

    /**
     * The platform method takes no argument. A missing subscription id gives null without any
     * reflection call.
     */
    override fun extract(source: TelephonyManagerWrapper): Int? {
        return source.simInformation?.subscriptionIdentifier?.let {
            reflectionHelper.getValue<Any>(source.telephonyManager, "getPhoneCount") as Int?
        }
    }

}
