/*
 * Immutable geocoding settings. isValid looks only at the enabled flag, while matches compares all
 * five fields, so two configurations match only when every setting is equal.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Geocoding settings of the spooler: enabled flag, geocoding timeout, Wi-Fi-only mode, upload
 * interval and roaming mode. The default instance is disabled.
 */
public class GeocodingConfiguration implements Matchable {

    public final boolean enabled;
    public final int timeout;
    public final boolean wifiMode;
    public final int interval;
    public final RoamingMode roamingMode;

    public GeocodingConfiguration() {
        // The default uses -1 for timeout and interval and roaming OFF; being disabled, it is
        // never valid.
        this(false, -1, false, -1, RoamingMode.OFF);
    }

    public GeocodingConfiguration(boolean enabled, int timeout, boolean wifiMode, int interval, RoamingMode roamingMode) {
        this.enabled = enabled;
        this.timeout = timeout;
        this.wifiMode = wifiMode;
        this.interval = interval;
        this.roamingMode = roamingMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getWifiMode() {
        return wifiMode;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    @Override
    public boolean isValid() {
        // Validity depends on enabled alone, so a disabled instance is invalid whatever its other
        // values.
        return enabled;
    }

    @Override
    public boolean matches(Matchable other) {
        if (!(other instanceof GeocodingConfiguration)) {
            return false;
        }
        GeocodingConfiguration o = (GeocodingConfiguration) other;
        // roamingMode is compared with == because it is an enum constant; an argument of any other
        // type, or null, gives false.
        return enabled == o.enabled && timeout == o.timeout && wifiMode == o.wifiMode
                && interval == o.interval && roamingMode == o.roamingMode;
    }
}
