/*
 * Holds the boot task's settings as final fields set once in the constructor, with getters and a
 * fixed task name. The no-argument constructor gives the defaults that BootTaskConfigSerializer
 * returns when stored settings can't be parsed.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Immutable settings of the boot task.
 */
public class BootTaskConfig implements ServiceMarker {
    public final boolean enabled;
    public final int priority;
    public final GpsConfiguration gpsConfig;
    public final boolean forced;

    public BootTaskConfig(boolean enabled, int priority, GpsConfiguration gpsConfiguration, boolean force) {
        this.enabled = enabled;
        this.priority = priority;
        this.gpsConfig = gpsConfiguration;
        this.forced = force;
    }

    /**
     * Defaults: disabled, priority -1 and not forced, with a fixed GPS configuration.
     */
    public BootTaskConfig() {
        this(false, -1, new GpsConfiguration(2, -1L, -1, 0, 4, false), false);
    }

    public int getPriority() {
        return priority;
    }

    public GpsConfiguration getGpsConfig() {
        return gpsConfig;
    }

    /**
     * The name is the same for every instance, whatever the field values.
     */
    public String getTaskName() {
        return "BOOT_TASK";
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
