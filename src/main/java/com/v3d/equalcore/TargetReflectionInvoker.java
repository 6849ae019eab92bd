/*
 * Calls public methods of one target object by name through reflection. The Method found for each
 * command name is cached, and the return value is wrapped in an OptionalValue, which is empty on
 * failure.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TargetReflectionInvoker {

    public final Object target;
    /**
     * Cached by cmdName, not method name, so two commands with the same cmdName but different
     * signatures share the first cached Method.
     */
    public Map<String, Method> methodCache = new HashMap<>();

    public TargetReflectionInvoker(Object target) {
        this.target = target;
    }

    /**
     * The method name is also used as the cache key.
     */
    public OptionalValue invoke(String method, Class<?>[] paramTypes, Object... args) {
        return invoke(method, method, paramTypes, args);
    }

    public final Method getCachedMethod(String method, String cmdName, Class<?>... paramTypes) throws NoSuchMethodException {
        if (methodCache.containsKey(cmdName))
            return methodCache.get(cmdName);

        // getMethod finds only public methods, including inherited ones.
        Method methodObject = target.getClass().getMethod(method, paramTypes);
        // Only successful lookups are cached. A NoSuchMethodException leaves no entry, so the
        // lookup is tried again on the next call.
        methodCache.put(cmdName, methodObject);

        return methodObject;
    }


    /**
     * Any failure, including a missing method or an exception thrown by the target, gives an empty
     * OptionalValue and is logged.
     */
    public final OptionalValue invokeCached(String method, String cmdName, Class<?>[] paramTypes, Object... args) {
        try {
            Method methodObject = getCachedMethod(method, cmdName, paramTypes);
            // Method.invoke returns null for a void method, and that null is passed into the
            // OptionalValue as it is.
            return new OptionalValue(methodObject.invoke(target, args));
        } catch (Exception e) {
            EQLog.d("ReflectionFactory", "Failed to invoke method (" + e + ")");
        }

        return new OptionalValue();
    }


    /**
     * Public entry point with an explicit cache key; it only forwards to invokeCached.
     */
    public OptionalValue invoke(String method, String cmdName, Class<?>[] paramTypes, Object... args) {
        return invokeCached(method, cmdName, paramTypes, args);
    }
}
