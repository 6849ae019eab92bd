/*
 * Stores each device reply, a BboxInfo, in the builder's info field. The fetcher pairs it with
 * DeviceApi, the same API type that getRaceAPI returns.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class GatewayInfoCallback extends GatewayClient.APICallback<BboxInfo> {
    public final BboxDataBuilder builder;

    public GatewayInfoCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxInfo result) {
        builder.info = result;
    }
}
