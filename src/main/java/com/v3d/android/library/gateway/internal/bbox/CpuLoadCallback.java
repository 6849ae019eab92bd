/*
 * Stores each CPU counters reply, a BboxCpu, in the builder's cpu field, overwriting any earlier
 * value.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxCpu;
import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class CpuLoadCallback extends GatewayClient.APICallback<BboxCpu> {
    /**
     * Fixed at construction; the callback never replaces it.
     */
    public final BboxDataBuilder builder;

    public CpuLoadCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxCpu result) {
        builder.cpu = result;
    }
}
