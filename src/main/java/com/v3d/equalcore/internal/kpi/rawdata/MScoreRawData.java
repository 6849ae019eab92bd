/*
 * Immutable sample of a MeasureScore transfer test: timestamp, instant throughput, bytes, activity
 * times, network generation, server URL and server-selection status, all fixed once by the
 * constructor. The Scoring, Shooter and Shooter UDP subclasses add only progress step constants,
 * so each getter returns the stored value, except getURL, which parses the stored string on every
 * call.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Raw object to store MeasureScore test information.
 */
@SuppressWarnings("WeakerAccess")
public abstract class MScoreRawData extends EQRawDataBase
{

    /**
     * Given by the caller and not computed here from bytes and activity time, so nothing keeps it
     * consistent with those two values.
     */
    private final double mInstantThroughput;
    private final long mBytesTransfered;
    private final long mActivityTime;
    private final long mTimestamp;
    /**
     * Kept apart from mActivityTime; the class sets no relation between the two durations.
     */
    private final long mTotalActivityTime;
    private final int mServerSelectionStatus;
    /**
     * Kept as the raw string; turning it into a URL waits until getURL is called.
     */
    @Nullable
    private final String mURL;
    @NonNull
    private final EQNetworkDetailedGeneration mTechno;



    /**
     * The argument order starts with the timestamp, unlike the field order; the subclasses forward
     * their arguments in this same order.
     */
    public MScoreRawData(long timestamp,double instantThroughput,
                         long bytesTransfered,
                         long activityTime,
                         long totalActivityTime,
                         @NonNull final EQNetworkDetailedGeneration techno,
                         final @Nullable String url,
                         int serverSelectionStatus)
    {
        this.mInstantThroughput = instantThroughput;
        this.mBytesTransfered = bytesTransfered;
        this.mActivityTime = activityTime;
        this.mTimestamp = timestamp;
        this.mTotalActivityTime = totalActivityTime;
        this.mTechno = techno;
        this.mURL = url;
        this.mServerSelectionStatus = serverSelectionStatus;
    }

    public long getActivityTime()
    {
        return mActivityTime;
    }

    public long getBytesTransfered()
    {
        return mBytesTransfered;
    }

    public double getInstantThroughput()
    {
        return mInstantThroughput;
    }

    public int getServerSelectionStatus() {
        return mServerSelectionStatus;
    }

    @NonNull
    public EQNetworkDetailedGeneration getTechno() {
        return mTechno;
    }

    @Override
    public int getId() {
        return 0;
    }

    public long getTimestamp()
    {
        return mTimestamp;
    }

    public long getTotalActivityTime()
    {
        return mTotalActivityTime;
    }


    @Override
    public String toString() {
        return "MScoreRawData{" +
                "mInstantThroughput=" + mInstantThroughput +
                ", mBytesTransfered=" + mBytesTransfered +
                ", mActivityTime=" + mActivityTime +
                ", mTimestamp=" + mTimestamp +
                ", mTotalActivityTime=" + mTotalActivityTime +
                ", mServerSelectionStatus=" + mServerSelectionStatus +
                ", mURL='" + mURL + '\'' +
                ", mTechno=" + mTechno +
                '}';
    }

    /**
     * Builds a new URL object on each call instead of caching one; a string that cannot be parsed
     * gives null instead of an exception.
     */
    @Nullable
    public URL getURL()
    {
        try {
            return new URL(mURL);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
