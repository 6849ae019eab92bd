/*
 * Holds one immutable bucket of an application's traffic over a time range: package, name and
 * version, device state, roaming, network generation, screen and subscriber values, byte counts,
 * activity times, peak throughputs and percentile arrays. All values are set once by the
 * constructor and read back through getters or the public final fields. The
 * TimeSeriesStore.TimeRange interface sees the bucket only through getStart and getEnd, which
 * return the begin and end timestamps, and toString renders every value for logs.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Arrays;
import java.util.Date;

public class ApplicationVolumeBucket implements TimeSeriesStore.TimeRange {

    /**
     * Every field is public and final and is set only in the constructor, so reading a field
     * directly and reading it through its getter always give the same value.
     */
    public final int mParsingMethod;
    public final String mPackageName;
    public final String mAppName;
    public final String mAppVersion;
    public final int mState;
    public final int mRoaming;
    public final EQNetworkGeneration mGeneration;
    public final int mDataActivity;
    public final boolean mScreenOn;
    public final String mSubscriberId;
    public final long mUploadedBytes;
    public final long mDownloadedBytes;
    public final long mBeginTimeStamp;
    public final long mEndTimeStamp;
    public final long mUploadDataActivityTimeMillis;
    public final long mDownloadDataActivityTimeMillis;
    public final double mMaxThroughputDlKbps;
    public final double mMaxThroughputUlKbps;
    /**
     * Both percentile arrays are stored by reference and returned as-is, so a caller that writes
     * into the array it passed in, or into the one a getter returns, changes this bucket too.
     */
    public final int[] mDownloadPercentile;
    public final int[] mUploadPercentile;
    /**
     * Boxed, so it can hold null; getSubscriptionId returns it unchanged and toString prints
     * "null" in that case.
     */
    public final Integer mSubscriptionId;

    /**
     * The parameter order differs from the field order in several places, so callers must match
     * arguments by position with care; swapping two longs or two Strings still compiles.
     */
    public ApplicationVolumeBucket(int parsingMethod,
                            String packageName,
                            String appVersion,
                            String appName,
                            int state,
                            int roaming,
                            EQNetworkGeneration generation,
                            int dataActivity,
                            boolean screenOn,
                            String subscriberId,
                            long beginTimeStamp,
                            long endTimeStamp,
                            long downloadedBytes,
                            long uploadedBytes,
                            long uploadDataActivityTimeMillis,
                            long downloadDataActivityTimeMillis,
                            double maxThroughputDlKbps,
                            double maxThroughputUlKbps,
                            int[] downloadPercentile,
                            int[] uploadPercentile, Integer mSubscriptionId) {
        mParsingMethod = parsingMethod;
        mPackageName = packageName;
        // appVersion is the third parameter and appName the fourth, the reverse of how the fields
        // are declared.
        mAppVersion = appVersion;
        mAppName = appName;
        mState = state;
        mRoaming = roaming;
        mGeneration = generation;
        mDataActivity = dataActivity;
        mScreenOn = screenOn;
        mSubscriberId = subscriberId;
        mBeginTimeStamp = beginTimeStamp;
        mEndTimeStamp = endTimeStamp;
        // Downloaded bytes come before uploaded bytes in the parameter list, even though
        // mUploadedBytes is declared first.
        mDownloadedBytes = downloadedBytes;
        mUploadedBytes = uploadedBytes;
        // Upload activity time comes before download activity time here, the opposite of the byte
        // counts just above.
        mUploadDataActivityTimeMillis = uploadDataActivityTimeMillis;
        mDownloadDataActivityTimeMillis = downloadDataActivityTimeMillis;
        mMaxThroughputDlKbps = maxThroughputDlKbps;
        mMaxThroughputUlKbps = maxThroughputUlKbps;
        mDownloadPercentile = downloadPercentile;
        mUploadPercentile = uploadPercentile;
        // The parameter has the same name as the field, so this. is required; without it the
        // assignment would go to the parameter and the final field would stay unassigned, which
        // the compiler rejects.
        this.mSubscriptionId = mSubscriptionId;
    }

    public int getParsingMethod() {
        return mParsingMethod;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public int getState() {
        return mState;
    }

    public int getRoaming() {
        return mRoaming;
    }

    public EQNetworkGeneration getGeneration() {
        return mGeneration;
    }

    public int getDataActivity() {
        return mDataActivity;
    }

    public boolean isScreenOn() {
        return mScreenOn;
    }

    public String getSubscriberId() {
        return mSubscriberId;
    }

    /**
     * Together with getEnd, this is the only way the TimeRange interface reads a bucket's time
     * span.
     */
    @Override
    public long getStart() {
        return mBeginTimeStamp;
    }

    @Override
    public long getEnd() {
        return mEndTimeStamp;
    }

    public long getUploadedBytes() {
        return mUploadedBytes;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    public long getUploadDataActivityTimeMillis() {
        return mUploadDataActivityTimeMillis;
    }

    public long getDownloadDataActivityTimeMillis() {
        return mDownloadDataActivityTimeMillis;
    }

    public double getMaxThroughputDlKbps() {
        return mMaxThroughputDlKbps;
    }

    public double getMaxThroughputUlKbps() {
        return mMaxThroughputUlKbps;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getDownloadPercentile() {
        return mDownloadPercentile;
    }

    public int[] getUploadPercentile() {
        return mUploadPercentile;
    }

    public Integer getSubscriptionId() {
        return mSubscriptionId;
    }

    @Override
    public String toString() {
        // Timestamps are passed to Date, which reads them as milliseconds since the epoch and
        // prints them in the default time zone. The arrays go through Arrays.toString, so {10, 50}
        // prints as "[10, 50]" and a null array as "null".
        return "ApplicationVolumeBucket{"
                + "mParsingMethod="
                + mParsingMethod
                + ", mPackageName='"
                + mPackageName
                + '\''
                + ", mAppName='"
                + mAppName
                + '\''
                + ", mAppVersion='"
                + mAppVersion
                + '\''
                + ", mState="
                + mState
                + ", mRoaming="
                + mRoaming
                + ", mGeneration="
                + mGeneration
                + ", mDataActivity="
                + mDataActivity
                + ", mScreenOn="
                + mScreenOn
                + ", mSubscriberId='"
                + mSubscriberId
                + '\''
                + ", mBeginTimeStamp="
                + new Date(mBeginTimeStamp)
                + ", mEndTimeStamp="
                + new Date(mEndTimeStamp)
                + ", mDownloadedBytes="
                + mDownloadedBytes
                + ", mUploadedBytes="
                + mUploadedBytes
                + ", mUploadDataActivityTimeIsMillis="
                + mUploadDataActivityTimeMillis
                + ", mDownloadDataActivityTimeIsMillis="
                + mDownloadDataActivityTimeMillis
                + ", mMaxThroughputDlInKbps="
                + mMaxThroughputDlKbps
                + ", mMaxThroughputUlInKbps="
                + mMaxThroughputUlKbps
                + ", mDownloadPercentile="
                + Arrays.toString(mDownloadPercentile)
                + ", mUploadPercentile="
                + Arrays.toString(mUploadPercentile)
                + ", mSubscriptionId="
                + mSubscriptionId
                + '}';
    }
}
