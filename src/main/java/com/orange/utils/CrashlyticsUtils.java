/*
 * Receives exceptions caught by parsing helpers; the method body runs no statements.
 */
package com.orange.utils;

public final class CrashlyticsUtils {

    public static void logException(Exception exception) {
    }
}
