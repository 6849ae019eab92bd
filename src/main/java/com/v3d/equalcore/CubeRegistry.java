/*
 * Lazily maps each class to its own ReflectionInvoker, creating one the first time a class is
 * asked for and returning that same instance afterwards. getCube is synchronized, so concurrent
 * first requests for one class end up with a single invoker.
 */
package com.v3d.equalcore;

import java.util.HashMap;
import java.util.Map;

/**
 * One reflection invoker per class, created on first request, so method lookups are cached per
 * class.
 */
public class CubeRegistry {

    public final Map<Class, ReflectionInvoker> cubes = new HashMap<>();

    /**
     * Returns null for a null class.
     */
    public synchronized ReflectionInvoker getCube(Class clazz) {
        if (clazz == null) {
            return null;
        }
        ReflectionInvoker cube = cubes.get(clazz);
        if (cube == null) {
            cube = new ReflectionInvoker();
            cubes.put(clazz, cube);
        }
        return cube;
    }
}
