/*
 * Stores each BboxInfo result in the builder's info field, which GatewayInfoCallback also writes,
 * so the most recent completion on a shared builder is kept.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class GatewayInfoRefreshCallback extends GatewayClient.APICallback<BboxInfo> {
    public final BboxDataBuilder builder;

    public GatewayInfoRefreshCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxInfo result) {
        builder.info = result;
    }
}
