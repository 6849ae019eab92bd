/*
 * Null-tolerant equality: true for the same reference or two nulls; otherwise defers to
 * a.equals(b).
 */
package com.v3d.equalcore;

public abstract class ObjectUtils {

    public static boolean safeEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
