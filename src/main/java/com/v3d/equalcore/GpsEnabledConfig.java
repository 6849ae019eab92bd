/*
 * Configuration source that carries only an enabled flag and returns a fresh default
 * GpsConfiguration on each call.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public class GpsEnabledConfig implements ConfigurationSource {

    public final boolean enabled;

    public GpsEnabledConfig(boolean enabled) {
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
    public boolean isSameAs(ConfigurationSource other) {
        // Equality ignores the GPS configuration and compares only the type and the flag.
        return other instanceof GpsEnabledConfig &&
                this.enabled == ((GpsEnabledConfig) other).enabled;
    }

}
