package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import android.telephony.TelephonyManager
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * These extractors work on the [TelephonyManager] and relies on device dependent methods only accessed by reflection.
 *
 * Since these methods can be hardware dependent, they should be properly tested
 *
 * This class provides utility methods to wrap [ReflectionHelper] objects
 */
abstract class SimReflectionExtractor<O>(context: Context, val reflectionHelper: ReflectionHelper<TelephonyManager>)
    : SimExtractor<O>(context) {

    /**
     * Parameter-type arrays shared by subclasses, so that reflection selects the overload that
     * takes a primitive int or long rather than a boxed type.
     */
    companion object {

        /**
         * javaPrimitiveType is non-null for Int, so the assertion cannot throw.
         */
        val PARAMETERS_SINGLE_INT = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        val PARAMETERS_SINGLE_LONG = arrayOf<Class<*>>(Long::class.javaPrimitiveType!!)

    }

}
