package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Split traffic bucket into sub-slice based on bucket partition supplied.
 */
public abstract class TrafficSplitter {

    /**
     * Replaces each record by its slices over the overlapping buckets of the collection.
     */
    public static List splitRecords(List records, DurationBucket reference,
                                    List collection) {
        // Compute bucket weight
        Set<Map.Entry<DurationBucket, Double>> bucketWeightSet = computeWeights(reference, collection).entrySet();

        // Allocate space for the new records
        List<ApplicationVolumeKpiBucket> addedRecords = new ArrayList<ApplicationVolumeKpiBucket>();

        // Iterate through simultaneous records
        for (Iterator<ApplicationVolumeKpiBucket> recordIter = records.iterator(); recordIter.hasNext();) {
            // Process volume bucket
            ApplicationVolumeKpiBucket bucket = recordIter.next();

            // For each bucket in the collection that overlap the bucket
            for (Map.Entry<DurationBucket, Double> entry : bucketWeightSet) {
                // Get bucket specifications
                DurationBucket durationBucket = entry.getKey();
                // For example, a 15 min bucket inside a 60 min reference gets 0.25, so 1000 bytes
                // become 250.
                Double weightedRatio = entry.getValue();


                ApplicationVolumeKpiBucket record;
                // if the bucket is a slice
                if (bucket instanceof DurationIndicator) {
                    // build a slice record for the duration bucket
                    record = toSliceRecord(durationBucket, bucket);
                    addedRecords.add(record);
                } else {
                    // scale record otherwise
                    record = scaleRecord(durationBucket, weightedRatio, bucket);
                    addedRecords.add(record);
                }
            }

            // Remove outer bucket
            recordIter.remove();
        }

        return addedRecords;
    }

    public static ApplicationVolumeKpiBucket scaleRecord(DurationBucket durationBucket,
                                                       Double weightedRatio, ApplicationVolumeKpiBucket bucket) {
        return new ApplicationVolumeKpiBucket(
                bucket.getUid(),
                bucket.getPackageName(),
                bucket.getAppVersion(),
                bucket.getAppName(),
                bucket.getState(),
                bucket.getRoaming(),
                bucket.getGeneration(),
                durationBucket.getStartTime(),
                durationBucket.getEndTime(),
                Math.round(bucket.getDownloadedBytes() * weightedRatio),
                Math.round(bucket.getUploadedBytes() * weightedRatio),
                bucket.isDataActivity(),
                bucket.isBackground(),
                bucket.getSubscriberId(),
                bucket.getSubscriptionId()
        );
    }

    public static Map computeWeights(DurationBucket reference, List collection) {

        Map<DurationBucket, Double> scaling = new LinkedHashMap<>();
        // Compute bucket weight Duration
        long totalDuration = reference.getDuration();
        // A zero or negative reference duration returns an empty map, so every record is dropped
        // with no replacement.
        if (totalDuration > 0) {
            collection = filterOverlapping(reference, collection);
            for (DurationBucket bucket : (List<DurationBucket>) collection) {
                // Weights use the whole bucket duration, not just the part inside the reference,
                // so they can add up to more than 1.
                scaling.put(bucket, bucket.getDuration() * 1.0 / totalDuration);
            }
        }
        return scaling;
    }

    public static List filterOverlapping(DurationBucket reference,
                                                  List collection) {
        List overlapping = new ArrayList<>();
        for (DurationBucket bucket : (List<DurationBucket>) collection) {
            long startTime = bucket.getStartTime(),
                    endTime = bucket.getEndTime(),
                    erBucketStart = reference.getStartTime(),
                    erBucketEnd = reference.getEndTime();
            // Append if bucket start time is between er start/end OR if bucket end time is between er start/end.
            if (((startTime >= erBucketStart && startTime < erBucketEnd) || (endTime > erBucketStart && endTime <= erBucketEnd))) {
                overlapping.add(bucket);
            }
        }
        return overlapping;
    }

    public static ApplicationVolumeKpiBucket toSliceRecord(
            DurationBucket durationBucket, ApplicationVolumeKpiBucket bucket) {
        return new DurationIndicator(
                durationBucket.getStartTime(),
                durationBucket.getEndTime(),
                bucket.getSubscriberId(),
                bucket.getSubscriptionId()
        );
    }

}
