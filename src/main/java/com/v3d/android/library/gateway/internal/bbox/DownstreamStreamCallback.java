/*
 * Stores each stream result in the builder's upstream field, not its downstream field. The fetcher
 * pairs this callback with WanUpstreamStreamApi, so upstream data lands in upstream.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class DownstreamStreamCallback extends GatewayClient.APICallback<BboxStreamInformation> {
    public final BboxDataBuilder builder;

    public DownstreamStreamCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxStreamInformation result) {
        builder.upstream = result;
    }
}
