/*
 * Immutable holder for coverage settings whose values are set once in the constructor and read
 * through getters. isSameAs compares every field. GPS configurations are compared with equals, and
 * two null GPS values count as equal, so a caller can tell whether a new configuration differs
 * from the current one.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Coverage SLM configuration: when it is on, which changes are tracked (collect mode 0 radio only,
 * 1 Wi-Fi only, any other value both), and the thresholds that tell a coverage change worth a new
 * KPI (see {@link SimCoverageSlmTracker#detectChanges}).
 */
public class CoverageConfiguration implements ConfigurationSource {

    public final boolean enabled;
    public final int collectMode;
    // Signal at or above which no KPI is started
    public final int maxRssi;
    // Signal at or below which no KPI is started
    public final int minRssi;
    // Signal change under which the KPI is not refreshed
    public final int minOffset;
    // Shortest time between two refreshes, in seconds
    public final int minDuration;
    // Whether losing coverage closes the KPI
    public final boolean closeOnLoss;
    public final GpsConfiguration gps;

    public CoverageConfiguration(boolean enabled, int collectMode, int maxRssi, int minRssi, int minOffset,
                                 int minDuration, boolean closeOnLoss, GpsConfiguration gps) {
        this.enabled = enabled;
        this.collectMode = collectMode;
        this.maxRssi = maxRssi;
        this.minRssi = minRssi;
        this.minOffset = minOffset;
        this.minDuration = minDuration;
        this.closeOnLoss = closeOnLoss;
        this.gps = gps;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int getCollectMode() {
        return collectMode;
    }

    /**
     * Each getter here returns the field in its body, whatever its name. This one gives maxRssi,
     * the next three give minRssi, minOffset and minDuration, and getMaxAge gives closeOnLoss.
     */
    public int getLocationTimeout() {
        return maxRssi;
    }

    public int getLocationAccuracy() {
        return minRssi;
    }

    public int getMinDistance() {
        return minOffset;
    }

    public int getMinInterval() {
        return minDuration;
    }

    public boolean getMaxAge() {
        return closeOnLoss;
    }

    @Override
    public GpsConfiguration getGps() {
        return gps;
    }

    @Override
    public boolean isSameAs(ConfigurationSource other) {
        // Any other ConfigurationSource type, and null, gives false, since instanceof is false for
        // null.
        if (!(other instanceof CoverageConfiguration)) {
            return false;
        }
        CoverageConfiguration that = (CoverageConfiguration) other;
        // A difference in any one field, for example minDuration 30 against 60, makes the two
        // configurations differ.
        return enabled == that.enabled && collectMode == that.collectMode && maxRssi == that.maxRssi
                && minRssi == that.minRssi && minOffset == that.minOffset && minDuration == that.minDuration
                && closeOnLoss == that.closeOnLoss && (gps == null ? that.gps == null : gps.equals(that.gps));
    }
}
