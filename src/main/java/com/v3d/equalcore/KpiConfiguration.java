/*
 * Holds one on/off flag for the application KPI provider and compares two configurations by that
 * flag alone. The GPS configuration it reports is a new default object on every call.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Configuration of the application KPI provider: enabled or not.
 */
public class KpiConfiguration implements ConfigurationSource {
    public final boolean enabled;

    /**
     * With no argument the provider starts disabled.
     */
    public KpiConfiguration() {
        this(false);
    }

    public KpiConfiguration(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource that) {
        return that instanceof KpiConfiguration && this.enabled == ((KpiConfiguration) that).enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }
}
