package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * This class contains all method needed to compute the diff between two snapshots.
 *
 */
public class SnapshotDiffer {

    /**
     * Compute the difference between the two given snapshot.
     * <p>
     * If the two snapshots were parsed with different methods, the corresponding empty SnapshotDelta is returned.
     *
     * @param oldSnapshot The old snapshot
     * @param newSnapshot The new snapshot
     * @return The corresponding SnapshotDelta, contains the difference for all parameters between two snapshots.
     */
    public SnapshotDelta diffSnapshots(Snapshot oldSnapshot, Snapshot newSnapshot) {
        // Snapshots parsed by different methods are not comparable, so the delta is built with
        // empty lists.
        if (oldSnapshot.getParsingMethod() != newSnapshot.getParsingMethod()){
            EQLog.i("V3D-APP-STATS", "Try to compare two snapshot take from two various sources ("+oldSnapshot.getParsingMethod()+" and "+newSnapshot.getParsingMethod()+")");
            return new SnapshotDelta(oldSnapshot.getSubscriberId(),
                    oldSnapshot.getSubscriptionId(),
                    newSnapshot.getEndTimestamp(),
                    oldSnapshot.getEndTimestamp(),
                    oldSnapshot.getParsingMethod(),
                    new ArrayList<GlobalDataRecord>(),
                    new ArrayList<ApplicationVolume>(),
                    oldSnapshot.getApplicationsInfo());
        }else {
            return new SnapshotDelta(oldSnapshot.getSubscriberId(),
                    oldSnapshot.getSubscriptionId(),
                    newSnapshot.getEndTimestamp(),
                    oldSnapshot.getEndTimestamp(),
                    oldSnapshot.getParsingMethod(),
                    diffAppStatsList(oldSnapshot.getGlobal().values(), newSnapshot.getGlobal()),
                    diffStatsList(oldSnapshot.getApplications().values(), newSnapshot.getApplications(), newSnapshot.getEndTimestamp()),
                    oldSnapshot.getApplicationsInfo());
        }
    }

    /**
     * Computes the global data differences.
     *
     * @param oldAppStats list of collected records before which need to be substracted
     * @param newAppStats map of collected records
     * @return the list of GlobalDataRecord with a positive volume
     */
    public final ArrayList<GlobalDataRecord> diffAppStatsList(Collection<GlobalDataRecord> oldAppStats, final HashMap<String, GlobalDataRecord> newAppStats) {
        ArrayList<GlobalDataRecord> diff = new ArrayList<>();
        for (final GlobalDataRecord statsBefore : oldAppStats) {
            // Null entries are skipped.
            if (statsBefore != null) {
                // Records are matched by buildKey; keys only in the new map are ignored.
                final GlobalDataRecord statsAfter = newAppStats.get(statsBefore.buildKey());
                final GlobalDataRecord computedStat = subtractAppStats(statsBefore, statsAfter);

                if (computedStat.getUploadedBytes() >= 0 && computedStat.getDownloadedBytes() >= 0) {
                    if (computedStat.getUploadedBytes() > 0 || computedStat.getDownloadedBytes() > 0) {
                        diff.add(computedStat);
                    }
                }
            }
        }
        return diff;
    }
    
    /**
     * Computes the per application differences.
     *
     * @param oldAppStats list of collected ApplicationStat before which need to be substracted
     * @param newAppStats map of collected ApplicationStat
     * @param newSnapshotEndTimestamps, newSnapshotEndTimestamps is used to generate an empty ApplicationVolume when
     *  an app is missing from the new snapshot
     * @return the list of ApplicationVolume with a positive volume
     */

    public ArrayList<ApplicationVolume> diffStatsList(Collection<ApplicationVolume> oldAppStats, final HashMap<String, ApplicationVolume> newAppStats, long newSnapshotEndTimestamps) {
        final ArrayList<ApplicationVolume> diff = new ArrayList<>();
        for (final ApplicationVolume statsBefore : oldAppStats) {
            if (statsBefore != null) {
                ApplicationVolume statsAfter = newAppStats.get(statsBefore.getKey());
                // An app missing from the new snapshot is compared against a zero-volume entry
                // with the same dimensions, so its old volume is kept.
                if (statsAfter == null){
                    statsAfter = new ApplicationVolume(statsBefore.getSubscriberId(),
                            statsBefore.getSubscriptionId(),
                            statsBefore.getBeginDataInMillis(),
                            newSnapshotEndTimestamps,
                            statsBefore.getUid(),
                            statsBefore.getBackgroundMode(),
                            statsBefore.getConnectionType(),
                            statsBefore.getRoaming(),
                            0,
                            0);
                }
                // subtractStats throws IllegalStateException if the matched entry differs in uid,
                // background mode, connection type or roaming.
                final ApplicationVolume computedStat = subtractStats(statsBefore, statsAfter);

                if (computedStat.getUploadedBytes() >= 0 && computedStat.getDownloadedBytes() >= 0) {
                    if (computedStat.getUploadedBytes() > 0 || computedStat.getDownloadedBytes() > 0) {
                        diff.add(computedStat);
                    }
                }
            }
        }
        return diff;
    }

    /**
     * Compares the four dimensions with ==, so it relies on the getters returning primitives or
     * shared instances.
     */
    public final boolean hasSameDimension(ApplicationVolume statsBefore, ApplicationVolume statsAfter) {
        return
               statsBefore.getBackgroundMode() == statsAfter.getBackgroundMode() &&
               statsBefore.getConnectionType() == statsAfter.getConnectionType() &&
               statsBefore.getRoaming()           == statsAfter.getRoaming() &&
               statsBefore.getUid()               == statsAfter.getUid()
        ;
    }

    /**
     * Result bytes are before minus after, e.g. 500 downloaded before and 200 after gives 300.
     */
    public final ApplicationVolume subtractStats(ApplicationVolume statsBefore, ApplicationVolume statsAfter) {
        if (!hasSameDimension(statsBefore, statsAfter)){
            throw new IllegalStateException("Can't subtract two applications without the same dimension ("+statsBefore+", "+statsAfter+")");
        }
        else{
            return new ApplicationVolume(statsBefore.getSubscriberId(),
                            statsBefore.getSubscriptionId(),
                            statsAfter.getEndDataInMillis(),
                            statsBefore.getEndDataInMillis(),
                            statsBefore.getUid(),
                            statsBefore.getBackgroundMode(),
                            statsBefore.getConnectionType(),
                            statsBefore.getRoaming(),
                            statsBefore.getDownloadedBytes() - statsAfter.getDownloadedBytes(),
                            statsBefore.getUploadedBytes() - statsAfter.getUploadedBytes());
        }
    }

    public final GlobalDataRecord subtractAppStats(GlobalDataRecord statsBefore, GlobalDataRecord statsAfter) {
        // Without a matching new record both byte counts are 0, so diffAppStatsList drops it.
        if (statsAfter == null) {
            return new GlobalDataRecord(statsBefore.getSubscriberId(), statsBefore.getSubscriptionId(), 0, 0, -1, -1, -1, 0, 0);
        } else {
            return new GlobalDataRecord(statsBefore.getSubscriberId(),
                    statsBefore.getSubscriptionId(),
                    statsAfter.getEndTime(),
                    statsBefore.getEndTime(),
                    statsBefore.getBackgroundMode(),
                    statsBefore.getConnectionType(),
                    statsBefore.getRoaming(),
                    statsBefore.getDownloadedBytes() - statsAfter.getDownloadedBytes(),
                    statsBefore.getUploadedBytes() - statsAfter.getUploadedBytes());
        }
    }
}
