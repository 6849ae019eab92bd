/*
 * Process-wide static fields. FaqMoreItemsActivity sets appInBackground whenever it is closed.
 */
package com.orange.general.state;

public class AppState {
    public static boolean appInBackground = false;
    public static String timeH;
}
