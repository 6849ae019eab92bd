/*
 * Immutable value holder for a time-based battery monitoring task. The constructor fixes the
 * enabled flag, sample count, retry limit, GPS configuration and extras map, and the getters
 * return them unchanged. The extras map is stored and returned by reference, so callers share the
 * same map.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

import java.util.HashMap;

/**
 * Data class to simulate task for time based Battery monitoring
 */
public class BatteryMonitoringTask implements ServiceMarker {

    public final boolean enabled;

    public final int sampleCount;

    public final int maxRetries;

    public final GpsConfiguration gpsConfig;

    public final HashMap extras;

    public BatteryMonitoringTask() {
        // Defaults are disabled, one sample, a maxRetries of -1, a fresh GPS configuration and an
        // empty extras map.
        this(false, 1, new GpsConfiguration(), -1, new HashMap());
    }

    /**
     * Constructor
     */
    public BatteryMonitoringTask(boolean enabled, int sampleCount, GpsConfiguration gpsConfig, int maxRetries, HashMap extras) {

        // The parameter order puts gpsConfig before maxRetries, unlike the field order, so
        // positional callers must follow the constructor and not the fields.
        this.enabled = enabled;
        this.sampleCount = sampleCount;
        this.maxRetries = maxRetries;
        this.gpsConfig = gpsConfig;
        this.extras = extras;
    }

    /**
     * @return the sample count
     */
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * @return the extras
     */
    public HashMap getExtras() {
        return extras;
    }

    /**
     * @return the gpsConfig
     */
    public GpsConfiguration getGpsConfig() {
        return gpsConfig;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getTaskName(){
        // sampleCount is appended to the fixed prefix, so sampleCount 5 gives
        // "TIME_BASED_MONITORING_BATTERY_TASK5"; tasks with equal counts get equal names.
        return "TIME_BASED_MONITORING_BATTERY_TASK" + sampleCount;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
