/*
 * Immutable probe settings: validity, timeout and interval in milliseconds, GPS settings, target
 * URL, roaming mode and retry count, each with a getter. matches decides whether two
 * configurations count as the same, and it compares only some of these fields.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;

import java.net.URL;

public class ProbeConfiguration implements Matchable {
    public final boolean valid;
    public final int timeoutMs;
    public final int intervalMs;
    public final GpsConfiguration gpsConfiguration;
    public final URL url;
    public final RoamingMode roamingMode;
    public final int retryCount;

    public ProbeConfiguration(final boolean valid, final int timeoutMs, final int intervalMs, final GpsConfiguration gpsConfiguration, final URL url, final RoamingMode roamingMode, final int retryCount) {
        this.valid = valid;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.gpsConfiguration = gpsConfiguration;
        this.url = url;
        this.roamingMode = roamingMode;
        this.retryCount = retryCount;
    }

    @Override
    public boolean isValid() {
        return this.valid;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public GpsConfiguration getGpsConfiguration() {
        return this.gpsConfiguration;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public URL getUrl() {
        return this.url;
    }

    public int getIntervalMs() {
        return this.intervalMs;
    }

    public RoamingMode getRoamingMode() {
        return this.roamingMode;
    }

    @Override
    public boolean matches(Matchable other) {
        if (!(other instanceof ProbeConfiguration)) {
            return false;
        }
        ProbeConfiguration probeConfiguration = (ProbeConfiguration) other;
        if (this.valid == probeConfiguration.isValid() && this.timeoutMs == probeConfiguration.getTimeoutMs() && this.intervalMs == probeConfiguration.getIntervalMs() && this.gpsConfiguration == probeConfiguration.getGpsConfiguration()) {
            return true;
        }
        return false;
    }
}
