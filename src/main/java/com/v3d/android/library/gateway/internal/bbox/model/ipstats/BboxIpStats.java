/*
 * Immutable counters for one direction of IP traffic. The packet, byte, error and discard counts
 * are nullable Longs, and the two bandwidth figures are primitive ints that always hold a value.
 */
package com.v3d.android.library.gateway.internal.bbox.model.ipstats;

/**
 * @hide
 */
public final class BboxIpStats {
    /**
     * Counts are boxed so that an absent value stays null; toString then prints it as null.
     */
    public final Long packets;
    public final Long bytes;
    public final Long packetsErrors;
    public final Long packetsDiscards;
    public final int availableBandwidth;
    public final int maxBandwidth;

    public BboxIpStats(Long packets, Long bytes,
                Long packetsErrors, Long packetsDiscards,
                int availableBandwidth, int maxBandwidth) {
        this.packets = packets;
        this.bytes = bytes;
        this.packetsErrors = packetsErrors;
        this.packetsDiscards = packetsDiscards;
        this.availableBandwidth = availableBandwidth;
        this.maxBandwidth = maxBandwidth;
    }

    /**
     * Bandwidths print as plain numbers, including zero.
     */
    @Override
    public final String toString() {
        return "IpStats{" +
                "mPackets=" + packets +
                ", mBytes=" + bytes +
                ", mPacketsErrors=" + packetsErrors +
                ", mPacketsDiscards=" + packetsDiscards +
                ", mAvailableBandwidth=" + availableBandwidth +
                ", mMaxBandwidth=" + maxBandwidth +
                '}';
    }
}
