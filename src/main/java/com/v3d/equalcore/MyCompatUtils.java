package com.v3d.equalcore;

import android.os.Build;

/**
 * Platform capability checks.
 */
public final class MyCompatUtils {

    private MyCompatUtils() {
    }

    /**
     * The JobScheduler API exists from Android 5.0 (API 21).
     */
    public static boolean supportsJobScheduler() {
        // Check this before using JobScheduler; older releases lack the API.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
