package com.v3d.equalcore.external.manager.result.enums;

/**
 * Enum for registering to specific events
 */
public enum EQLiveDataEnum {
    /**
     * Order is not used for lookup here, but appending new values keeps any ordinal-based storage
     * stable.
     */
    BATTERY, SIM, WIFI, RADIO, NETWORK_TECHNOLOGY, LOCATION, WIFI_ACCESS_POINTS, GATEWAY, NETWORK_INFORMATION, BEACON
}
