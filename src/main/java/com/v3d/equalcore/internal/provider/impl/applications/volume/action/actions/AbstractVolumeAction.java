/*
 * Turns saved traffic snapshots into new records and a new snapshot for one subscription. execute
 * loads the last stored snapshot for subscriptionId. Without one, it builds a first snapshot from
 * the remote source and produces no records. With one, the subclass's executeWithSnapshot fills
 * the records and returns the next snapshot. When includeOsData is set, the result is rebuilt with
 * the installed-app list. The result is held in the lastSnapshot field until saveSnapshot writes
 * it to the store, so saveSnapshot persists only what an earlier execute produced.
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
import com.v3d.equalcore.InstalledAppsFinder;
import com.v3d.equalcore.RemoteSource;
import com.v3d.equalcore.Snapshot;
import com.v3d.equalcore.SnapshotDiffer;
import com.v3d.equalcore.SnapshotHolder;
import com.v3d.equalcore.VolumeAction;
import com.v3d.equalcore.internal.provider.impl.applications.volume.cube.model.input.MapperFromSnapshotDeltaToData;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Generic mechanism to execute a task and store the snapshot from the executed action.
 *
 * @see UpdateActionDb
 */
public abstract class AbstractVolumeAction implements VolumeAction {

    protected final int subscriptionId;
    protected final String appId;

    public final RemoteSource configuration;
    public final boolean includeOsData;
    public final AppVolumeStorage snapshotStore;

    // Helpers
    protected final InstalledAppsFinder collector;
    public final SnapshotDiffer snapshotMerger;
    public final MapperFromSnapshotDeltaToData mapper;

    /**
     * Set only at the end of execute and read by saveSnapshot; it stays null until the first
     * execute finishes. Subclass locals named lastSnapshot shadow this field.
     */
    public Snapshot lastSnapshot = null;

    public AbstractVolumeAction(Context context,
                                int subscriptionId,
                                String appId,
                                RemoteSource configuration,
                                AppVolumeStorage snapshotStore,
                                boolean includeOsData) {
        this(subscriptionId,
                appId,
                configuration,
                snapshotStore, new InstalledAppsFinder(context),
                new MapperFromSnapshotDeltaToData(),
                new SnapshotDiffer(),
                includeOsData);
    }

    public AbstractVolumeAction(int subscriptionId,
                                String appId,
                                RemoteSource configuration,
                                AppVolumeStorage snapshotStore,
                                InstalledAppsFinder collector,
                                MapperFromSnapshotDeltaToData mapper,
                                SnapshotDiffer snapshotMerger, boolean includeOsData) {
        this.subscriptionId = subscriptionId;
        this.appId = appId;
        this.includeOsData = includeOsData;
        this.snapshotStore = snapshotStore;
        this.configuration = configuration;
        this.collector = collector;
        this.snapshotMerger = snapshotMerger;
        this.mapper = mapper;
    }

    abstract public Snapshot executeWithSnapshot(
            Snapshot snapshot,
            long timestamp,
            ArrayList<Object> eventsOut) throws RemoteException;

    @Override
    public ArrayList<Object> execute() throws RemoteException {
        EQLog.w("V3D-APP-STATS", "Start task (" + Thread.currentThread().getName() + ", " + Thread.currentThread().getId() + ")");
        // A null holder means the store has nothing for this subscriptionId, which selects the
        // first-run branch below.
        SnapshotHolder snapshotHolder = loadLastSnapshot();

        ArrayList<Object> records = new ArrayList<>();
        Snapshot resultSnapshot;
        if (snapshotHolder == null) {
            // no snapshot
            resultSnapshot = createEmptySnapshot();
        } else {
            final Snapshot lastSnapshot = snapshotHolder.getSnapshot();
            final long now = System.currentTimeMillis();
            // The current clock reading is passed as the end of the window the subclass must
            // cover.
            resultSnapshot = executeWithSnapshot(lastSnapshot, now, records);
        }

        if (includeOsData) {
            ArrayList<ApplicationInfo> apps = collector.getInstalledApps(new AcceptAllApplicationsFilter());
            // Only two things change in the rebuilt snapshot: the installed-app list, and the
            // second argument, which becomes this.appId. Parsing method, subscription, timestamps,
            // global data and application volumes are carried over from the result.
            resultSnapshot = new Snapshot(
                    resultSnapshot.getParsingMethod(),
                    this.appId,
                    resultSnapshot.getSubscriptionId(),
                    resultSnapshot.getBeginTimestamp(),
                    resultSnapshot.getEndTimestamp(),
                    resultSnapshot.getGlobal(),
                    resultSnapshot.getApplications(),
                    apps);
        }

        // Kept in memory only; nothing is written to the store until saveSnapshot runs.
        lastSnapshot = resultSnapshot;
        return records;
    }

    public void saveSnapshot() {
        // Does nothing before a successful execute, because lastSnapshot is still null.
        if (lastSnapshot != null) {
            EQLog.i("V3D-APP-STATS", "Will save snapshot " + lastSnapshot.toDebugString());
            snapshotStore.save(new SnapshotHolder(lastSnapshot));
        }
    }

    public final Snapshot createEmptySnapshot() throws RemoteException {
        ArrayList<ApplicationInfo> applicationInfoList = collector.getInstalledApps(new AcceptAllApplicationsFilter());

        long currentTimestamp = System.currentTimeMillis();
        // Only an end time is set here, unlike the bucket requests in subclasses, which set both a
        // start and an end.
        return configuration.send(new EventBatch.EventBatchBuilder(applicationInfoList, appId, subscriptionId)
                .setEndTime(currentTimestamp).build());
    }

    public final SnapshotHolder loadLastSnapshot() {
        return snapshotStore.load(subscriptionId);
    }

    /**
     * Versions 1, 2 and 4 return one bucket for the whole range, even when the range is empty or
     * inverted. Version 3 cuts the range at two-hour boundaries and returns nothing when
     * startBucket >= endBucket. Any other version returns an empty list, so callers send no
     * requests for it. For example, if the boundaries fall on multiples of two hours, 01:30–05:00
     * gives the buckets 01:30–02:00, 02:00–04:00 and 04:00–05:00.
     */
    public static List<DurationBucket> splitIntoBuckets(long startBucket, long endBucket, int version) {
        List<DurationBucket> s = new ArrayList<>();
        switch (version) {
            case 1:
            case 2:
            case 4:
                s.add(new DurationBucket(startBucket, endBucket));
                break;
            case 3:
                while (startBucket < endBucket) {
                    s.add(new DurationBucket(
                            Math.max(startBucket, TimestampUtils.floorTo(startBucket, TimeUnit.HOURS.toMillis(2))),
                            Math.min(TimestampUtils.nextBoundary(startBucket, TimeUnit.HOURS.toMillis(2)), endBucket)));
                    // Each bucket's end and the next bucket's start come from the same
                    // nextBoundary value, so the buckets are contiguous with no gaps.
                    startBucket = TimestampUtils.nextBoundary(startBucket, TimeUnit.HOURS.toMillis(2));
                }
                break;
        }
        return s;
    }

    /**
     * Caps how far back a window may reach. With amount 3 days, a snapshot that ended 5 days ago
     * gives timestamp minus 3 days, while one that ended 1 day ago gives its own end time.
     */
    public long lookbackStart(long timestamp, long lastSnapshotTimestamp, int amount, TimeUnit timeUnit) {
        return Math.max(lastSnapshotTimestamp, timestamp - timeUnit.toMillis(amount));
    }
}
