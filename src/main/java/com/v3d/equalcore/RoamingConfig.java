package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Settings of the in-app messages (comlink) service. The getters keep the names their callers use;
 * each comment gives the setting it returns.
 */
public class RoamingConfig implements Matchable {

    public final boolean enabled;
    public final boolean messagesEnabled;
    public final int interval;
    public final boolean wifiMode;
    /**
     * matches compares this field with ==, by identity, unlike the primitive settings.
     */
    public final RoamingMode roamingMode;

    public RoamingConfig(boolean enabled, boolean messagesEnabled, int interval, boolean wifiMode, RoamingMode roamingMode) {
        this.enabled = enabled;
        this.messagesEnabled = messagesEnabled;
        this.interval = interval;
        this.wifiMode = wifiMode;
        this.roamingMode = roamingMode;
    }

    /** Whether the service runs. */
    public boolean isUserActivityEnabled() {
        return enabled;
    }

    /** Whether the user allows the messages. */
    public boolean isSecure() {
        return messagesEnabled;
    }

    /** The interval between two fetches, in seconds. */
    public int getCount() {
        return interval;
    }

    /** Whether the WiFi-only mode is on. */
    public boolean isFlag() {
        return wifiMode;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    /**
     * Validity depends on enabled alone. A config with messages off or any interval still counts
     * as valid while enabled.
     */
    @Override
    public boolean isValid() {
        return enabled;
    }

    /**
     * True only for another RoamingConfig whose five settings are all equal. Null or any other
     * type gives false, since instanceof is false for null.
     */
    @Override
    public boolean matches(Matchable other) {
        if (!(other instanceof RoamingConfig)) {
            return false;
        }
        RoamingConfig o = (RoamingConfig) other;
        return enabled == o.enabled && messagesEnabled == o.messagesEnabled && interval == o.interval
                && wifiMode == o.wifiMode && roamingMode == o.roamingMode;
    }
}
