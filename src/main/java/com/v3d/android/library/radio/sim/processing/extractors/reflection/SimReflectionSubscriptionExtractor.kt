package com.v3d.android.library.radio.sim.processing.extractors.reflection

import android.content.Context
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * These extractors work on the [SubscriptionManager] and relies on device dependent methods only accessed by reflection.
 *
 * Since these methods can be hardware dependent, they should be properly tested
 *
 * This class provides utility methods to wrap [ReflectionHelper] objects
 */
abstract class SimReflectionSubscriptionExtractor<O>(context: Context, val reflectionHelper: ReflectionHelper<*>)
    : SimExtractor<O>(context) {

    /**
     * These are the same signature arrays as in SimReflectionExtractor, kept separately for
     * extractors built on SubscriptionManager.
     */
    companion object {

        /**
         * The primitive int and long classes select the overloads that take unboxed parameters.
         */
        val PARAMETERS_SINGLE_INT = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        val PARAMETERS_SINGLE_LONG = arrayOf<Class<*>>(Long::class.javaPrimitiveType!!)

    }

}
