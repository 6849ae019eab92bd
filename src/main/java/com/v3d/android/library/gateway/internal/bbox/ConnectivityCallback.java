/*
 * Stores each xDSL info reply, a ConnectivityInfo, in the builder's xdslInfo field, replacing any
 * earlier value.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.ConnectivityInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class ConnectivityCallback extends GatewayClient.APICallback<ConnectivityInfo> {
    /**
     * Fixed at construction; every callback from one getGatewayAPIs call receives the same
     * builder.
     */
    public final BboxDataBuilder builder;

    public ConnectivityCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(ConnectivityInfo result) {
        builder.xdslInfo = result;
    }

}
