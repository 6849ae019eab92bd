package com.v3d.equalcore.external.manager.alerting.data;

/**
 * Per-day volumes, one entry of the day by day usage map.
 */
public interface EQVolumeDetailsAlerting {

    /**
     * Get the Mobile volume (in bytes)
     * @return the total Mobile volume in bytes
     */
    long getMobileVolumeInBytes();

    /**
     * Get the Roaming volume (in bytes)
     * @return the total Roaming volume in bytes
     */
    long getRoamingVolumeInBytes();

    /**
     * Get the WiFi volume (in bytes)
     * @return the total WiFi volume in bytes
     */
    long getWiFiVolumeInBytes();
}
