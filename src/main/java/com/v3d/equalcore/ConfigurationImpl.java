/*
 * ConfigurationSource that holds only an enabled flag. Two instances count as the same when both
 * are this type with equal flags, and the GPS settings are always a new default GpsConfiguration.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * {@link ConfigurationSource} implementation
 */
public class ConfigurationImpl implements ConfigurationSource {

    public final boolean enabled;

    /**
     * Creates a disabled configuration
     */
    public ConfigurationImpl() {
        this(false);
    }

    /**
     * Constructor
     *
     * @param enabled whether the configuration is enabled
     */
    public ConfigurationImpl(boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource configurationListener) {
        // A subclass instance also passes the instanceof check; any other ConfigurationSource
        // type, or null, yields false.
        return (configurationListener instanceof ConfigurationImpl) && enabled == ((ConfigurationImpl) configurationListener).enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        // Each call returns a distinct default instance.
        return new GpsConfiguration();
    }
}
