package com.v3d.equalcore.external.manager.alerting.data;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Map;

/**
 * Volume totals for an alert's period, plus a day by day breakdown whose keys are midnight dates.
 */
public interface EQVolumeResultAlerting {
    /**
     * Get the Total Mobile volume (in bytes) for the time represented and the intervals associated
     *
     * @return the total Mobile volume in bytes
     */
    long getTotalMobileVolumeInBytes();

    /**
     * Get the Total Roaming volume (in bytes) for the time represented and the intervals associated
     *
     * @return the total Roaming volume in bytes
     */
    long getTotalRoamingVolumeInBytes();

    /**
     * Get the Total WiFi volume (in bytes) for the time represented and the intervals associated
     *
     * @return the total WiFi volume in bytes
     */
    long getTotalWiFiVolumeInBytes();

    /**
     * Get the volumes for each day (midnight date as a key and several volumes in a data volume)
     *
     * @return the volumes for each day
     */
    @NonNull
    Map<Date, EQVolumeDetailsAlerting> getDayByDayUsage();
}
