/*
 * Holds the settings for a GPS-driven event task: a GPS configuration and a raw map from KPI event
 * keys to event bindings, while the valid flag and limit go to the base class. The no-argument
 * constructor gives an invalid, zero-limit instance with an empty map and a new GPS configuration.
 * matches compares two instances field by field, and findKpiKey searches the map backwards, from a
 * sub-event to the KPI key whose binding lists it.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GpsEventTaskSettings extends BaseConfig {

    //------------------------------------------------------------------------------------------
    // VARIABLES
    //------------------------------------------------------------------------------------------

    /**
     * The events configuration
     */
    public final HashMap eventsByKpi;

    /**
     * Gps configuration
     */
    public final GpsConfiguration gpsConfiguration;

    public GpsEventTaskSettings() {
        super(false, 0);
        gpsConfiguration = new GpsConfiguration();
        eventsByKpi = new HashMap();
    }

    public GpsEventTaskSettings(boolean valid, GpsConfiguration gpsConfiguration, int limit, HashMap eventsByKpi) {
        super(valid, limit);
        this.gpsConfiguration = gpsConfiguration;
        this.eventsByKpi = eventsByKpi;
    }

    public HashMap getEventsByKpi() {
        return eventsByKpi;
    }

    public GpsConfiguration getGpsConfiguration() {
        return gpsConfiguration;
    }


    @Override
    public boolean matches(Matchable da) {
        if (da instanceof GpsEventTaskSettings) {
            GpsEventTaskSettings other = (GpsEventTaskSettings) da;
            // The GPS configuration is compared by identity, not equals, so two instances match
            // only when they hold the very same GpsConfiguration object; the event map is compared
            // by content.
            return this.enabled == other.isValid()
                    && this.gpsConfiguration == other.getGpsConfiguration()
                    && this.limit == other.limit
                    && this.eventsByKpi.equals(other.eventsByKpi);
        }
        return false;

    }

    /**
     * Returns the key of the first entry whose binding lists the event among its sub-events, or
     * null when none does; null entries, null bindings and bindings without a sub-event list are
     * skipped. HashMap iteration order is unspecified, so if two bindings list the same event,
     * which key comes back is not fixed.
     */
    public EQKpiEvents findKpiKey(EQKpiEvents event) {
        Set<Map.Entry<EQKpiEvents, EventBinding>> set = eventsByKpi.entrySet();

        for (Map.Entry<EQKpiEvents, EventBinding> entry : set) {
            if (entry != null && entry.getValue() != null && entry.getValue().getSubEvents() != null && entry.getValue().getSubEvents().contains(event)) {
                return entry.getKey();
            }
        }

        return null;
    }
}
