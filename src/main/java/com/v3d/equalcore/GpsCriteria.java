/*
 * Holds a GPS enabled flag and a GPS configuration as immutable criteria. matches() is true only
 * for another GpsCriteria with the same flag and an equal configuration. isValid() is just the
 * enabled flag.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Simple object to watch criterias from the GPS feature.
 */
public class GpsCriteria implements Matchable {

    public final boolean enabled;
    public final GpsConfiguration gpsConfiguration;

    public GpsCriteria() {
        // The default is disabled, with a freshly built configuration.
        this(false, new GpsConfiguration());
    }

    public GpsCriteria(boolean enabled, GpsConfiguration gpsConfiguration) {
        this.enabled = enabled;
        this.gpsConfiguration = gpsConfiguration;
    }

    @Override
    public boolean matches(Matchable settings) {
        final boolean match;
        // instanceof is false for null, so null or any other Matchable never matches.
        if(settings instanceof GpsCriteria) {
            GpsCriteria tbmCollectCriteria = (GpsCriteria) settings;

            final boolean validCheck = enabled == tbmCollectCriteria.enabled;
            // Uses equals, so separate configuration objects with equal content match; this
            // object's gpsConfiguration must be non-null.
            final boolean gpsEqualCheck = gpsConfiguration.equals(tbmCollectCriteria.gpsConfiguration);

            match = validCheck && gpsEqualCheck;

        } else {
            match = false;
        }
        return match;
    }

    @Override
    public boolean isValid() {
        return enabled;
    }


    public GpsConfiguration getGpsConfiguration() {
        return gpsConfiguration;
    }
}
