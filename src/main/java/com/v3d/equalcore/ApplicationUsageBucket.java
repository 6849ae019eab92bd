/*
 * Holds one app's usage over a time span for one network generation, roaming value and subscriber
 * id, with a launch count, a use duration and throughput samples. All fields are final and set
 * once. getStart and getEnd expose the span so a TimeSeriesStore can treat the bucket as a time
 * range. toString prints both ends as dates in the French locale.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Locale;

public class ApplicationUsageBucket implements TimeSeriesStore.TimeRange {

    public final String packageName;

    public final String appName;

    public final String appVersion;

    public final long endTimeStamp;

    public final int roaming;

    public final EQNetworkGeneration generation;

    public final long beginTimeStamp;

    public final int launches;

    public final int useDuration;

    /**
     * Stored and returned as the same array reference, so changes made through
     * getThroughputSamples show up in this bucket.
     */
    public final int[] throughputSamples;

    public final String subscriberId;


    /**
     * Parameter order differs from field order: the begin time comes after roaming and generation,
     * then the end time.
     */
    public ApplicationUsageBucket(
            String packageName,
            String appName,
            String appVersion,
            int roaming,
            EQNetworkGeneration generation,
            long beginTimeStamp,
            long endTimeStamp,
            int launches,
            int useDuration,
            int[] throughputSamples,
            String subscriberId) {
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
        this.endTimeStamp = endTimeStamp;
        this.roaming = roaming;
        this.generation = generation;
        this.beginTimeStamp = beginTimeStamp;
        this.launches = launches;
        this.useDuration = useDuration;
        this.throughputSamples = throughputSamples;
        this.subscriberId = subscriberId;
    }

    @Override
    public long getStart() {
        // Start of the range as TimeSeriesStore sees it; getEnd gives the other end from
        // endTimeStamp.
        return beginTimeStamp;
    }

    @Override
    public long getEnd() {
        return endTimeStamp;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public EQNetworkGeneration getGeneration() {
        return generation;
    }

    public int getLaunches() {
        return launches;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Getter for roaming mode.
     *
     * @return int
     */
    public int getRoaming() {
        return roaming;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public int[] getThroughputSamples() {
        return throughputSamples;
    }

    public int getUseDuration() {
        return useDuration;
    }

    @Override
    public String toString() {
        // The printed names keep an m prefix that the fields lack, and throughputSamples and
        // appVersion's neighbours print as is, while the throughput array is left out.
        return "ApplicationUsageBucket{"
                + "mPackageName='"
                + packageName
                + '\''
                + ", mAppName='"
                + appName
                + '\''
                + ", mAppVersion='"
                + appVersion
                + '\''
                + ", mRoaming="
                + roaming
                + ", mGeneration="
                + generation
                + ", mBeginTimeStamp="
                + TimestampUtils.formatDate(beginTimeStamp, Locale.FRENCH)
                + ", mEndTimeStamp="
                + TimestampUtils.formatDate(endTimeStamp, Locale.FRENCH)
                + ", mLaunches="
                + launches
                + ", mUseDuration="
                + useDuration
                + ", mSubscriberId="
                + subscriberId
                + '}';
    }
}
