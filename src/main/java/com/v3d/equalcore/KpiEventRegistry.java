package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last record of each KPI event, so a listener registered later can be replayed the
 * current state.
 */
public class KpiEventRegistry {

    public static final KpiEventRegistry instance = new KpiEventRegistry();

    /**
     * At most one record per event; a newer register call replaces the older record.
     */
    public final ConcurrentHashMap<EQKpiEvents, KpiEventRecord> lastRecords = new ConcurrentHashMap<>();

    public static KpiEventRegistry getInstance() {
        return instance;
    }

    /**
     * Replaces the previous record of the event.
     */
    public void register(EQKpiEvents event, KpiEventRecord record) {
        // A null event or record is skipped, because ConcurrentHashMap accepts no null keys or
        // values.
        if (event != null && record != null) {
            lastRecords.put(event, record);
        }
    }

    /**
     * The last record of the event, or null when it never happened.
     */
    public KpiEventRecord lookup(EQKpiEvents event) {
        // A null event gives null instead of the exception the map would throw.
        return event != null ? lastRecords.get(event) : null;
    }
}
