/*
 * Mutable holder for mobile, roaming and WiFi byte totals and a day-by-day usage map, exposed
 * through the EQVolumeResultAlerting getters. Totals start at zero and are filled by writing the
 * public fields directly.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.data.EQVolumeResultAlerting;

import java.util.HashMap;
import java.util.Map;

public class AlertingVolumeResult implements EQVolumeResultAlerting {

    /**
     * Mobile volume.
     */
    public long mobileVolumeInBytes = 0;

    /**
     * Roaming volume.
     */
    public long roamingVolumeInBytes = 0;

    /**
     * WiFi volume.
     */
    public long wifiVolumeInBytes = 0;
    /**
     * The day by day usage.
     */
    public final Map dayByDayUsage = new HashMap<>(7);

    @Override
    public Map getDayByDayUsage() {
        // Returns the live map rather than a copy, so changes made by callers show up in this
        // result.
        return dayByDayUsage;
    }

    @Override
    public long getTotalMobileVolumeInBytes() {
        return mobileVolumeInBytes;
    }

    @Override
    public long getTotalRoamingVolumeInBytes() {
        return roamingVolumeInBytes;
    }

    @Override
    public long getTotalWiFiVolumeInBytes() {
        return wifiVolumeInBytes;
    }

}
