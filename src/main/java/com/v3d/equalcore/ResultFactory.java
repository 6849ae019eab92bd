/*
 * Turns a time range into a CubeInsertionModel keyed by the range's subscriber id. An
 * ApplicationVolumeBucket is added as a record and an ApplicationUsageBucket as a usage entry. Any
 * other type, including null, gives null.
 */
package com.v3d.equalcore;

public class ResultFactory
{
    public CubeInsertionModel createResult(TimeSeriesStore.TimeRange timeRange) {
        // Checked first, so an object that is both kinds takes the record path.
        if (timeRange instanceof ApplicationVolumeBucket) {
            final ApplicationVolumeBucket bucket = (ApplicationVolumeBucket)timeRange;
            return new CubeInsertionModel.Builder(bucket.getSubscriberId()).withRecord(bucket).build();
        }
        else if (timeRange instanceof ApplicationUsageBucket) {
            final ApplicationUsageBucket applicationUsageBucket = (ApplicationUsageBucket)timeRange;
            return new CubeInsertionModel.Builder(applicationUsageBucket.getSubscriberId()).withUsageEntry(applicationUsageBucket).build();
        }
        return null;
    }
}
