/*
 * Exposes the traffic figures both as public final fields and as getters, and acts as a
 * TimeSeriesStore.TimeRange through getStart and getEnd. equals and hashCode cover every field.
 * Two buckets are therefore equal only when all numbers, flags, strings, the generation and the
 * subscription id match.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Locale;

/**
 * An immutable record of one application's traffic over the time span from mBeginTimeStamp to
 * mEndTimeStamp.
 */
public class ApplicationVolumeKpiBucket implements KpiMarker, TimeSeriesStore.TimeRange {

    /**
     * ApplicationStatsMapper fills this from the PARSING_METHOD column.
     */
    public final int mUid;
    public final String mPackageName;
    public final String mAppVersion;
    public final String mAppName;
    /**
     * ApplicationStatsMapper stores the FOREGROUND column here.
     */
    public final int mState;
    public final int mRoaming;
    public final EQNetworkGeneration mGeneration;
    /**
     * No ordering between the begin and end timestamps is checked.
     */
    public final long mBeginTimeStamp;
    public final long mEndTimeStamp;
    public final long mDownloadedBytes;
    public final long mUploadedBytes;
    public final boolean mDataActivity;
    /**
     * Set independently of mState. The mapper derives it as mState equal to 0, but the constructor
     * does not enforce that link.
     */
    public final boolean mBackground;
    public final String mSubscriberId;
    /**
     * Boxed so that an unknown subscription can be null; equals and hashCode both handle the null
     * case.
     */
    public final Integer mSubscriptionId;

    /**
     * Stores each argument without validation.
     */
    public ApplicationVolumeKpiBucket(
            int uid,
            String packageName,
            String appVersion,
            String appName,
            int state,
            int roaming,
            EQNetworkGeneration generation,
            long beginTimeStamp,
            long endTimeStamp,
            long downloadedBytes,
            long uploadedBytes,
            boolean dataActivity,
            boolean background,
            String subscriberId,
            Integer subscriptionId) {
        mUid = uid;
        mPackageName = packageName;
        mAppVersion = appVersion;
        mAppName = appName;
        mState = state;
        mRoaming = roaming;
        mGeneration = generation;
        mBeginTimeStamp = beginTimeStamp;
        mEndTimeStamp = endTimeStamp;
        mDownloadedBytes = downloadedBytes;
        mUploadedBytes = uploadedBytes;
        mDataActivity = dataActivity;
        mBackground = background;
        mSubscriberId = subscriberId;
        mSubscriptionId = subscriptionId;
    }

    /** {@inheritDoc} */
    @Override
    public long getStart() {
        return mBeginTimeStamp;
    }

    /** {@inheritDoc} */
    @Override
    public long getEnd() {
        return mEndTimeStamp;
    }

    /**
     * Getter packageName
     *
     * @return The package of this application
     */
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Getter mAppName
     *
     * @return The name of this application
     */
    public String getAppName() {
        return mAppName;
    }

    /**
     * Getter mAppVersion
     *
     * @return The version of this application
     */
    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * Getter state
     *
     * @return The network state during this part of the application traffic
     */
    public int getState() {
        return mState;
    }

    /**
     * Getter roaming
     *
     * @return The roaming state during this part of the application traffic
     */
    public int getRoaming() {
        return mRoaming;
    }

    /**
     * Getter generation
     *
     * @return The network generation during this part of the application traffic
     */
    public EQNetworkGeneration getGeneration() {
        return mGeneration;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    public long getUploadedBytes() {
        return mUploadedBytes;
    }

    /**
     * Getter isDataActivity
     *
     * @return TRUE if there is data activity, FALSE otherwise
     */
    public boolean isDataActivity() {
        // The mapper sets this only when DATA_ACTIVITY equals 1; any other value gives false.
        return mDataActivity;
    }

    /**
     * Getter isBackground
     *
     * @return TRUE if the application is running in background during the traffic, FALSE otherwise
     */
    public boolean isBackground() {
        return mBackground;
    }

    /**
     * Getter uid
     *
     * @return The application uid
     */
    public int getUid() {
        return mUid;
    }

    /**
     * Getter subscriberId
     *
     * @return The IMSI during the tracked event
     */
    public String getSubscriberId() {
        // Null when the mapper finds no SUBSCRIBER_ID column.
        return mSubscriberId;
    }

    /**
     * Getter subscriptionId
     *
     * @return The subscription id during the tracked event
     */
    public Integer getSubscriptionId() {
        // May be null, unlike the primitive uid.
        return mSubscriptionId;
    }

    @Override
    public String toString() {
        // The timestamps are formatted with the French locale. mBackground and mUid are not
        // printed.
        return "ApplicationVolumeBucket{"
                + "mPackageName='"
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
                + ", mBeginTimeStamp="
                + TimestampUtils.formatDate(mBeginTimeStamp, Locale.FRENCH)
                + ", mEndTimeStamp="
                + TimestampUtils.formatDate(mEndTimeStamp, Locale.FRENCH)
                + ", mDownloadedBytes="
                + mDownloadedBytes
                + ", mUploadedBytes="
                + mUploadedBytes
                + ", mDataActivity="
                + mDataActivity
                + ", mSubscriberId="
                + mSubscriberId
                + ", mSubscriptionId="
                + mSubscriptionId
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        // Returns at once on the same reference, before any field comparison.
        if (this == o) return true;

        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // bucket.
        if (o == null || getClass() != o.getClass()) return false;

        // mPackageName, mAppName, mAppVersion and mSubscriberId are dereferenced without null
        // checks, so a null in any of them throws here. Only mSubscriptionId is compared in a
        // null-tolerant way.
        ApplicationVolumeKpiBucket that = (ApplicationVolumeKpiBucket) o;

        // The primitive fields are compared first, before the string comparisons.
        if (mUid != that.mUid) return false;
        if (mState != that.mState) return false;
        if (mRoaming != that.mRoaming) return false;
        if (mBeginTimeStamp != that.mBeginTimeStamp) return false;
        if (mEndTimeStamp != that.mEndTimeStamp) return false;
        if (mDownloadedBytes != that.mDownloadedBytes) return false;
        if (mUploadedBytes != that.mUploadedBytes) return false;
        if (mDataActivity != that.mDataActivity) return false;
        if (mBackground != that.mBackground) return false;
        if (!mPackageName.equals(that.mPackageName)) return false;
        if (!mAppName.equals(that.mAppName)) return false;
        if (!mAppVersion.equals(that.mAppVersion)) return false;
        // The generation is compared by reference, which is correct for an enum.
        if (mGeneration != that.mGeneration) return false;
        if (!mSubscriberId.equals(that.mSubscriberId)) return false;
        // If both subscription ids are null the result is true; if one is null and the other is 3
        // the result is false.
        return mSubscriptionId != null ? mSubscriptionId.equals(that.mSubscriptionId) : that.mSubscriptionId == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal buckets always hash equally. The same null
        // rules apply: a null string field, or a null mGeneration, throws here.
        int result = mUid;
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // field order affects the final value.
        result = 31 * result + mPackageName.hashCode();
        result = 31 * result + mAppName.hashCode();
        result = 31 * result + mAppVersion.hashCode();
        result = 31 * result + mState;
        result = 31 * result + mRoaming;
        // An enum's hashCode is its identity hash, so this value can change between runs, although
        // equal buckets still hash alike within one run.
        result = 31 * result + mGeneration.hashCode();
        // Each long field is folded to an int by XOR-ing its high and low 32 bits, the usual
        // Long.hashCode scheme.
        result = 31 * result + (int) (mBeginTimeStamp ^ (mBeginTimeStamp >>> 32));
        result = 31 * result + (int) (mEndTimeStamp ^ (mEndTimeStamp >>> 32));
        result = 31 * result + (int) (mDownloadedBytes ^ (mDownloadedBytes >>> 32));
        result = 31 * result + (int) (mUploadedBytes ^ (mUploadedBytes >>> 32));
        // Each boolean adds 1 or 0.
        result = 31 * result + (mDataActivity ? 1 : 0);
        result = 31 * result + (mBackground ? 1 : 0);
        result = 31 * result + mSubscriberId.hashCode();
        // A null subscription id adds 0, matching the null handling in equals.
        result = 31 * result + (mSubscriptionId != null ? mSubscriptionId.hashCode() : 0);
        return result;
    }
}
