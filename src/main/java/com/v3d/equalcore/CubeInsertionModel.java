/*
 * Captures one application's traffic and usage figures for a time window as an immutable
 * KpiMarker. A Builder assembles it from one of four sources: a volume bucket, a usage bucket, a
 * volume-change event or a usage-change event. Each with* method overwrites only the fields its
 * source carries, so untouched fields keep the Builder defaults or whatever an earlier call set,
 * and two calls in a row merge their fields. build hands every Builder field positionally to the
 * constructor, and toString renders the window's timestamps through TimestampUtils.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.events.EQUsagePerApplicationChanged;
import com.v3d.equalcore.internal.provider.events.EQVolumePerApplicationChanged;

import java.util.Arrays;
import java.util.Locale;

/**
 * Implements KpiMarker, so an instance can be handed to code that takes a KpiMarker.
 */
public class CubeInsertionModel implements KpiMarker {
    public final String mAppName;
    public final String mAppVersion;
    public final long mBeginTimeStamp;
    public final boolean mDataActivity;
    public final long mDownloadDataActivityTimeInMillis;
    public final int[] mDownloadPercentile;
    public final long mDownloadedBytes;
    public final long mEndTimeStamp;
    public final EQNetworkGeneration mGeneration;
    public final double mMaxThroughputDlInKbps;
    public final double mMaxThroughputUlInKbps;
    public final String mPackageName;
    public final int mParsingMethod;
    public final int mRoaming;
    public final boolean mScreenOn;
    public final int mState;
    public final String mSubscriberId;
    /**
     * Boxed Integer, so it is null when the Builder was never given a subscription id.
     */
    public final Integer mSubscriptionId;
    public final long mUploadDataActivityTimeInMillis;
    public final int[] mUploadPercentile;
    public final long mUploadedBytes;
    public final int mUsageLaunches;
    public final int[] mUsagePercentile;
    public final int mUseDuration;

    /**
     * Stores each argument as given; the three percentile arrays are kept by reference rather than
     * copied, so a caller that later writes into one of them changes this model and every getter
     * that returns it.
     */
    public CubeInsertionModel(int parsingMethod, String packageName, String appName, String appVersion, int state, int roaming, EQNetworkGeneration generation, long beginTimeStamp, long endTimeStamp, long downloadedBytes, long uploadedBytes, int useDuration, int launches, int[] usagePercentile, boolean dataActivity, boolean screenOn, long uploadDataActivityTimeInMillis, long downloadDataActivityTimeInMillis, double maxThroughputDlInKbps, double maxThroughputUlInKbps, int[] downloadPercentile, int[] uploadPercentile, String subscriberId, Integer subscriptionId) {
        this.mParsingMethod = parsingMethod;
        this.mPackageName = packageName;
        this.mAppName = appName;
        this.mAppVersion = appVersion;
        this.mState = state;
        this.mRoaming = roaming;
        this.mGeneration = generation;
        this.mBeginTimeStamp = beginTimeStamp;
        this.mEndTimeStamp = endTimeStamp;
        this.mDownloadedBytes = downloadedBytes;
        this.mUploadedBytes = uploadedBytes;
        this.mUseDuration = useDuration;
        this.mUsageLaunches = launches;
        this.mUsagePercentile = usagePercentile;
        this.mDataActivity = dataActivity;
        this.mScreenOn = screenOn;
        this.mUploadDataActivityTimeInMillis = uploadDataActivityTimeInMillis;
        this.mDownloadDataActivityTimeInMillis = downloadDataActivityTimeInMillis;
        this.mMaxThroughputDlInKbps = maxThroughputDlInKbps;
        this.mMaxThroughputUlInKbps = maxThroughputUlInKbps;
        this.mDownloadPercentile = downloadPercentile;
        this.mUploadPercentile = uploadPercentile;
        this.mSubscriberId = subscriberId;
        this.mSubscriptionId = subscriptionId;
    }

    public int getParsingMethod() {
        return this.mParsingMethod;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public String getAppName() {
        return this.mAppName;
    }

    public String getAppVersion() {
        return this.mAppVersion;
    }

    public int getState() {
        return this.mState;
    }

    public int getRoaming() {
        return this.mRoaming;
    }

    public EQNetworkGeneration getGeneration() {
        return this.mGeneration;
    }

    public long getBeginTimestamp() {
        return this.mBeginTimeStamp;
    }

    public long getEndTimestamp() {
        return this.mEndTimeStamp;
    }

    public long getUploadedBytes() {
        return this.mUploadedBytes;
    }

    public long getDownloadedBytes() {
        return this.mDownloadedBytes;
    }

    public int getUseDuration() {
        return this.mUseDuration;
    }

    public int getLaunches() {
        return this.mUsageLaunches;
    }

    public int[] getUsagePercentile() {
        return this.mUsagePercentile;
    }

    public boolean isDataActivity() {
        return this.mDataActivity;
    }

    public long getUploadDataActivityTimeInMillis() {
        return this.mUploadDataActivityTimeInMillis;
    }

    public long getDownloadDataActivityTimeInMillis() {
        return this.mDownloadDataActivityTimeInMillis;
    }

    public double getMaxThroughputDlInKbps() {
        return this.mMaxThroughputDlInKbps;
    }

    public double getMaxThroughputUlInKbps() {
        return this.mMaxThroughputUlInKbps;
    }

    public int[] getDownloadPercentile() {
        return this.mDownloadPercentile;
    }

    public int[] getUploadPercentile() {
        return this.mUploadPercentile;
    }

    public String getSubscriberId() {
        return this.mSubscriberId;
    }

    public Integer getSubscriptionId() {
        return this.mSubscriptionId;
    }

    public boolean isScreenOn() {
        return this.mScreenOn;
    }

    @Override
    public String toString() {
        // Timestamps are rendered with TimestampUtils.formatDate under Locale.FRENCH rather than
        // as raw milliseconds, and Arrays.toString prints "null" for a missing percentile array
        // instead of throwing.
        return "CubeInsertionModel{mParsingMethod=" + this.mParsingMethod + ", mPackageName='" + this.mPackageName + "', mAppName='" + this.mAppName + "', mAppVersion='" + this.mAppVersion + "', mState=" + this.mState + ", mRoaming=" + this.mRoaming + ", mGeneration=" + this.mGeneration + ", mBeginTimeStamp=" + TimestampUtils.formatDate(this.mBeginTimeStamp, Locale.FRENCH) + ", mEndTimeStamp=" + TimestampUtils.formatDate(this.mEndTimeStamp, Locale.FRENCH) + ", mDownloadedBytes=" + this.mDownloadedBytes + ", mUploadedBytes=" + this.mUploadedBytes + ", mUseDuration=" + this.mUseDuration + ", mLaunches=" + this.mUsageLaunches + ", mUsagePercentile=" + Arrays.toString(this.mUsagePercentile) + ", mDataActivity=" + this.mDataActivity + ", mScreenOn=" + this.mScreenOn + ", mUploadDataActivityTimeInMillis=" + this.mUploadDataActivityTimeInMillis + ", mDownloadDataActivityTimeInMillis=" + this.mDownloadDataActivityTimeInMillis + ", mMaxThroughputDlInKbps=" + this.mMaxThroughputDlInKbps + ", mMaxThroughputUlInKbps=" + this.mMaxThroughputUlInKbps + ", mDownloadPercentile=" + Arrays.toString(this.mDownloadPercentile) + ", mUploadPercentile=" + Arrays.toString(this.mUploadPercentile) + ", mSubscriberId='" + this.mSubscriberId + '\'' + ", mSubscriptionId=" + this.mSubscriptionId + '}';
    }

    /**
     * Collects values across one or more with* calls; each call returns this, so calls chain
     * before build.
     */
    public static final class Builder {
        public String mAppName;
        public String mAppVersion;
        public long mBeginTimeStamp;
        public boolean mDataActivity = false;
        public long mDownloadDataActivityTimeInMillis = 0;
        /**
         * Starts as nine zeros and stays that way unless withRecord replaces it. The upload array
         * behaves the same way. The usage array starts as six zeros and is replaced only by the
         * two usage methods.
         */
        public int[] mDownloadPercentile = new int[9];
        public long mDownloadedBytes = 0;
        public long mEndTimeStamp;
        public EQNetworkGeneration mGeneration;
        public int mLaunches = 0;
        public double mMaxThroughputDlInKbps = 0.0d;
        public double mMaxThroughputUlInKbps = 0.0d;
        public String mPackageName;
        /**
         * Stays -1 unless withRecord copies the bucket's method or withUsageEntry sets 3;
         * withVolumeChange and withUsageChange do not touch it.
         */
        public int mParsingMethod = -1;
        public boolean mScreenOn = false;
        public int mUseDuration = 0;
        public long mUploadDataActivityTimeInMillis = 0;
        public int[] mUploadPercentile = new int[9];
        public long mUploadedBytes = 0;
        public int[] mUsagePercentileValues = new int[6];
        /**
         * Set only by the constructor and copied unchanged into every model built, whichever
         * source filled the other fields.
         */
        public final String mSubscriberId;
        public Integer mSubscriptionId;
        /**
         * mRoaming and mState have no initializer, so both stay 0 until a with* method sets them.
         */
        public int mRoaming;

        public int mState;

        public Builder(String subscriberId) {
            this.mSubscriberId = subscriberId;
        }

        /**
         * Copies every volume-related field from the bucket, including throughput, percentiles and
         * activity timings; usage duration, launches and the usage percentile array keep their
         * previous values.
         */
        public Builder withRecord(ApplicationVolumeBucket application_volume) {
            this.mParsingMethod = application_volume.getParsingMethod();
            this.mAppVersion = application_volume.getAppVersion();
            this.mAppName = application_volume.getAppName();
            this.mPackageName = application_volume.getPackageName();
            this.mState = application_volume.getState();
            this.mRoaming = application_volume.getRoaming();
            this.mGeneration = application_volume.getGeneration();
            this.mBeginTimeStamp = application_volume.getStart();
            this.mEndTimeStamp = application_volume.getEnd();
            this.mDownloadedBytes = application_volume.getDownloadedBytes();
            this.mUploadedBytes = application_volume.getUploadedBytes();
            this.mMaxThroughputDlInKbps = application_volume.getMaxThroughputDlKbps();
            this.mMaxThroughputUlInKbps = application_volume.getMaxThroughputUlKbps();
            // Replaces the default arrays with the bucket's own arrays by reference, so a null
            // array from the bucket becomes null in the model.
            this.mDownloadPercentile = application_volume.getDownloadPercentile();
            this.mUploadPercentile = application_volume.getUploadPercentile();
            // Data activity becomes true only when the bucket reports exactly 2; every other
            // value, including 0 and 1, gives false.
            this.mDataActivity = application_volume.getDataActivity() == 2;
            this.mScreenOn = application_volume.isScreenOn();
            this.mDownloadDataActivityTimeInMillis = application_volume.getDownloadDataActivityTimeMillis();
            this.mUploadDataActivityTimeInMillis = application_volume.getUploadDataActivityTimeMillis();
            this.mSubscriptionId = application_volume.getSubscriptionId();
            return this;
        }

        /**
         * Fills identity, window and usage figures. State is forced to 2 and parsing method to 3
         * whatever the bucket holds, while byte counts, throughput and subscription id keep their
         * previous values.
         */
        public Builder withUsageEntry(ApplicationUsageBucket application_usage) {
            this.mAppVersion = application_usage.getAppVersion();
            this.mAppName = application_usage.getAppName();
            this.mPackageName = application_usage.getPackageName();
            this.mState = 2;
            this.mRoaming = application_usage.getRoaming();
            this.mGeneration = application_usage.getGeneration();
            this.mBeginTimeStamp = application_usage.getStart();
            this.mEndTimeStamp = application_usage.getEnd();
            this.mUseDuration = application_usage.getUseDuration();
            this.mLaunches = application_usage.getLaunches();
            // The bucket's throughput samples go into the usage percentile slot, which reaches the
            // model as mUsagePercentile.
            this.mUsagePercentileValues = application_usage.getThroughputSamples();
            this.mParsingMethod = 3;
            return this;
        }

        /**
         * Copies identity, state, roaming, generation, window, byte volumes and subscription id
         * from the event; throughput, percentiles, data activity and screen state keep their
         * defaults unless another call sets them.
         */
        public Builder withVolumeChange(EQVolumePerApplicationChanged volumePerApplicationChanged) {
            this.mAppVersion = volumePerApplicationChanged.getApplicationVersion();
            this.mAppName = volumePerApplicationChanged.getApplicationName();
            this.mPackageName = volumePerApplicationChanged.getPackageName();
            this.mState = volumePerApplicationChanged.getState();
            this.mRoaming = volumePerApplicationChanged.getRoaming();
            this.mGeneration = volumePerApplicationChanged.getGeneration();
            this.mBeginTimeStamp = volumePerApplicationChanged.getBeginTimestampInMillis();
            this.mEndTimeStamp = volumePerApplicationChanged.getEndTimestampInMillis();
            this.mDownloadedBytes = volumePerApplicationChanged.getDownloadVolume();
            this.mUploadedBytes = volumePerApplicationChanged.getUploadVolume();
            this.mSubscriptionId = volumePerApplicationChanged.getSubscriptionId();
            return this;
        }

        /**
         * Like withUsageEntry, this forces state to 2, but it leaves the parsing method and
         * subscription id untouched. A Builder used only with this method therefore builds a model
         * with parsing method -1 and a null subscription id.
         */
        public Builder withUsageChange(EQUsagePerApplicationChanged usagePerApplicationChanged) {
            this.mAppVersion = usagePerApplicationChanged.getApplicationVersion();
            this.mAppName = usagePerApplicationChanged.getApplicationName();
            this.mPackageName = usagePerApplicationChanged.getPackageName();
            this.mState = 2;
            this.mRoaming = usagePerApplicationChanged.getRoaming();
            this.mGeneration = usagePerApplicationChanged.getGeneration();
            this.mBeginTimeStamp = usagePerApplicationChanged.getBeginTimestampInMillis();
            this.mEndTimeStamp = usagePerApplicationChanged.getEndTimestampInMillis();
            this.mUseDuration = usagePerApplicationChanged.getUseDuration();
            this.mLaunches = usagePerApplicationChanged.getLaunches();
            this.mUsagePercentileValues = usagePerApplicationChanged.getUsagePercentile();
            return this;
        }

        /**
         * Arguments are positional and several neighbours share a type (the two timestamps, the
         * two byte counts, the two activity timings), so swapping two of them here or in the
         * constructor compiles but mixes values; mLaunches lands in mUsageLaunches and
         * mUsagePercentileValues in mUsagePercentile.
         */
        public CubeInsertionModel build() {
            return new CubeInsertionModel(this.mParsingMethod, this.mPackageName, this.mAppName, this.mAppVersion, this.mState, this.mRoaming, this.mGeneration, this.mBeginTimeStamp, this.mEndTimeStamp, this.mDownloadedBytes, this.mUploadedBytes, this.mUseDuration, this.mLaunches, this.mUsagePercentileValues, this.mDataActivity, this.mScreenOn, this.mUploadDataActivityTimeInMillis, this.mDownloadDataActivityTimeInMillis, this.mMaxThroughputDlInKbps, this.mMaxThroughputUlInKbps, this.mDownloadPercentile, this.mUploadPercentile, this.mSubscriberId, this.mSubscriptionId);
        }
    }
}
