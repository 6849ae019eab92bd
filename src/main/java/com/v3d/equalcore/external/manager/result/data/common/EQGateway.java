/*
 * Exposes gateway measurements as read-only getters on a Parcelable object: load, error counters,
 * per-band signal and device counts, line speeds, DNS servers and identifiers. Every getter
 * returns a boxed type marked @Nullable, so any single value may be absent while others are
 * present. Unboxing a null into a primitive throws NullPointerException.
 */
package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.LineType;

@SuppressWarnings("unused")
public interface EQGateway extends Parcelable {

    /**
     * Double keeps fractional loads; check for null before comparing or unboxing.
     */
    @Nullable
    Double getCpuLoad();

    @Nullable
    Double getMemoryLoad();

    @Nullable
    Double getRxLoadInPercent();

    @Nullable
    Double getTxLoadInPercent();

    @Nullable
    Integer getRebootNumber();

    /**
     * Counters use Long, which holds totals beyond the Integer range used for device and reboot
     * counts.
     */
    @Nullable
    Long getLocalCRC();

    @Nullable
    Long getLocalHEC();

    @Nullable
    Integer getAgentMCS();

    @Nullable
    String getAgentBand();

    @Nullable
    Integer getAgentRSSI();

    @Nullable
    Integer get24GHzBelowRSSI();

    @Nullable
    Integer get24GHzAboveRSSIAndLowPHYRate();

    @Nullable
    Integer get5GHzBelowRSSI();

    @Nullable
    Integer get5GHzAboveRSSIAndLowPHYRate();

    @Nullable
    Integer getAgentRate();

    @Nullable
    Integer getAgentUptime();

    @Nullable
    String getCPEFirmwareVersion();

    @Nullable
    String getCPEModel();

    @Nullable
    Integer getEthernetDevices();

    @Nullable
    Integer getWiFiDevices();

    @Nullable
    Integer getActiveDevices();

    @Nullable
    Integer get5GHzDevices();

    @Nullable
    Long getRxLineSpeed();

    @Nullable
    Long getTxLineSpeed();

    /**
     * Addresses and identifiers are plain strings; callers must parse them if they need typed
     * values.
     */
    @Nullable
    String getIpAddress();

    @Nullable
    String getSerialNumber();

    @Nullable
    LineType getLineType();

    @Nullable
    String getPrimaryDnsServer();

    @Nullable
    String getSecondaryDnsServer();

    @Nullable
    Integer getPLCDevices();

    @Nullable
    Long getRemoteHEC();

    @Nullable
    Long getRemoteCRC();

    @Nullable
    Integer getFailedAPICalls();

    @Nullable
    Long getRxBandwidth();

    @Nullable
    Long getTxBandwidth();

    @Nullable
    Long getRxPacketsDiscards();

    @Nullable
    Long getTxPacketsDiscards();

    @Nullable
    Long getRxPacketsErrors();

    @Nullable
    Long getTxPacketsErrors();
}
