/*
 * Immutable holder of one reading of a Bbox xDSL line. It is filled once through the constructor
 * and read through public final fields, and carries no logic beyond its text form.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * xDSL line of a Bbox: modulation, synchronisation count, and per direction the interleave delay,
 * noise, G.INP, power, bit rate and attenuation.
 */
public final class ConnectivityInfo implements APIData {

    public final String modulation;
    public final int syncCount;
    public final int downInterleaveDelay;
    public final int downNoise;
    public final int downGinp;
    public final int downPower;
    public final int downBitrates;
    public final int downAttenuation;
    public final int upInterleaveDelay;
    public final int upNoise;
    public final int upGinp;
    public final int upPower;
    public final int upBitrates;
    public final int upAttenuation;

    /**
     * Arguments come in a fixed order: modulation and sync count, then the six downstream values,
     * then the six upstream values in the same order. Swapping two ints still compiles, so callers
     * must keep that order.
     */
    public ConnectivityInfo(String modulation, int syncCount,
                            int downInterleaveDelay, int downNoise, int downGinp, int downPower, int downBitrates, int downAttenuation,
                            int upInterleaveDelay, int upNoise, int upGinp, int upPower, int upBitrates, int upAttenuation) {
        this.modulation = modulation;
        this.syncCount = syncCount;
        this.downInterleaveDelay = downInterleaveDelay;
        this.downNoise = downNoise;
        this.downGinp = downGinp;
        this.downPower = downPower;
        this.downBitrates = downBitrates;
        this.downAttenuation = downAttenuation;
        this.upInterleaveDelay = upInterleaveDelay;
        this.upNoise = upNoise;
        this.upGinp = upGinp;
        this.upPower = upPower;
        this.upBitrates = upBitrates;
        this.upAttenuation = upAttenuation;
    }

    @Override
    public String toString() {
        // Only modulation, sync count and the two bit rates appear in the text, so noise, G.INP,
        // power, interleave delay and attenuation do not show in logs.
        return "ConnectivityInfo{modulation=" + modulation + ", syncCount=" + syncCount
                + ", down=" + downBitrates + ", up=" + upBitrates + '}';
    }
}
