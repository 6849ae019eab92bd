package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * The no-argument constructor creates a disabled source.
 */
public class ToggleConfig implements ConfigurationSource {
    public final boolean enabled;

    public ToggleConfig() {
        this(false);
    }

    public ToggleConfig(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * Compares if 2 ToggleConfig instances are equivalent
     *
     * @param other the configuration to compare with
     * @return true if the instances are equivalent.
     */
    @Override
    public boolean isSameAs(ConfigurationSource other) {

        // Only the enabled flag is compared. A null or a different ConfigurationSource type is
        // never equivalent.
        return other instanceof ToggleConfig &&
                this.enabled == ((ToggleConfig) other).enabled;

    }

    /**
     * Checks whether the source is enabled.
     *
     * @return true if the source is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        // Each call returns a new default GpsConfiguration.
        return new GpsConfiguration();
    }
}
