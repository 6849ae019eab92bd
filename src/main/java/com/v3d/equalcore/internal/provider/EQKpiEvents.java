package com.v3d.equalcore.internal.provider;

/**
 * Events the KPI providers raise. The server identifier of an event is its position in this
 * enum: configurations, stored TBM values and KPI messages all carry it.
 */
public enum EQKpiEvents {
    /**
     * Append new events only after the last one: inserting, removing or reordering shifts every
     * later ordinal and so changes server ids already stored.
     */
    RADIO_BEARER_CHANGED,
    RADIO_DATA_STATE_CHANGED,
    RADIO_LOCATION_CHANGED,
    RADIO_RSSI_CHANGED,
    RADIO_NETSTAT_CHANGED,
    RADIO_UPDATED,
    AGGREGATE_BEARER_CHANGED,
    AGGREGATE_DATA_STATE_CHANGED,
    WIFI_STATUS_CHANGED,
    WIFI_RSSI_CHANGED,
    WIFI_SCAN_COMPLETED,
    BATTERY_LEVEL_CHANGED,
    BATTERY_STATE_CHANGED,
    BATTERY_POWER_MODE_CHANGE,
    SCREEN_STATE_CHANGED,
    SCREEN_ON,
    SCREEN_OFF,
    VOICE_CALL_STARTED,
    VOICE_CALL_HANGUP,
    VOICE_CALL_STATE_CHANGED,
    VOICE_CALL_ENDED_NO_VSC,
    GPS_LOCATION_CHANGED,
    GLS_ACTIVITY_CHANGE,
    CONNECTION_CONNECTING,
    CONNECTION_CONNECTED,
    CONNECTION_STOP,
    BLUETOOTH_CONNECTION_STATE_CHANGED,
    BLUETOOTH_ACTION_AUDIO_STATE_CHANGED,
    WIRED_HEADSET_STATE_CHANGED,
    TETHERING_STATUS_CHANGED,
    EVENT_APP_VOLUME,
    IP_PUBLIC_CHANGED,
    DEVICE_POWER_OFF,
    DQA_CONFIGURATION_HAS_CHANGED,
    DQA_STOPPED_OR_KILLED,
    AGGREGATED_KPI,
    RESERVED_ALARM_TBM,
    LIMITED_MODE,
    SCHEDULING_PROTECTION_MODE,
    ROAMING_PROTECTION_MODE,
    BATTERY_PROTECTION_MODE_ACTIVATED;

    public Integer getServerId() {
        // RADIO_BEARER_CHANGED is 0 and BATTERY_PROTECTION_MODE_ACTIVATED is 40.
        return ordinal();
    }

    /** The event with this server identifier, or null when none has it. */
    public static EQKpiEvents fromInt(int serverId) {
        // Linear scan over values(). An id outside 0 to 40 gives null, so callers must check.
        for (EQKpiEvents event : values()) {
            if (event.getServerId() == serverId) {
                return event;
            }
        }
        return null;
    }
}
