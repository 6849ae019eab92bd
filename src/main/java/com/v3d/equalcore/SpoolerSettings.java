/*
 * Holds one immutable set of spooler settings. matches() compares two sets: the four numbers and
 * the roaming mode directly, and the filter and schedule through their own matches().
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Settings compared through matches(); isValid() reports only the enabled flag.
 */
public class SpoolerSettings implements Matchable {

    public final boolean enabled;
    public final int limit;
    public final int threshold;
    public final int interval;
    public final int count;
    public final StatusTuple filter;
    public final GeocodingConfiguration schedule;
    public final RoamingMode roamingMode;
    /**
     * Boxed, so it can be null; no method here unboxes it.
     */
    public final Integer networkId;

    /**
     * Arguments come in the order enabled, count, threshold, limit, interval, which differs from
     * the order of the fields above; count, threshold, limit and interval are all int, so swapping
     * two of them at a call site still compiles and only shows up as different settings.
     */
    public SpoolerSettings(boolean enabled, int count, int threshold, int limit, int interval, StatusTuple filter, GeocodingConfiguration schedule, RoamingMode roamingMode, Integer networkId) {
        this.enabled = enabled;
        this.limit = limit;
        this.threshold = threshold;
        this.networkId = networkId;
        this.count = count;
        this.filter = filter;
        this.schedule = schedule;
        this.roamingMode = roamingMode;
        this.interval = interval;
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    public int getLimit() {
        return limit;
    }

    public int getThreshold() {
        return threshold;
    }

    public Integer getNetworkId() {
        return networkId;
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    public GeocodingConfiguration getSchedule() {
        return schedule;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public StatusTuple getFilter() {
        return filter;
    }

    @Override
    public boolean matches(Matchable m) {
        // Anything that is not a SpoolerSettings, including null, never matches.
        boolean result = m instanceof SpoolerSettings;
        if(result) {
            SpoolerSettings other = (SpoolerSettings)m;
            // enabled and networkId are not compared, so two settings that differ only in those
            // still match. filter and schedule must be non-null on this side.
            result = interval == other.interval
                    && threshold == other.threshold
                    && limit == other.limit
                    && count == other.count
                    && filter.matches(other.filter)
                    && schedule.matches(other.schedule)
                    && roamingMode == other.roamingMode;
        }
        // Two settings with the same numbers, roaming mode and matching filter and schedule match
        // even if one is disabled and the other enabled.
        return result;
    }
}
