/*
 * Reads the screen width and height in pixels from the display metrics of the context's resources,
 * and reads the status bar height from the platform's dimension of that name.
 */
package com.orange.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for the animations and card layouts.
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform defines no dimension of that name, and the
        // height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
