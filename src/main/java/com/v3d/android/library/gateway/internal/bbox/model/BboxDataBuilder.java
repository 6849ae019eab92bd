package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;

/**
 * Each API result is stored in its public field as it arrives. Fields that were never set stay
 * null in the built object.
 */
public final class BboxDataBuilder extends GatewayData.Builder {

    // Gateway information
    public BboxInfo info;

    // Memory information
    public BboxMemory memory;

    // Connectivity information -- WAN IP
    public LineInfo wanIpInfo;

    // Connectivity information -- WAN IP STATS
    public BboxWanIpStats wanIpStats;

    // Connectivity information -- WAN XDSL STATS
    public BboxWanXdslStats wanXdslStats;

    // Connectivity information -- WAN XDSL
    public ConnectivityInfo xdslInfo;

    // Device information -- DNS stats
    public DnsStatsData dnsStats;

    // Device information -- CPU
    public BboxCpu cpu;

    // Connection graph information
    public BboxStreamInformation downstream;
    /**
     * Downstream and upstream share one type and are told apart only by field name, so they must
     * not be swapped in the constructor call.
     */
    public BboxStreamInformation upstream;

    // ALl connectedDevices devices information
    public BboxAllConnectedDevices connectedDevices;

    @Override
    public Object build() {
        // Without gateway info nothing is built and null is returned, even if other fields are
        // set. The timestamp is taken at build time, not when the data was fetched.
        if (info != null) {
            return new BboxData(System.currentTimeMillis(), info, memory, dnsStats, wanIpInfo, wanIpStats, wanXdslStats,
                    xdslInfo, cpu, downstream, upstream, connectedDevices, mMapOfFailedAPIs);
        }
        return null;
    }

}
