/*
 * Stores each DNS statistics reply, a DnsStatsData, in the builder's dnsStats field; the fetcher
 * pairs it with DnsStatsApi.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.DnsStatsData;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class ProcessCallback extends GatewayClient.APICallback<DnsStatsData> {
    /**
     * Fixed at construction; the callback never replaces it.
     */
    public final BboxDataBuilder builder;

    public ProcessCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(DnsStatsData result) {
        builder.dnsStats = result;
    }
}
