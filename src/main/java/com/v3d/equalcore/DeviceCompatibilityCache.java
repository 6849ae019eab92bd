/*
 * Keeps per-band Wi-Fi compatibility flags for 2.4, 5 and 6 GHz in a private preference file,
 * behind a process-wide singleton. init() must run before getInstance(), which otherwise throws
 * IllegalStateException. Each flag reads false until a setter turns it on, and no method here
 * turns it off again.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.preferences.SharedPreferencesExtended;

public class DeviceCompatibilityCache extends SharedPreferencesExtended {

    public static DeviceCompatibilityCache instance;

    public DeviceCompatibilityCache(Context context) {
        super(context, "com.v3d.eqcore.device_compatibility_cache", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls keep the
     * first instance and ignore their context. The singleton holds the application context, not
     * the caller's.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DeviceCompatibilityCache(context.getApplicationContext());
        }
    }

    public static DeviceCompatibilityCache getInstance() {
        if (instance == null)
            throw new IllegalStateException("DeviceCompatibilityCache must be initialized");

        return instance;
    }

    public boolean isTwoPointFourGhzCompatible() {
        return getBoolean("two_point_four_ghz_compatible", false);
    }

    public void setTwoPointFourGhzCompatible(boolean isCompatible) {
        // A one-way latch: setX(false) never clears the flag. The write, applied asynchronously,
        // happens only on the first transition from false to true, so repeated true calls cost a
        // read but no write. The same pattern holds for the 5 GHz and 6 GHz setters.
        if (!isTwoPointFourGhzCompatible() && isCompatible) {
            edit().putBoolean("two_point_four_ghz_compatible", true).apply();
        }
    }

    public boolean isFiveGhzCompatible() {
        return getBoolean("five_ghz_compatible", false);
    }

    public void setFiveGhzCompatible(boolean isCompatible) {
        if (!isFiveGhzCompatible() && isCompatible) {
            edit().putBoolean("five_ghz_compatible", true).apply();
        }
    }

    public boolean isSixGhzCompatible() {
        return getBoolean("six_ghz_compatible", false);
    }

    public void setSixGhzCompatible(boolean isCompatible) {
        if (!isSixGhzCompatible() && isCompatible) {
            edit().putBoolean("six_ghz_compatible", true).apply();
        }
    }
}
