package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * GPS configuration source holding a single enabled flag.
 */
@SuppressWarnings("WeakerAccess")
public class GpsSettings implements ConfigurationSource {

    public final boolean enabled;

    /**
     * Constructor
     */
    public GpsSettings() {
        this(false);
    }

    /**
     * Constructor
     *
     * @param enabled indicates if GPS is enabled
     */
    public GpsSettings(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Indicates if GPS is enabled
     *
     * @return true if enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource settings) {
        // Only the flag is compared; instanceof also makes a null argument count as different.
        return settings instanceof GpsSettings && enabled == ((GpsSettings) settings).enabled;
    }

	@Override
	public GpsConfiguration getGps() {
		// A new default GpsConfiguration is returned each time, whatever the enabled flag is.
		return new GpsConfiguration();
	}
}
