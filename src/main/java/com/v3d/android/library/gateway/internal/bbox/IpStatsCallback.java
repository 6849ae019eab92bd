/*
 * Stores each WAN IP statistics reply, a BboxWanIpStats holding rx and tx halves, in the builder's
 * wanIpStats field, replacing any earlier value.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class IpStatsCallback extends GatewayClient.APICallback<BboxWanIpStats> {
    public final BboxDataBuilder builder;

    public IpStatsCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxWanIpStats result) {
        builder.wanIpStats = result;
    }
}
