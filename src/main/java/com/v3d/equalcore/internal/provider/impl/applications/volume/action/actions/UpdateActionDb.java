/*
 * Requests only the traffic between the end of the saved snapshot and the action time. It asks for
 * the saved apps plus the currently installed ones. Each bucket's delta is mapped to records that
 * are appended to the events list. If the resulting snapshot still ends more than a day before the
 * action time, it is replaced by a snapshot covering only the start of the action's day up to the
 * action time. That replacement adds no records.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.action.actions;

import android.content.Context;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AcceptAllApplicationsFilter;
import com.v3d.equalcore.AppVolumeStorage;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.DurationBucket;
import com.v3d.equalcore.EventBatch;
import com.v3d.equalcore.RemoteSource;
import com.v3d.equalcore.Snapshot;
import com.v3d.equalcore.SnapshotDelta;
import com.v3d.equalcore.TrafficSplitter;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Update task that requests only the data missing since the last snapshot.
 */
public class UpdateActionDb extends AbstractVolumeAction {

    public UpdateActionDb(Context context, int subscriptionId, String appId, RemoteSource configuration, AppVolumeStorage snapshotStore, boolean includeOsData) {
        super(context, subscriptionId, appId, configuration, snapshotStore, includeOsData);
    }

    @Override
    public Snapshot executeWithSnapshot(Snapshot lastSnapshot, long lastActionTimestamp, ArrayList<Object> events) throws RemoteException {

        // This list feeds the placeholder snapshots in fetchMissingBuckets and the replacement
        // snapshot below.
        ArrayList<ApplicationInfo> applicationInfoList = collector.getInstalledApps(new AcceptAllApplicationsFilter());
        final Snapshot newSnapshot = fetchMissingBuckets(applicationInfoList, lastSnapshot, lastActionTimestamp, events);

        // Example: the new snapshot ends at 10:00 on day 1 and the action runs at 11:00 on day 2.
        // The gap is 25 hours, more than one day, so the returned snapshot is fetched from
        // truncateToDay(action time) to the action time.
        if (isStaleByDay(newSnapshot.getEndTimestamp(), lastActionTimestamp)) {
            return configuration.send(new EventBatch.EventBatchBuilder(applicationInfoList, appId, subscriptionId).setStartTime(TimestampUtils.truncateToDay(lastActionTimestamp)).setEndTime(lastActionTimestamp).build());
        } else {
            return newSnapshot;
        }
    }

    /**
     * @param lastActionTimestamp time when action was last executed
     * @param lastSnapshot        saved snapshot
     * @param eventsOut           list collecting data to be written to DB
     * @return new snapshot for all application data from the end of lastSnapshot to lastActionTimestamp
     */
    public Snapshot fetchMissingBuckets(ArrayList<ApplicationInfo> applicationInfoList, Snapshot lastSnapshot, long lastActionTimestamp, List<Object> eventsOut) throws RemoteException {

        Snapshot newSnapshot = lastSnapshot;
        final Snapshot currentSnapshot = lastSnapshot;
        // Saved-snapshot apps are added first, then installed apps. The set drops entries that are
        // equal and keeps that insertion order for every request below.
        final LinkedHashSet<ApplicationInfo> finalSet = new LinkedHashSet<ApplicationInfo>() {{
            addAll(currentSnapshot.getApplicationsInfo());
            addAll(collector.getInstalledApps());
        }};

        // Fetching starts exactly where the saved snapshot ends, so the buckets continue from it
        // without overlap.
        final long fetchInitialTimestamp = lastSnapshot.getEndTimestamp();

        List<DurationBucket> buckets = AbstractVolumeAction.splitIntoBuckets(fetchInitialTimestamp, lastActionTimestamp, configuration.getVersion());
        List<DurationBucket> dateBuckets = TimestampUtils.splitPeriods(fetchInitialTimestamp, lastActionTimestamp, TimeUnit.HOURS.toMillis(1));
        EQLog.i("UpdateActionDb", "Will request buckets " + buckets + " for KPIs " + dateBuckets + " (" + fetchInitialTimestamp + " -> " + lastActionTimestamp + ")");
        // The first bucket is diffed against the saved snapshot itself; previousSnapshot is only
        // null from the second bucket on.
        Snapshot previousSnapshot = newSnapshot;
        for (DurationBucket bucket : buckets) {
            if (previousSnapshot == null) {
                // The placeholder takes parsing method, subscriber and subscription ids from the
                // most recently fetched snapshot. It has a zero-length range at the bucket start,
                // no global or application volumes, and the installed-app list.
                previousSnapshot = new Snapshot(newSnapshot.getParsingMethod(), newSnapshot.getSubscriberId(), newSnapshot.getSubscriptionId(), bucket.getStartTime(), bucket.getStartTime(), new ArrayList<>(), new ArrayList<>(), applicationInfoList);
            }
            // Each request receives a fresh list copied from the merged set.
            newSnapshot = configuration.send(
                    new EventBatch.EventBatchBuilder(new ArrayList<>(finalSet), appId, this.subscriptionId)
                            .setStartTime(bucket.getStartTime()).setEndTime(bucket.getEndTime()).build());
            //Computing delta between the snapshots
            SnapshotDelta snapshotDelta = snapshotMerger.diffSnapshots(newSnapshot, previousSnapshot);
            List<Object> dataBuckets = mapper.mapSnapshotDelta(snapshotDelta);
            List<?> krbs = TrafficSplitter.splitRecords(dataBuckets, bucket, dateBuckets);
            eventsOut.addAll(krbs);
            // later buckets are compared against an empty snapshot starting at the bucket start
            previousSnapshot = null;
        }

        // With no buckets, newSnapshot is still the saved snapshot object, so this call acts on
        // that object.
        newSnapshot.removeDuplicateApps();
        return newSnapshot;
    }


    /**
     * The comparison is strict: a gap of exactly one day is not stale.
     */
    public final boolean isStaleByDay(long timeEndSnapshot, long timeNow) {
        return timeEndSnapshot + TimeUnit.DAYS.toMillis(1) < timeNow;
    }
}
