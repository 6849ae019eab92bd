package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Identity and uptime of the gateway. Numeric fields are boxed and can be null.
 */
public final class BboxInfo implements APIData {

    public final String mSerialNumber;
    public final String mModel;
    public final String mFirmwareVersion;
    /**
     * Boxed Integer, so it can be null when the value was missing.
     */
    public final Integer mUptime;
    public final Integer mNumberOfBoots;

    public BboxInfo(String pSerialNumber, String pModel, String pFirmwareVersion, Integer pUptime, Integer pNumberOfBoots) {
        this.mSerialNumber = pSerialNumber;
        this.mModel = pModel;
        this.mFirmwareVersion = pFirmwareVersion;
        this.mUptime = pUptime;
        this.mNumberOfBoots = pNumberOfBoots;
    }

    @Override
    public String toString() {
        return "BboxInfo{" +
                "mSerialNumber='" + mSerialNumber + '\'' +
                ", mModel='" + mModel + '\'' +
                ", mFirmwareVersion='" + mFirmwareVersion + '\'' +
                ", mUptime=" + mUptime +
                ", mNumberOfBoots=" + mNumberOfBoots +
                '}';
    }

}
