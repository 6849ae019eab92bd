/*
 * Stores each BboxCpu result in the builder's cpu field, the same field CpuLoadCallback writes, so
 * whichever completes last on one builder wins.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxCpu;
import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class CpuLoadRefreshCallback extends GatewayClient.APICallback<BboxCpu> {
    public final BboxDataBuilder builder;

    public CpuLoadRefreshCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxCpu result) {
        builder.cpu = result;
    }
}
