/*
 * Throws ClassCastException for any non-null argument and returns normally only for null.
 */
package com.v3d.equalcore;

public abstract class CastCheck {
    public static void ensureNull(final Object obj) {
        if(obj != null) {
            throw new ClassCastException();
        }
    }
}
