/*
 * Stores each memory reply, a BboxMemory with total and free counts, in the builder's memory
 * field, overwriting any value already there.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxMemory;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class MemoryCallback extends GatewayClient.APICallback<BboxMemory> {
    public final BboxDataBuilder builder;

    public MemoryCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxMemory result) {
        builder.memory = result;
    }
}
