/*
 * Rebuilds traffic records for the period since the saved snapshot ended, limited to at most the
 * last three days. The window is split by the configured version, and each bucket is fetched from
 * the remote source. Each fetched snapshot is diffed against the one before it, and the delta is
 * mapped to records. Those records are split over one-hour periods and appended to the caller's
 * list. The last fetched snapshot becomes the new baseline.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.action.actions;

import android.content.Context;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AppVolumeStorage;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.DurationBucket;
import com.v3d.equalcore.EventBatch;
import com.v3d.equalcore.RemoteSource;
import com.v3d.equalcore.Snapshot;
import com.v3d.equalcore.SnapshotDelta;
import com.v3d.equalcore.TrafficSplitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Performs calculation using last known snapshot. Bucketed by trailing window.
 */
public class LastSnapshotVolumeAction extends AbstractVolumeAction {

    public LastSnapshotVolumeAction(Context context,
                                    int subscriptionId,
                                    String appId,
                                    RemoteSource configuration,
                                    AppVolumeStorage snapshotStore,
                                    boolean includeOsData) {
        super(context, subscriptionId, appId, configuration, snapshotStore, includeOsData);
    }

    @Override
    public Snapshot executeWithSnapshot(Snapshot snapshot, long timestamp, ArrayList<Object> records) throws RemoteException {

        // The window start uses this method's own clock reading, while the buckets end at the
        // timestamp argument. execute passes a clock value read just before this call, so the two
        // are close.
        long now = System.currentTimeMillis();
        long trailingWindowStart = lookbackStart(now, snapshot.getEndTimestamp(), 3, TimeUnit.DAYS);

        EQLog.v("V3D-APP-STATS", "executeWithLastSnapshot: endTimestamp: " + snapshot.getEndTimestamp());
        EQLog.v("V3D-APP-STATS", "use " + trailingWindowStart + " as starting point");

        Snapshot resultSnapshot = snapshot;
        // The buckets set how many remote requests are made. The one-hour dateBuckets over the
        // same range are used only by TrafficSplitter to spread each bucket's records.
        List<DurationBucket> buckets = splitIntoBuckets(trailingWindowStart, timestamp, configuration.getVersion());
        List<DurationBucket> dateBuckets = TimestampUtils.splitPeriods(trailingWindowStart, timestamp, TimeUnit.HOURS.toMillis(1));

        for (DurationBucket bucket : buckets) {
            Snapshot lastSnapshot = resultSnapshot;

            //Computing snapshot
            resultSnapshot = configuration.send(
                    new EventBatch.EventBatchBuilder(snapshot.getApplicationsInfo(), appId, subscriptionId)
                            .setStartTime(bucket.getStartTime()).setEndTime(bucket.getEndTime()).build());

            //Computing delta between the snapshots
            SnapshotDelta snapshotDelta = snapshotMerger.diffSnapshots(resultSnapshot, lastSnapshot);
            // The first bucket is diffed against the saved snapshot; every later bucket is diffed
            // against the snapshot fetched for the bucket before it.
            List<Object> dataBuckets = mapper.mapSnapshotDelta(snapshotDelta);
            List<?> krbs = TrafficSplitter.splitRecords(dataBuckets, bucket, dateBuckets);
            records.addAll(krbs);
        }

        // When there are no buckets, this is the saved snapshot itself, unchanged.
        return resultSnapshot;
    }
}
