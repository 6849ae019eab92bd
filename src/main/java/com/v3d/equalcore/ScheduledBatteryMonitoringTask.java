/*
 * Holds a battery monitoring task's settings and its ScheduleCriteria in final fields. enabled and
 * criteria are exposed through ConfigInterface, and the other fields through plain getters.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.HashMap;

/**
 * Scheduled battery monitoring task: the stored BatteryMonitoringTask with its schedule.
 */
public class ScheduledBatteryMonitoringTask implements ConfigInterface {

    public final boolean enabled;
    public final int sampleCount;
    /**
     * A raw HashMap held by reference: getExtras returns this same map, so changes made through it
     * show in the task.
     */
    public final HashMap extras;
    public final int maxRetries;
    public final GpsConfiguration gpsConfig;
    public final ScheduleCriteria criteria;

    public ScheduledBatteryMonitoringTask(boolean enabled, int sampleCount, HashMap extras, int maxRetries, GpsConfiguration gpsConfig, ScheduleCriteria criteria) {
        this.enabled = enabled;
        this.sampleCount = sampleCount;
        this.extras = extras;
        this.maxRetries = maxRetries;
        this.gpsConfig = gpsConfig;
        this.criteria = criteria;
    }

    /**
     * Defaults: disabled, as the default GpsEventTaskSettings, with an empty schedule.
     */
    public ScheduledBatteryMonitoringTask() {
        // The defaults are a sampleCount of 1 and a maxRetries of 0; each default instance gets
        // its own new map, GpsConfiguration and ScheduleCriteria.
        this(false, 1, new HashMap(), 0, new GpsConfiguration(), new ScheduleCriteria());
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public HashMap getExtras() {
        return extras;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public GpsConfiguration getGpsConfig() {
        return gpsConfig;
    }
}
