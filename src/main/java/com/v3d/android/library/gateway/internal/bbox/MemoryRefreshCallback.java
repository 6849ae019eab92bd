/*
 * Stores each BboxMemory result in the builder's memory field, the same field MemoryCallback
 * writes, so on a shared builder the last completion is kept.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxMemory;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class MemoryRefreshCallback extends GatewayClient.APICallback<BboxMemory> {
    public final BboxDataBuilder builder;

    public MemoryRefreshCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxMemory result) {
        builder.memory = result;
    }
}
