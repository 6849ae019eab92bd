/*
 * Collapses application usage records that share a package, name, version, network technology,
 * roaming state and subscriber into one record per group. aggregate passes the period fixed at
 * construction to groupUsage, which returns a plain copy when the period is 3600 seconds and
 * otherwise merges records in a HashMap keyed by buildKey. mergeUsage starts each group from a
 * copy of its first record with the date truncated to the day, then sums volumes, counts and
 * percentile arrays and keeps the larger throughput. Output order follows the HashMap, not the
 * input.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageAggregator {

    /**
     * Period in seconds; only the value 3600 changes behavior, since it disables grouping.
     * aggregate reads it on every call.
     */
    public int periodSeconds;

    public UsageAggregator(int periodSeconds) {
        this.periodSeconds = periodSeconds;
    }

    /**
     * Raw List and ArrayList types are used here; the elements are cast to
     * ApplicationStatisticsCubeModel inside groupUsage.
     */
    public ArrayList aggregate(List data) {
        return groupUsage(data, periodSeconds);
    }

    /**
     * Use the Usage attributes to make a unique key
     *
     * @param usage ApplicationStatisticsCubeModel
     * @return String
     */
    public String buildKey(ApplicationStatisticsCubeModel usage) {
        // Only the first join uses an underscore, and the technology contributes its enum ordinal.
        // Neither the date nor the subscription ID is part of the key, so records from different
        // days fall into the same group.
        return usage.getApplicationPackageName()
                + "_" + usage.getApplicationName() + usage.getApplicationVersion()
                + usage.getTechnologyNetwork().ordinal() + String.valueOf(usage.getRoaming())
                + usage.getSubscriberId();
    }

    /**
     * Group duplicate usage
     *
     * @param listUsage List<ApplicationStatisticsCubeModel>
     * @return List<ApplicationStatisticsCubeModel>
     */
    public ArrayList groupUsage(List listUsage, int periodSeconds) {

        // No aggregation for hourly usage
        if (periodSeconds == 3600) {
            // A new list is returned, so callers can change it without touching the input.
            return new ArrayList<>(listUsage);
        }

        // Init
        Map<String, ApplicationStatisticsCubeModel> mapUsage = new HashMap<>();

        // Iterate on the parameter list
        for (Object object : listUsage) {
            // Every element must be an ApplicationStatisticsCubeModel or this cast throws.
            ApplicationStatisticsCubeModel usage = (ApplicationStatisticsCubeModel) object;

            String key = buildKey(usage);

            // Null for the first record of a key, which makes mergeUsage build a fresh copy.
            ApplicationStatisticsCubeModel finalUsage = mapUsage.get(key);

            finalUsage = mergeUsage(finalUsage, usage);

            // The merged object replaces the previous entry, since mergeUsage builds a new object
            // and never mutates its inputs.
            mapUsage.put(key, finalUsage);
        }

        // get final usage
        return new ArrayList<>(mapUsage.values());
    }

    /**
     * Merge two ApplicationStatisticsCubeModel entities:
     *
     * difference with addition: set the end date to currentUsage one (which is the most up to date value retrieved from the cube)
     *
     * @param aggUsage     aggregatedUsage
     * @param currentUsage currentUsage
     * @return ApplicationStatisticsCubeModel
     */
    public final ApplicationStatisticsCubeModel mergeUsage(ApplicationStatisticsCubeModel aggUsage, ApplicationStatisticsCubeModel currentUsage) {
        // First record of a group: copied field by field, with its date truncated to the day and
        // the use duration cast to int.
        if (aggUsage == null)
            return new ApplicationStatisticsCubeModel(
                    currentUsage.getParserMethod(),
                    currentUsage.getApplicationPackageName(),
                    currentUsage.getApplicationName(),
                    currentUsage.getApplicationVersion(),
                    currentUsage.getRoaming(),
                    currentUsage.getTechnologyNetwork(),
                    TimestampUtils.truncateToDay(currentUsage.getDate()),
                    currentUsage.getEndTimestamp(),
                    currentUsage.getSubscriberId(),
                    currentUsage.getSubscriptionId(),
                    currentUsage.getDownloadVolumeInBackground(),
                    currentUsage.getUploadVolumeInBackground(),
                    currentUsage.getDownloadVolumeInForeground(),
                    currentUsage.getUploadVolumeInForeground(),
                    (int) currentUsage.getTotalUseDuration(),
                    currentUsage.getLaunches(),
                    currentUsage.getUsagePercentile(),
                    currentUsage.getDownloadActivityTime(),
                    currentUsage.getUploadActivityTime(),
                    currentUsage.getDownloadBytes(),
                    currentUsage.getUploadBytes(),
                    currentUsage.getScreenOnDownloadVolume(),
                    currentUsage.getScreenOnUploadVolume(),
                    currentUsage.getDownloadMaximumThroughput(),
                    currentUsage.getUploadMaximumThroughput(),
                    currentUsage.getDownloadPercentile(),
                    currentUsage.getUploadPercentile());

        // Identity, network and end timestamp come from currentUsage, while the start date and the
        // subscriber and subscription IDs carry forward from aggUsage. For example, launches of 3
        // and 5 give 8, and throughputs of 1.5 and 2.0 give 2.0.
        return new ApplicationStatisticsCubeModel(
                currentUsage.getParserMethod(),
                currentUsage.getApplicationPackageName(),
                currentUsage.getApplicationName(),
                currentUsage.getApplicationVersion(),
                currentUsage.getRoaming(),
                currentUsage.getTechnologyNetwork(),
                TimestampUtils.truncateToDay(aggUsage.getDate()),
                currentUsage.getEndTimestamp(),
                aggUsage.getSubscriberId(),
                aggUsage.getSubscriptionId(),
                addLongs(aggUsage.getDownloadVolumeInBackground(), currentUsage.getDownloadVolumeInBackground()),
                addLongs(aggUsage.getUploadVolumeInBackground(), currentUsage.getUploadVolumeInBackground()),
                addLongs(aggUsage.getDownloadVolumeInForeground(), currentUsage.getDownloadVolumeInForeground()),
                addLongs(aggUsage.getUploadVolumeInForeground(), currentUsage.getUploadVolumeInForeground()),
                addLongsAsInt(aggUsage.getTotalUseDuration(), currentUsage.getTotalUseDuration()),
                addInts(aggUsage.getLaunches(), currentUsage.getLaunches()),
                addArrays(aggUsage.getUsagePercentile(), currentUsage.getUsagePercentile()),
                addInts(aggUsage.getDownloadActivityTime(), currentUsage.getDownloadActivityTime()),
                addInts(aggUsage.getUploadActivityTime(), currentUsage.getUploadActivityTime()),
                addLongs(aggUsage.getDownloadBytes(), currentUsage.getDownloadBytes()),
                addLongs(aggUsage.getUploadBytes(), currentUsage.getUploadBytes()),
                addLongs(aggUsage.getScreenOnDownloadVolume(), currentUsage.getScreenOnDownloadVolume()),
                addLongs(aggUsage.getScreenOnUploadVolume(), currentUsage.getScreenOnUploadVolume()),
                maxOf(aggUsage.getDownloadMaximumThroughput(), currentUsage.getDownloadMaximumThroughput()),
                maxOf(aggUsage.getUploadMaximumThroughput(), currentUsage.getUploadMaximumThroughput()),
                addArrays(aggUsage.getDownloadPercentile(), currentUsage.getDownloadPercentile()),
                addArrays(aggUsage.getUploadPercentile(), currentUsage.getUploadPercentile())
        );
    }

    /**
     * Element-wise sum padded with zeros, so {1,2,3} plus {4,5} gives {5,7,3}. A null array throws
     * NullPointerException at its length.
     */
    public int[] addArrays(int[] firstArray, int[] secondArray) {
        int len = Math.max(firstArray.length, secondArray.length);

        int[] sum = new int[len];

        for (int i = 0; i < len; i++) {
            sum[i] = (i < firstArray.length ? firstArray[i] : 0) + (i < secondArray.length ? secondArray[i] : 0);
        }

        return sum;
    }

    public final long addLongs(long firstLong, long secondLong) {
        return firstLong + secondLong;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps rather than throwing.
     */
    public final int addInts(int firstInt, int secondInt) {
        return firstInt + secondInt;
    }

    /**
     * The sum is formed as a long and then narrowed, so totals above Integer.MAX_VALUE wrap; for
     * example, 2,000,000,000 plus 500,000,000 becomes -1,794,967,296.
     */
    public final int addLongsAsInt(long firstLong, long secondLong) {
        return (int) (firstLong + secondLong);
    }

    /**
     * The float inputs are compared as floats and widened to double on return; if either input is
     * NaN, Math.max returns NaN.
     */
    public final double maxOf(float firstDouble, float secondDouble) {
        return Math.max(firstDouble, secondDouble);
    }
}
