/*
 * Stores each stream result in the builder's upstream field, the same field
 * DownstreamStreamCallback writes, so the later of the two completions on one builder determines
 * its value.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class DownstreamStreamRefreshCallback extends GatewayClient.APICallback<BboxStreamInformation> {
    public final BboxDataBuilder builder;

    public DownstreamStreamRefreshCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxStreamInformation result) {
        builder.upstream = result;
    }
}
