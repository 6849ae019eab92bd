/*
 * Keeps one ReflectionHelper per class, created on first request and then reused; a null class
 * yields null, and the lookup is synchronized.
 */
package com.v3d.android.library.core.reflection

class ReflectionFactory {

    private val reflectionHelpers: MutableMap<Class<*>, ReflectionHelper<*>> = linkedMapOf()

    @Synchronized
    fun <T : Any> getReflectionHelper(klass: Class<T>?): ReflectionHelper<T>? {
        if (klass == null)
            return null
        if (reflectionHelpers[klass] == null)
            reflectionHelpers[klass] = ReflectionHelper<T>()
        return reflectionHelpers[klass] as ReflectionHelper<T>?
    }

}
