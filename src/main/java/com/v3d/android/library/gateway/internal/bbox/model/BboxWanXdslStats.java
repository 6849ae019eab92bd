package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Error counters taken from JSON ints and stored widened to long, so values above
 * Integer.MAX_VALUE cannot occur here.
 */
public final class BboxWanXdslStats implements APIData {
    public final long mLocalFEC;
    public final long mRemoteFEC;
    public final long mLocalCRC;
    public final long mRemoteCRC;
    public final long mLocalHEC;
    public final long mRemoteHEC;

    /**
     * Parameters pair local and remote for each counter in FEC, CRC, HEC order, matching the
     * parser's call.
     */
    public BboxWanXdslStats(int localFec, int remoteFec, int localCrc, int remoteCrc, int localHec, int remoteHec) {
        this.mLocalFEC = localFec;
        this.mRemoteFEC = remoteFec;
        this.mLocalCRC = localCrc;
        this.mRemoteCRC = remoteCrc;
        this.mLocalHEC = localHec;
        this.mRemoteHEC = remoteHec;
    }

    @Override
    public String toString() {
        return "BboxWanXdslStats{" +
                "mLocalFEC=" + mLocalFEC +
                ", mRemoteFEC=" + mRemoteFEC +
                ", mLocalCRC=" + mLocalCRC +
                ", mRemoteCRC=" + mRemoteCRC +
                ", mLocalHEC=" + mLocalHEC +
                ", mRemoteHEC=" + mRemoteHEC +
                '}';
    }
}
