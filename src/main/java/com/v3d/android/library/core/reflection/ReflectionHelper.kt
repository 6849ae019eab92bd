/*
 * Calls public methods and reads public fields by name through Java reflection, caching each
 * Method or Field under a string key. The public getters go to private helpers, which resolve the
 * member on a cache miss, invoke or read it, and cast the result. Any exception becomes a null
 * return, so a failure looks the same as a null result.
 */
package com.v3d.android.library.core.reflection

import com.v3d.android.library.logger.EQLog
import java.lang.reflect.Field
import java.lang.reflect.Method

open class ReflectionHelper<O: Any> {

    /**
     * Class and object lookups share this cache, so a key always returns the first Method stored
     * under it, whichever class it came from.
     */
    private val methodCache: MutableMap<String, Any> = linkedMapOf()
    private val fieldCache: MutableMap<String, Any> = linkedMapOf()

    @Throws(NoSuchMethodException::class)
    private fun cachedMethod(c : Class<*>, nameMethod: String, key: String, parameters: Array<Class<*>>): Method {
        var m = methodCache[key]
        if (m == null) {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match exactly.
            m = c.getMethod(nameMethod, *parameters)
            methodCache[key] = m
        }
        return m as Method
    }

    @Throws(NoSuchFieldException::class)
    private fun cachedField(target: Any, nameField: String, key: String): Field {
        var f = fieldCache[key]
        if (f == null) {
            f = target.javaClass.getField(nameField)
            fieldCache[key] = f
        }
        return f as Field
    }

    @Throws(NoSuchMethodException::class)
    private fun cachedObjectMethod(target: Any, nameMethod: String, key: String, parameters: Array<Class<*>>): Method {
        var m = methodCache[key]
        if (m == null) {
            m = target.javaClass.getMethod(nameMethod, *parameters)
            methodCache[key] = m
        }
        return m as Method
    }

    private fun invokeClassMethod(
        c: Class<*>,
        methodName: String,
        key: String,
        classes: Array<Class<*>>,
        parameters: Array<out Any>
    ): Any? {
        try {
            // Reflection ignores the receiver for static methods; any exception here returns null
            // without logging.
            return cachedMethod(c, methodName, key, classes).invoke(c, *parameters)
        } catch (e: Exception) {
            return null
        }

    }

    private fun readField(target: Any, field: String, key: String): Any? {
        try {
            val f = cachedField(target, field, key)
            return f.get(target)
        } catch (e: Exception) {
            return null
        }

    }

    private fun invokeMethod(
        target: Any,
        methodName: String,
        key: String,
        classes: Array<Class<*>>,
        parameters: Array<out Any>
    ): Any? {
        try {
            val m = cachedObjectMethod(target, methodName, key, classes)
            return m.invoke(target, *parameters)
        } catch (e: Exception) {
            // Only this path logs the failure; the class-method and field paths return null
            // silently.
            EQLog.i(TAG, e.message)
            return null
        }

    }

    /**
     * The key defaults to the method name, so overloads with different parameter classes need
     * distinct keys, or a cached overload is reused.
     */
    fun <T> getClassValue(
        `class`: Class<*>,
        method: String,
        key: String = method,
        classes: Array<Class<*>> = arrayOf(),
        vararg parameters: Any
    ): T? {
        return this.invokeClassMethod(`class`, method, key, classes, parameters) as? T
    }

    open fun <T> getFieldValue(`object`: O, field: String, key: String = field): T? {
        return this.readField(`object`, field, key) as? T
    }

    /**
     * For example, getValue<Int>(obj, "size") resolves size() once, caches it under "size", and
     * returns its result, or null if the call fails.
     */
    open fun <T> getValue(
        `object`: O,
        method: String,
        key: String = method,
        classes: Array<Class<*>> = arrayOf(),
        vararg parameters: Any
    ): T? {
        return this.invokeMethod(`object`, method, key, classes, parameters) as? T
    }

    companion object {
        const val TAG = "ReflectionHelper"
    }
}
