package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Total and free memory, both as primitive values that are always present.
 */
public final class BboxMemory implements APIData {

    public final long mTotal;
    public final long mFree;

    public BboxMemory(long pTotal, long pFree) {
        this.mTotal = pTotal;
        this.mFree = pFree;
    }

    @Override
    public String toString() {
        return "BboxMemory{" +
                "mTotal=" + mTotal +
                ", mFree=" + mFree +
                '}';
    }

}
