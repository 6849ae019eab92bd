/*
 * Holds one application's traffic and usage figures for a period and exposes them through the
 * EQApplicationStatisticsData getters. Most getters return stored values directly. A few derive
 * their result: volumes sum the background and foreground bytes, throughputs are truncated to two
 * decimals, and getUseDuration subtracts the timestamps. Raw byte totals, screen-on volumes and
 * percentile arrays are kept apart from the background and foreground split and have their own
 * accessors.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.full.EQApplicationStatisticsData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Arrays;

/**
 * Immutable per-application usage record; the int arrays are kept by reference and returned as is.
 */
public class ApplicationStatisticsCubeModel implements KpiMarker, EQApplicationStatisticsData {

    /**
     * getDate returns this value, and getUseDuration subtracts it from the end timestamp.
     */
    private final long beginTimestamp;
    private final long endTimestamp;
    private final long uploadBackgroundBytes;
    private final long uploadForegroundBytes;
    /**
     * Raw totals that feed the average throughputs. They are separate from the background and
     * foreground fields that the volume getters sum.
     */
    private final long downloadBytes;
    private final long uploadBytes;
    private final long uploadVolumeInScreenOn;
    private final long downloadVolumeInScreenOn;
    private final String packageName;
    private final String appName;
    private final String appVersion;
    private final long downloadForegroundBytes;
    private final long downloadBackgroundBytes;
    private final int downloadActivityTime;
    private final int uploadActivityTime;
    /**
     * Stored as int and widened to long by getTotalUseDuration.
     */
    private final int totalUseDuration;
    private final int launches;
    private final int roaming;
    private final EQNetworkGeneration technologyNetwork;
    private final String subscriberId;
    private final int subscriptionId;
    private final int[] usagePercentile;
    /**
     * Peak throughputs are stored exactly as given and are truncated only when read.
     */
    private final double maxDownloadThroughputKbps;
    private final double maxUploadThroughputKbps;
    private final int[] downloadPercentile;
    private final int[] uploadPercentile;
    /**
     * Only getParserMethod and toString read this field.
     */
    private final int parserMethod;

    /**
     * Each argument is stored as given. The downloaded and uploaded background and foreground
     * parameters map onto the matching byte fields. The parameter order differs from the field
     * order, so callers must follow the signature closely.
     */
    public ApplicationStatisticsCubeModel(int parserMethod, final String packageName, final String appName,
                                 final String appVersion, final int roaming,
                                 final EQNetworkGeneration technologyNetwork,
                                 final long beginTimestamp, final long endTimestamp,
                                 final String subscriberId, final int subscriptionId,
                                 final long downloadedBackgroundBytes,
                                 final long uploadedBackgroundBytes, final long downloadedForegroundBytes,
                                 final long uploadedForegroundBytes, final int useDuration,
                                 final int launches, final int[] usagePercentile, final int downloadActivityTime,
                                  final int uploadActivityTime, final long downloadBytes, final long uploadBytes, final long downloadVolumeInScreenOn, final long uploadVolumeInScreenOn,
                                  final double maxDownloadThroughputKbps, final double maxUploadThroughputKbps, final int[] downloadPercentile, final int[] uploadPercentile) {
        this.parserMethod =  parserMethod;
        this.packageName =  packageName;
        this.appName = appName;
        this.appVersion =  appVersion;
        this.roaming =  roaming;
        this.technologyNetwork = technologyNetwork;
        this.beginTimestamp =  beginTimestamp;
        this.endTimestamp =  endTimestamp;
        this.subscriberId =  subscriberId;
        this.subscriptionId =  subscriptionId;
        this.downloadBackgroundBytes =  downloadedBackgroundBytes;
        this.uploadBackgroundBytes =  uploadedBackgroundBytes;
        this.downloadForegroundBytes =  downloadedForegroundBytes;
        this.uploadForegroundBytes =  uploadedForegroundBytes;
        this.totalUseDuration =  useDuration;
        this.launches = launches;
        this.usagePercentile =  usagePercentile;
        this.downloadActivityTime =  downloadActivityTime;
        this.uploadActivityTime =  uploadActivityTime;
        this.downloadBytes =  downloadBytes;
        this.uploadBytes =  uploadBytes;
        this.downloadVolumeInScreenOn =  downloadVolumeInScreenOn;
        this.uploadVolumeInScreenOn =  uploadVolumeInScreenOn;
        this.maxDownloadThroughputKbps =  maxDownloadThroughputKbps;
        this.maxUploadThroughputKbps =  maxUploadThroughputKbps;
        this.downloadPercentile =  downloadPercentile;
        this.uploadPercentile =  uploadPercentile;
    }

    /**
     * Truncates toward zero rather than rounding, e.g. 3.456 becomes 3.45 and -1.239 becomes
     * -1.23.
     */
    private float roundToTwoDecimals(float value) {
        // A NaN input casts to 0. Products beyond the int range saturate: 30,000,000 times 100 is
        // cut to 2,147,483,647, which gives about 21,474,836.
        return ((int) (value * 100)) / 100f;
    }

    /**
     * Raw upload total used for the upload average throughput; it is not the background plus
     * foreground sum.
     */
    public long getUploadBytes() {
        return uploadBytes;
    }

    public int[] getDownloadPercentile() {
        return downloadPercentile;
    }

    /**
     * Returns the same field as getDownloadVolumeInScreenOn.
     */
    public long getScreenOnDownloadVolume() {
        return downloadVolumeInScreenOn;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    /**
     * Span between the begin and end timestamps, distinct from getTotalUseDuration, which returns
     * the stored use duration.
     */
    public long getUseDuration() {
        // For example, begin 1,000 and end 61,000 give 60,000.
        return endTimestamp - beginTimestamp;
    }

    public int getParserMethod() {
        return parserMethod;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public int[] getUploadPercentile() {
        return uploadPercentile;
    }

    /**
     * Returns the same field as getUploadVolumeInScreenOn.
     */
    public long getScreenOnUploadVolume() {
        return uploadVolumeInScreenOn;
    }

    public int[] getUsagePercentile() {
        return usagePercentile;
    }

    @Override
    public long getActivityTime() {
        // Returns only the download activity time; the upload activity time is not included.
        return downloadActivityTime;
    }

    @Override
    public String getApplicationName() {
        return appName;
    }

    @Override
    public String getApplicationPackageName() {
        return packageName;
    }

    @Override
    public String getApplicationVersion() {
        return appVersion;
    }

    @Override
    public long getDate() {
        // The period start is used as the record date.
        return beginTimestamp;
    }

    @Override
    public int getDownloadActivityTime() {
        return downloadActivityTime;
    }

    @Override
    public float getDownloadAverageThroughput() {
        // Throughput is computed from the total download bytes and the download activity time,
        // then cut to two decimals.
        float result = Double.valueOf(NumericUtils.bitsPerSecondDouble(downloadBytes, (long) downloadActivityTime)).floatValue();
        // For example, a computed 1234.5678 becomes 123456.78 after multiplying by 100, 123456
        // after the cast, and 1234.56 in the end.
        return roundToTwoDecimals(result);
    }

    @Override
    public float getDownloadMaximumThroughput() {
        // The stored peak is narrowed to float and then truncated, so 812.999 is returned as
        // 812.99.
        return roundToTwoDecimals(Double.valueOf(maxDownloadThroughputKbps).floatValue());
    }

    @Override
    public long getDownloadVolume() {
        // Background plus foreground bytes; this can differ from downloadBytes, which is stored
        // separately.
        return downloadBackgroundBytes + downloadForegroundBytes;
    }

    @Override
    public long getDownloadVolumeInBackground() {
        return downloadBackgroundBytes;
    }

    @Override
    public long getDownloadVolumeInForeground() {
        return downloadForegroundBytes;
    }

    @Override
    public long getDownloadVolumeInScreenOn() {
        return downloadVolumeInScreenOn;
    }

    @Override
    public int getLaunches() {
        return launches;
    }

    @Override
    public int getRoaming() {
        return roaming;
    }

    @Override
    public EQNetworkGeneration getTechnologyNetwork() {
        return technologyNetwork;
    }

    @Override
    public long getTotalUseDuration() {
        return totalUseDuration;
    }

    @Override
    public long getTotalVolume() {
        // Sum of background and foreground volumes in both directions, not of the downloadBytes
        // and uploadBytes fields.
        return getUploadVolume() + getDownloadVolume();
    }

    @Override
    public int getUploadActivityTime() {
        return uploadActivityTime;
    }

    @Override
    public float getUploadAverageThroughput() {
        // Same computation as the download side, using upload bytes and upload activity time.
        float result = Double.valueOf(NumericUtils.bitsPerSecondDouble(uploadBytes, (long) uploadActivityTime)).floatValue();
        return roundToTwoDecimals(result);
    }

    @Override
    public float getUploadMaximumThroughput() {
        return roundToTwoDecimals(Double.valueOf(maxUploadThroughputKbps).floatValue());
    }

    @Override
    public long getUploadVolume() {
        // Sums the background and foreground upload bytes without uploadBytes, so 300 background
        // and 700 foreground give 1,000.
        return uploadBackgroundBytes + uploadForegroundBytes;
    }

    @Override
    public long getUploadVolumeInBackground() {
        return uploadBackgroundBytes;
    }

    @Override
    public long getUploadVolumeInForeground() {
        return uploadForegroundBytes;
    }

    @Override
    public long getUploadVolumeInScreenOn() {
        return uploadVolumeInScreenOn;
    }

    @Override
    public String toString() {
        // Labels use the m-prefixed names, so log output keys differ from the field names.
        return "ApplicationStatisticsCubeModel{" +
                "mParserMethod=" + parserMethod +
                ", mPackageName='" + packageName + '\'' +
                ", mAppName='" + appName + '\'' +
                ", mAppVersion='" + appVersion + '\'' +
                ", mRoaming=" + roaming +
                ", mGeneration=" + technologyNetwork +
                ", mSubscriberId=" + subscriberId +
                ", mSubscriptionId=" + subscriptionId +
                ", mBeginTimeStamp=" + beginTimestamp +
                ", mDownloadedBackgroundBytes=" + downloadBackgroundBytes +
                ", mUploadedBackgroundBytes=" + uploadBackgroundBytes +
                ", mDownloadedForegroundBytes=" + downloadForegroundBytes +
                ", mUploadedForegroundBytes=" + uploadForegroundBytes +
                ", mUsageDuration=" + totalUseDuration +
                ", mLaunches=" + launches +
                ", mUsagePercentile=" + Arrays.toString(usagePercentile) +
                ", mMaxThroughputDlInKbps=" + maxDownloadThroughputKbps +
                ", mMaxThroughputUlInKbps=" + maxUploadThroughputKbps +
                ", mDownloadPercentile=" + Arrays.toString(downloadPercentile) +
                ", mUploadPercentile=" + Arrays.toString(uploadPercentile) +
                '}';
    }

    /**
     * Raw download total that feeds getDownloadAverageThroughput; it is not the background plus
     * foreground sum that getDownloadVolume returns.
     */
    public long getDownloadBytes() {
        return downloadBytes;
    }
}
