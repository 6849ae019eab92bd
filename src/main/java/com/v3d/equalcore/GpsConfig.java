/*
 * Immutable GPS settings holding an enabled flag and an interval, defaulting to disabled with
 * interval 0. isSameAs compares only these two fields. getGps returns a new default
 * GpsConfiguration that ignores them.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * GPS configuration.
 */
public class GpsConfig implements ConfigurationSource {
    public final boolean enabled;
    public final int interval;

    public GpsConfig() {
        this(false, 0);
    }

    public GpsConfig(boolean enabled, int interval) {
        this.enabled = enabled;
        this.interval = interval;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }

    @Override
    public boolean isSameAs(ConfigurationSource kc) {
        // Any source that is not a GpsConfig, including null, compares as different.
        return kc instanceof GpsConfig && enabled == ((GpsConfig) kc).enabled && interval == ((GpsConfig) kc).interval;
    }
}
