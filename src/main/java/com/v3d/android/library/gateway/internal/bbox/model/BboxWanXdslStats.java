/*
 * Immutable holder for the six xDSL error counters produced by WanXdslStatsApi.parseStats. The
 * counters are stored as long, though the constructor accepts only int.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public final class BboxWanXdslStats implements APIData {
    public final long localFec;
    public final long remoteFec;
    public final long localCrc;
    public final long remoteCrc;
    public final long localHec;
    public final long remoteHec;

    /**
     * Each int argument is widened to the matching long field. Positional order is local then
     * remote, for FEC, CRC and HEC.
     */
    public BboxWanXdslStats(int localFec, int remoteFec, int localCrc, int remoteCrc, int localHec, int remoteHec) {
        this.localFec = localFec;
        this.remoteFec = remoteFec;
        this.localCrc = localCrc;
        this.remoteCrc = remoteCrc;
        this.localHec = localHec;
        this.remoteHec = remoteHec;
    }

    @Override
    public String toString() {
        return "BboxWanXdslStats{" +
                "localFec=" + localFec +
                ", remoteFec=" + remoteFec +
                ", localCrc=" + localCrc +
                ", remoteCrc=" + remoteCrc +
                ", localHec=" + localHec +
                ", remoteHec=" + remoteHec +
                '}';
    }
}
