/*
 * Holds the settings for the reverse geocoding task: whether it runs, its interval in
 * milliseconds, its retry count and its roaming rules. Getters expose these values along with a
 * fixed task name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

public class ReverseGeocodingTask implements ServiceMarker {
    public final boolean enabled;
    public final long intervalMillis;
    /**
     * retryCount is the only field that is not final, though nothing shown here changes it after
     * construction.
     */
    public int retryCount;
    public final boolean roamingAllowed;
    public final RoamingMode roamingMode;

    public ReverseGeocodingTask(boolean enabled, long intervalMillis, int retryCount, boolean roamingAllowed, RoamingMode roamingMode) {
        this.enabled = enabled;
        this.intervalMillis = intervalMillis;
        this.retryCount = retryCount;
        this.roamingAllowed = roamingAllowed;
        this.roamingMode = roamingMode;
    }

    /**
     * The default is a disabled task with -1 as its interval and retry count, roaming not allowed,
     * and RoamingMode.OFF.
     */
    public ReverseGeocodingTask() {
        this.enabled = false;
        this.intervalMillis = -1;
        this.retryCount = -1;
        this.roamingAllowed = false;
        this.roamingMode = RoamingMode.OFF;
    }

    public String getTaskName() {
        // The name is constant and does not depend on any of the settings.
        return "REVERSE_GEOCODING_TASK";
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRoamingAllowed() {
        return roamingAllowed;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }
}
