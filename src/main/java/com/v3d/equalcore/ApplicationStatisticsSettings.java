/*
 * Immutable settings made of location, battery protection and option flags plus an interval,
 * exposed through ConfigurationSource. isEnabled reflects the location flag only. isSameAs
 * compares another source against these values to decide whether two configurations match.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * GPS configuration.
 */
public class ApplicationStatisticsSettings implements ConfigurationSource {

    /**
     * Defaults are all false and an interval of -1 (see the no-argument constructor).
     */
    public final boolean locationEnabled;
    public final boolean batteryProtectionEnabled;
    public final boolean optionEnabled;
    /**
     * The default constructor sets -1, and no range is enforced.
     */
    public final int interval;

    public ApplicationStatisticsSettings() {
        this(false, false, false, -1);
    }

    public ApplicationStatisticsSettings(boolean locationEnabled, boolean batteryProtectionEnabled, boolean optionEnabled, int interval) {
        this.locationEnabled = locationEnabled;
        this.batteryProtectionEnabled = batteryProtectionEnabled;
        this.optionEnabled = optionEnabled;
        this.interval = interval;
    }

    @Override
    public boolean isEnabled() {
        // The result depends on the location flag alone; the option and battery flags do not
        // affect it.
        return locationEnabled;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public boolean isBatteryProtectionEnabled() {
        return batteryProtectionEnabled;
    }

    /**
     * Always returns a fresh default GpsConfiguration; none of the fields here feed into it.
     */
    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }

    /**
     * A ConfigurationSource of another type never matches, even with the same enabled state,
     * because of the instanceof test.
     */
    @Override
    public boolean isSameAs(ConfigurationSource kc) {
        // Battery protection is not compared, so two settings that differ only in it still match.
        // The isEnabled check runs before the instanceof test, so kc must be non-null.
        return locationEnabled == kc.isEnabled() &&
                kc instanceof ApplicationStatisticsSettings &&
                optionEnabled == ((ApplicationStatisticsSettings) kc).optionEnabled &&
                interval == ((ApplicationStatisticsSettings) kc).interval;
    }
}
