/*
 * A configuration source that holds only an on/off flag, which is off by default. isSameAs
 * compares only the type and the flag.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public class GpsFlagConfig implements ConfigurationSource {
    public final boolean enabled;

    public GpsFlagConfig() {
        this(false);
    }

    public GpsFlagConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource that) {
        return that instanceof GpsFlagConfig && this.enabled == ((GpsFlagConfig) that).enabled;
    }

    /**
     * Returns a new default GpsConfiguration on each call, whether the flag is on or off.
     */
    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }
}
