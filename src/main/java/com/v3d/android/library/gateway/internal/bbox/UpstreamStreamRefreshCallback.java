/*
 * Stores each stream result in the builder's downstream field, the same field
 * UpstreamStreamCallback writes, so the later completion on one builder is the one kept.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class UpstreamStreamRefreshCallback extends GatewayClient.APICallback<BboxStreamInformation> {
    public final BboxDataBuilder builder;

    public UpstreamStreamRefreshCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxStreamInformation result) {
        builder.downstream = result;
    }
}
