package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxWanXdslStats;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

/**
 * Stores the result in the builder's wanXdslStats field. Each call replaces the previous value.
 */
public final class CrcCallback extends GatewayClient.APICallback<BboxWanXdslStats> {
    public final BboxDataBuilder builder;

    public CrcCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxWanXdslStats result) {
        builder.wanXdslStats = result;
    }
}
