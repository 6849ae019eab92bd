/*
 * Immutable holder for seven CPU counters plus a toString for logging. Every field is a boxed
 * Long, so any of them may be null. Values are stored exactly as passed to the constructor.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public final class BboxCpu implements APIData {

    public final Long total;
    public final Long user;
    public final Long nice;
    public final Long system;
    public final Long io;
    public final Long idle;
    public final Long irq;

    public BboxCpu(Long pTotal, Long pUser, Long pNice, Long pSystem, Long pIO, Long pIdle, Long pIRQ) {
        this.total = pTotal;
        this.user = pUser;
        this.nice = pNice;
        this.system = pSystem;
        this.io = pIO;
        this.idle = pIdle;
        this.irq = pIRQ;
    }

    @Override
    public String toString() {
        return "BboxCpu{" +
                "total=" + total +
                ", user=" + user +
                ", nice=" + nice +
                ", system=" + system +
                ", io=" + io +
                ", idle=" + idle +
                ", irq=" + irq +
                '}';
    }

}
