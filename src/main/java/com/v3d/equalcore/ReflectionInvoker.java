/*
 * Resolves public methods by name with Class.getMethod, remembers each Method in one shared map
 * under a string key, and invokes it, wrapping the return value or an empty result in
 * OptionalValue. Every convenience method narrows down to invokeInstanceCached or
 * invokeStaticCached. These call findInstanceMethod or findStaticMethod and swallow every
 * exception. Instance lookups check the cached Method against the target before reusing it; static
 * lookups rely on the key alone.
 */
package com.v3d.equalcore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls methods by name through reflection, caching each resolved Method under a caller-chosen
 * key; every failure is folded into an empty OptionalValue.
 */
public class ReflectionInvoker {
    /**
     * Keyed only by the cache key, not by class or argument types, so two static lookups sharing a
     * key get the first Method found even on another class.
     */
    public Map<String, Method> methodCache = new HashMap();

    public OptionalValue invoke(Object requestTarget, String methodName) {
        // Uses the method name as cache key with null argument types, so only a public no-argument
        // method matches.
        return invokeCached(requestTarget, methodName, methodName, null);
    }

    /**
     * Looks up a public method on the given class, including inherited ones, and caches it; a
     * missing method throws NoSuchMethodException.
     */
    public final Method findStaticMethod(Class requestClass, String methodName, String cachedKey, Class... args) throws NoSuchMethodException {
        if (this.methodCache.containsKey(cachedKey)) {
            return this.methodCache.get(cachedKey);
        }
        // Class.getMethod treats null parameter types as an empty array, so null args selects the
        // no-argument overload.
        Method statickMethod = requestClass.getMethod(methodName, args);
        this.methodCache.put(cachedKey, statickMethod);
        return statickMethod;
    }

    /**
     * Resolves against the runtime class of the target; a cached Method that does not apply to the
     * target is looked up again and replaces the cached one.
     */
    public final Method findInstanceMethod(Object requestTarget, String methodName, String cachedKey, Class... args) throws NoSuchMethodException {
        Method cachedMethod = this.methodCache.get(cachedKey);
        // isInstance accepts subclasses and implementers, so a Method cached from a superclass or
        // interface is reused for any target of a subtype. A target of an unrelated class forces a
        // new lookup that overwrites the entry.
        if (cachedMethod != null && cachedMethod.getDeclaringClass().isInstance(requestTarget)) {
            return cachedMethod;
        }
        // getMethod searches only the public members of the runtime class and its supertypes; a
        // missing method throws NoSuchMethodException, which the caller catches.
        Method instanceMethod = requestTarget.getClass().getMethod(methodName, args);
        this.methodCache.put(cachedKey, instanceMethod);
        return instanceMethod;
    }

    public final OptionalValue invokeStaticCached(Class requestClass, String methodName, String cachedKey, Class[] args, Object... vargs) {
        // Any exception from the lookup, or from the invoked method itself (which reflection wraps
        // in InvocationTargetException), lands in the empty catch.
        try {
            Method methodToInvoke = findStaticMethod(requestClass, methodName, cachedKey, args);
            if (methodToInvoke != null) {
                // The class object is passed as receiver; for a static method the receiver is
                // ignored by reflection.
                return new OptionalValue(methodToInvoke.invoke(requestClass, vargs));
            }
        } catch (Exception e) {
        }
        // Reached on lookup failure, invocation exception or null Method; callers cannot tell
        // these apart from an empty result.
        return new OptionalValue();
    }

    public final OptionalValue invokeInstanceCached(Object requestTarget, String methodName, String cachedKey, Class[] args, Object... vargs) {
        try {
            Method methodToInvoke = findInstanceMethod(requestTarget, methodName, cachedKey, args);
            if (methodToInvoke != null) {
                // Unsuitable arguments throw IllegalArgumentException here, which becomes an
                // empty result.
                return new OptionalValue(methodToInvoke.invoke(requestTarget, vargs));
            }
        } catch (Exception e) {
        }
        return new OptionalValue();
    }

    public OptionalValue invokeWithArgs(Object requestTarget, String methodName, Class[] argsType, Object... vargs) {
        // Argument types are not part of the key, so overloads of one name share a cache entry
        // here; invokeCached with distinct keys keeps them apart.
        return invokeCached(requestTarget, methodName, methodName, argsType, vargs);
    }

    public OptionalValue invokeCached(Object requestTarget, String methodName, String cachedKey, Class[] argsType, Object... vargs) {
        return invokeInstanceCached(requestTarget, methodName, cachedKey, argsType, vargs);
    }

    public OptionalValue invokeStaticByName(Class requestClass, String methodName) {
        // Empty argument array and null types select a public no-argument static method.
        return invokeStaticWithKey(requestClass, methodName, methodName, null, new Object[0]);
    }

    public OptionalValue invokeStaticWithKey(Class requestClass, String methodName, String cachedKey, Class[] argsType, Object... vargs) {
        return invokeStaticCached(requestClass, methodName, cachedKey, argsType, vargs);
    }
}
