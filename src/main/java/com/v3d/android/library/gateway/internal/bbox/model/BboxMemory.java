/*
 * Immutable pair of primitive memory figures, total and free, with a toString for logging.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public final class BboxMemory implements APIData {

    public final long total;
    public final long free;

    public BboxMemory(long pTotal, long pFree) {
        this.total = pTotal;
        this.free = pFree;
    }

    @Override
    public String toString() {
        return "BboxMemory{" +
                "total=" + total +
                ", free=" + free +
                '}';
    }

}
