/*
 * A configuration source defined by one boolean. It reports that flag as its enabled state and
 * returns a new default GpsConfiguration on each call. It counts another source as the same when
 * the enabled flags are equal.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public class FlagConfiguration implements ConfigurationSource {
    public final boolean enabled;

    public FlagConfiguration(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }

    @Override
    public boolean isSameAs(ConfigurationSource configurationSource) {
        // Only the flag is compared; GPS settings play no part.
        return configurationSource.isEnabled() == enabled;
    }
}
