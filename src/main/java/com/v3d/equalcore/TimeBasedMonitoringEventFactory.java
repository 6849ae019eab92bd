package com.v3d.equalcore;

import org.json.JSONObject;

/**
 * Picks the converter of a time-based monitoring event: a plain event with its sub-events
 * ({@link KpiEventEntity}) or an event with value ranges ({@link RangeKpiProvider}).
 */
public class TimeBasedMonitoringEventFactory {

    /**
     * From a stored entry: its configuration holds a "group_list" only for an event with ranges.
     * Null when the entry has no configuration.
     */
    public JsonConverter createEventFromJson(JSONObject entry) {
        JSONObject configuration = entry.optJSONObject("event_configuration");
        if (configuration == null) {
            return null;
        }
        // Only the presence of "group_list" counts, not its content.
        return configuration.has("group_list") ? new MonitoringEventSessionItem() : new TimeBasedMonitoringEventSerializer();
    }

    /**
     * Null for an event of another kind.
     */
    public JsonConverter createEvent(EventBinding event) {
        // Tested before KpiEventEntity, so an event that is both gets the range converter.
        if (event instanceof RangeKpiProvider) {
            return new MonitoringEventSessionItem();
        } else if (event instanceof KpiEventEntity) {
            return new TimeBasedMonitoringEventSerializer();
        }
        return null;
    }
}
