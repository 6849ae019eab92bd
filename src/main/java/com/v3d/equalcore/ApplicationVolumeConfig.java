package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Configuration of the application volume provider: enabled or not.
 */
public class ApplicationVolumeConfig implements ConfigurationSource {
    public final boolean enabled;

    /**
     * Defaults to disabled.
     */
    public ApplicationVolumeConfig() {
        this(false);
    }

    public ApplicationVolumeConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource that) {
        return that instanceof ApplicationVolumeConfig && this.enabled == ((ApplicationVolumeConfig) that).enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }
}
