/*
 * Pairs the receive and transmit BboxIpStats of the gateway's WAN statistics into one APIData
 * result; toString nests the toString output of both sides.
 */
package com.v3d.android.library.gateway.internal.bbox.model.ipstats;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * The WAN IP stats raw data from the gateway API.
 */
public final class BboxWanIpStats implements APIData {
    public final BboxIpStats rx;
    public final BboxIpStats tx;

    public BboxWanIpStats(BboxIpStats rx, BboxIpStats tx) {
        this.rx = rx;
        this.tx = tx;
    }

    @Override
    public final String toString() {
        return "BboxWanIpStats{" +
                "mRx=" + rx +
                ", mTx=" + tx +
                '}';
    }
}
