/*
 * Immutable snapshot of everything gathered from one Bbox polling round. BboxDataBuilder.build
 * creates it only when gateway info is present and stamps it with System.currentTimeMillis().
 * Every other section may be null when its request gave nothing. failedApis maps each failed
 * GatewayAPI to its exception, so a consumer can tell a missing section from an empty one.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;

import java.util.Map;

/**
 * Java object, POJO abstracting the Bbox API. Use Builder pattern from Base for easy construction.
 */
public final class BboxData implements GatewayData {

    /**
     * Wall-clock milliseconds at build time, not the time any single response arrived.
     */
    public final long timestamp;
    // Gateway information
    public final BboxInfo info;
    // Memory information
    public final BboxMemory memory;
    // Connectivity information¸ WAN IP
    public final LineInfo wanIpInfo;
    // Connectivity information¸ WAN IP STATS
    public final BboxWanIpStats wanIpStats;
    // Connectivity information¸ WAN XDSL STATS
    public final BboxWanXdslStats wanXdslStats;
    // Connectivity information¸ WAN XDSL
    public final ConnectivityInfo xdslInfo;
    // Device information — DNS stats
    public final DnsStatsData dnsStats;
    // Device information — CPU
    public final BboxCpu cpu;
    // Connection graph information
    public final BboxStreamInformation downstream;

    /**
     * Also prints upstream, connectedDevices and failedApis, which are declared below this method.
     * Null sections print as "null".
     */
    @Override
    public String toString() {
        return "Bbox{" +
                "mTimestamp=" + timestamp +
                ", mBboxInfo=" + info +
                ", mBboxMemory=" + memory +
                ", mBboxDnsStats=" + dnsStats +
                ", mBboxWanIpInfo=" + wanIpInfo +
                ", mBboxWanIpStats=" + wanIpStats +
                ", mBboxWanXdslStats=" + wanXdslStats +
                ", mBboxXdslInfo=" + xdslInfo +
                ", mBboxCpu=" + cpu +
                ", mBboxDownstream=" + downstream +
                ", mBboxUpstream=" + upstream +
                ", mBboxAllConnectedDeviceInformation=" + connectedDevices +
                ", failedApis=" + failedApis +
                '}';
    }

    /**
     * Holds the same StreamApi result type as downstream.
     */
    public final BboxStreamInformation upstream;
    // All connected devices information
    public final BboxAllConnectedDevices connectedDevices;
    // Map of Failed APIs
    public final Map<GatewayAPI, Exception> failedApis;

    /**
     * Arguments are positional, with DNS stats placed before the WAN IP info.
     * BboxDataBuilder.build passes them in this order, so reordering the parameters would
     * misassign fields.
     */
    public BboxData(long pTimestamp,
                    BboxInfo pBboxInfo,
                    BboxMemory pBboxMemory,
                    DnsStatsData pBboxDeviceDnsStats,
                    LineInfo pBboxWanIpInfo,
                    BboxWanIpStats pBboxWanIpStats,
                    BboxWanXdslStats pBboxWanXdslStats,
                    ConnectivityInfo pBboxXdslInfo,
                    BboxCpu pBboxCpu,
                    BboxStreamInformation pBboxDownstream,
                    BboxStreamInformation pBboxUpstream,
                    BboxAllConnectedDevices pAllConnectedDeviceInformation,
                    Map<GatewayAPI, Exception> pMapOfFailedAPIs) {
        this.timestamp = pTimestamp;
        this.info = pBboxInfo;
        this.memory = pBboxMemory;
        this.dnsStats = pBboxDeviceDnsStats;
        this.wanIpInfo = pBboxWanIpInfo;
        this.wanIpStats = pBboxWanIpStats;
        this.wanXdslStats = pBboxWanXdslStats;
        this.xdslInfo = pBboxXdslInfo;
        this.cpu = pBboxCpu;
        this.downstream = pBboxDownstream;
        this.upstream = pBboxUpstream;
        this.connectedDevices = pAllConnectedDeviceInformation;
        // The map is stored as given, without a copy, so changes made by its owner stay visible
        // here.
        this.failedApis = pMapOfFailedAPIs;
    }

}
