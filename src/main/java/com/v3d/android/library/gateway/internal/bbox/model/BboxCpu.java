package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * CPU counters from the gateway. Each is a boxed Long and may be null when the value was missing.
 */
public final class BboxCpu implements APIData {

    public final Long mTotal;
    public final Long mUser;
    public final Long mNice;
    public final Long mSystem;
    public final Long mIO;
    public final Long mIdle;
    public final Long mIRQ;

    public BboxCpu(Long pTotal, Long pUser, Long pNice, Long pSystem, Long pIO, Long pIdle, Long pIRQ) {
        this.mTotal = pTotal;
        this.mUser = pUser;
        this.mNice = pNice;
        this.mSystem = pSystem;
        this.mIO = pIO;
        this.mIdle = pIdle;
        this.mIRQ = pIRQ;
    }

    @Override
    public String toString() {
        return "BboxCpu{" +
                "mTotal=" + mTotal +
                ", mUser=" + mUser +
                ", mNice=" + mNice +
                ", mSystem=" + mSystem +
                ", mIO=" + mIO +
                ", mIdle=" + mIdle +
                ", mIRQ=" + mIRQ +
                '}';
    }

}
