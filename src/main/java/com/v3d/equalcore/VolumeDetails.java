package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.data.EQVolumeDetailsAlerting;

/**
 * Accumulator holding aggregated volume totals (mobile, roaming, Wi-Fi),
 * exposed through {@link EQVolumeDetailsAlerting}.
 */
public class VolumeDetails implements EQVolumeDetailsAlerting {

    /**
     * Mobile data volume in bytes.
     */
    public long mobileVolumeInBytes = 0;

    /**
     * Roaming data volume in bytes.
     */
    public long roamingVolumeInBytes = 0;

    /**
     * Wi-Fi data volume in bytes.
     */
    public long wifiVolumeInBytes = 0;

    /**
     * Each getter returns the raw byte count as stored, with no unit conversion applied.
     */
    @Override
    public long getMobileVolumeInBytes() {
        return this.mobileVolumeInBytes;
    }

    @Override
    public long getRoamingVolumeInBytes() {
        return this.roamingVolumeInBytes;
    }

    @Override
    public long getWiFiVolumeInBytes() {
        return this.wifiVolumeInBytes;
    }

}
