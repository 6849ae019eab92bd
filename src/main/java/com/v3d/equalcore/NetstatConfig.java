/*
 * Holds the netstat service settings. Matchable uses only the enabled flag and the campaign id.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Settings of the network connectivity (netstat) service: whether it runs, its campaign and the
 * location settings of its KPIs.
 */
public class NetstatConfig implements Matchable {

    public final boolean enabled;
    public final int campaignId;
    public final GpsConfiguration gpsConfiguration;

    public NetstatConfig(boolean enabled, int campaignId, GpsConfiguration gpsConfiguration) {
        this.enabled = enabled;
        this.campaignId = campaignId;
        this.gpsConfiguration = gpsConfiguration;
    }

    @Override
    public boolean isValid() {
        // A disabled configuration counts as invalid.
        return enabled;
    }

    @Override
    public boolean matches(Matchable other) {
        // The GPS settings are not compared, so two configurations that differ only in location
        // settings still match.
        return other instanceof NetstatConfig && enabled == ((NetstatConfig) other).enabled
                && campaignId == ((NetstatConfig) other).campaignId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public GpsConfiguration getGpsConfiguration() {
        return gpsConfiguration;
    }
}
