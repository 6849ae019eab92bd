/*
 * Collapses a list of per-application usage records into one record per roaming-and-technology
 * pair. aggregateByKey keys each record with buildKey and folds it into that key's map entry
 * through mergeApplicationUsage, which calls sumArrays for the usage percentiles. The first record
 * for a key starts a new record under the shared other-apps identity. Later records for that key
 * add their volumes, duration, launches and percentiles to it.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A util Class to aggregate a list of application usages.
 */

public class ApplicationUsageAggregator  {

    /**
     * Identity of every record that aggregateByKey returns: the first merge for a key sets these
     * values, and later merges keep them from the first record.
     */
    private static final String OTHER_APP_NAME = "Other apps";
    private static final String OTHER_APP_PACKAGE_NAME = "com.app.others";
    private static final String OTHER_APP_VERSION = "";


   //Used to aggregate the application usage per roaming status and network technology
    public Collection aggregateByKey(ArrayList applicationUsageList) {

        HashMap<String, ApplicationStatisticsCubeModel> aggregatedUsageMap = new HashMap<>();

        // The raw list is cast per element, so an element of any other type raises a
        // ClassCastException here.
        for (ApplicationStatisticsCubeModel applicationUsage: (ArrayList<ApplicationStatisticsCubeModel>) applicationUsageList) {
            String key = buildKey(applicationUsage);
            // Null for a key's first record, which makes mergeApplicationUsage start a new
            // other-apps record.
            ApplicationStatisticsCubeModel oldApplicationUsage = aggregatedUsageMap.get(key);
            ApplicationStatisticsCubeModel newApplicationUsage = mergeApplicationUsage(oldApplicationUsage,applicationUsage);
            aggregatedUsageMap.put(key,newApplicationUsage);
        }

        // The map's value view, in HashMap order rather than input order; an empty list gives an
        // empty collection.
        return aggregatedUsageMap.values();

    }

    //Builds the aggregation key from the roaming status and the network technology
    public final String buildKey(ApplicationStatisticsCubeModel applicationUsage){
        // Records share a bucket only when both parts print the same text; roaming R and
        // technology T give the key R-T.
        return applicationUsage.getRoaming() + "-"+ applicationUsage.getTechnologyNetwork();
    }

    /**
     * Adds element by element into a new array sized by the first; the second must be at least as
     * long, or indexing past its end throws.
     */
    public final int[] sumArrays(int[] first, int[] second){
        int[] sum = new int[first.length];
        for (int index = 0; index < first.length; index++) {
            sum[index] = first[index] + second[index];
        }
        return sum;
    }

    public final ApplicationStatisticsCubeModel mergeApplicationUsage(ApplicationStatisticsCubeModel applicationFirst, ApplicationStatisticsCubeModel applicationSecund){


        // With no earlier record, the second record's volumes, duration, launches and percentile
        // array are used as they are. Its activity times, byte counts, screen-on volumes and
        // throughputs start at zero, and both of its percentile arrays start as nine zeros.
        if (applicationFirst == null){
            return new ApplicationStatisticsCubeModel(applicationSecund.getParserMethod(),
                    OTHER_APP_PACKAGE_NAME,
                    OTHER_APP_NAME,
                    OTHER_APP_VERSION,
                    applicationSecund.getRoaming(),
                    applicationSecund.getTechnologyNetwork(),
                    applicationSecund.getDate(),
                    applicationSecund.getEndTimestamp(),
                    applicationSecund.getSubscriberId(),
                    applicationSecund.getSubscriptionId(),
                    applicationSecund.getDownloadVolumeInBackground(),
                    applicationSecund.getUploadVolumeInBackground(),
                    applicationSecund.getDownloadVolumeInForeground(),
                    applicationSecund.getUploadVolumeInForeground(),
                    (int)applicationSecund.getTotalUseDuration(),
                    applicationSecund.getLaunches(),
                    applicationSecund.getUsagePercentile(),
                    0,
                    0,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0,
                    0.0,
                    new int[9],
                    new int[9]
            );
        }

        // Volumes, launches, duration and usage percentiles are summed; for example, background
        // downloads of 100 and 250 give 350, and the duration sum is cast to int. All other fields
        // come from the first record, so under aggregateByKey they stay at the zeros set when the
        // key's record was created.
        return new ApplicationStatisticsCubeModel(applicationFirst.getParserMethod(),
                applicationFirst.getApplicationPackageName(),
                applicationFirst.getApplicationName(),
                applicationFirst.getApplicationVersion(),
                applicationFirst.getRoaming(),
                applicationFirst.getTechnologyNetwork(),
                applicationFirst.getDate(),
                applicationFirst.getEndTimestamp(),
                applicationFirst.getSubscriberId(),
                applicationFirst.getSubscriptionId(),
                applicationFirst.getDownloadVolumeInBackground() + applicationSecund.getDownloadVolumeInBackground(),
                applicationFirst.getUploadVolumeInBackground() + applicationSecund.getUploadVolumeInBackground(),
                applicationFirst.getDownloadVolumeInForeground() + applicationSecund.getDownloadVolumeInForeground(),
                applicationFirst.getUploadVolumeInForeground() + applicationSecund.getUploadVolumeInForeground(),
                (int)(applicationFirst.getTotalUseDuration() + applicationSecund.getTotalUseDuration()),
                applicationFirst.getLaunches() + applicationSecund.getLaunches(),
                sumArrays(applicationFirst.getUsagePercentile(), applicationSecund.getUsagePercentile()),
                applicationFirst.getDownloadActivityTime(),
                applicationFirst.getUploadActivityTime(),
                applicationFirst.getDownloadBytes(),
                applicationFirst.getUploadBytes(),
                applicationFirst.getScreenOnDownloadVolume(),
                applicationFirst.getScreenOnUploadVolume(),
                applicationFirst.getDownloadMaximumThroughput(),
                applicationFirst.getUploadMaximumThroughput(),
                applicationFirst.getDownloadPercentile(),
                applicationFirst.getUploadPercentile()
        );

    }

}
