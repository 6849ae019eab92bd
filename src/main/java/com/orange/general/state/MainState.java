/*
 * Holds the customer group as a static string, null until something assigns it.
 */
package com.orange.general.state;

public final class MainState {
    public static String customerGroup;
}
