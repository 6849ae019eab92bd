/*
 * Immutable value for one device's wireless link, set once through the constructor and read
 * through public final fields.
 */
package com.v3d.android.library.gateway.internal.bbox.model.device;

/**
 * Wireless link of a device connected to a Bbox: band, RSSI, MCS index and rate.
 */
public final class BboxWirelessInformation {

    public final String band;
    /**
     * Boxed, so any of the three numbers may be null; toString then prints "null".
     */
    public final Integer rssi;
    public final Integer mcs;
    public final Integer rate;

    public BboxWirelessInformation(String band, Integer rssi, Integer mcs, Integer rate) {
        this.band = band;
        this.rssi = rssi;
        this.mcs = mcs;
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "BboxWirelessInformation{band=" + band + ", rssi=" + rssi + ", mcs=" + mcs + ", rate=" + rate + '}';
    }
}
