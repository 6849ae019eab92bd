package com.v3d.equalcore;

/**
 * Stored settings of the Wi-Fi task: whether it runs and its interval.
 */
public class WifiTask implements ServiceMarker {
    public final boolean enabled;
    /**
     * The interval is stored as given, with no range check.
     */
    public final int interval;

    public WifiTask(boolean enabled, int interval) {
        this.enabled = enabled;
        this.interval = interval;
    }

    /**
     * Defaults: disabled, interval -1.
     */
    public WifiTask() {
        // Both defaults are used together, so interval -1 only comes with enabled false.
        this(false, -1);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getInterval() {
        return interval;
    }

    public String getTaskName() {
        return "KPI_UPLOAD_TASK";
    }
}
