/*
 * Hands out one shared ApiCompatibility, a JellyBeanApiCompatibility unless other code reassigns
 * the public static field.
 */
package com.v3d.android.library.orm.sqlcipher.android.compat;

public class ApiCompatibilityUtils {

    public static ApiCompatibility compatibility = new JellyBeanApiCompatibility();

    public static ApiCompatibility getCompatibility() {
        return compatibility;
    }
}
