package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Configuration that only use enable/disable value
 */
public class SimpleConfiguration implements ConfigurationSource {

    /**
     * Fixed at construction; the no-argument constructor builds a disabled configuration.
     */
    public final boolean enabled;

    /**
     * Build an already disabled configuration
     */
    public SimpleConfiguration() {
        this(false);
    }

    /**
     * Build an enable/disable configuration
     * @param enabled true to enable, false to disable
     */
    public SimpleConfiguration(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return true if configuration is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * @param other configuration to compare
     */
    @Override
    public boolean isSameAs(ConfigurationSource other) {
        // Only compares the enabled flag, and only against the same type.
        return other instanceof SimpleConfiguration
                && this.enabled == ((SimpleConfiguration) other).enabled;
    }

    /**
     * @return a default {@link GpsConfiguration}
     */
    @Override
    public GpsConfiguration getGps() {
        // A new default GPS configuration on each call, independent of the enabled flag.
        return new GpsConfiguration();
    }
}
