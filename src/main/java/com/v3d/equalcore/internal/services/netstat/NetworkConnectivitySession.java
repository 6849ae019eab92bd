package com.v3d.equalcore.internal.services.netstat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.base.EQNetstatKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQNetstatKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

/**
 * The time a SIM slot spends in one network state: it starts with a snapshot, follows the cells
 * seen, and ends with a netstat KPI when the state changes or the service stops.
 */
public class NetworkConnectivitySession {

    /** The session ended because the network state changed. */
    static final int STOP_NETWORK_CHANGE = 0;
    /** The session ended because the monitoring stopped or the session could not go on. */
    static final int STOP_SERVICE = 1;

    /**
     * Start snapshot and slot are fixed; the last snapshot and the locations move as the session
     * goes on.
     */
    private final int mSimSlotIndex;
    private final EQSnapshotKpi mStartSnapshot;
    private EQSnapshotKpi mLastSnapshot;
    @Nullable
    private EQRadioKpiPart mLastLocationUnderCoverage;
    private EQRadioKpiPart mLastLocationSeen;

    public NetworkConnectivitySession(int simSlotIndex, @NonNull EQSnapshotKpi snapshot,
                                      @Nullable EQRadioKpiPart lastLocationUnderCoverage,
                                      EQRadioKpiPart lastLocationSeen) {
        mSimSlotIndex = simSlotIndex;
        mStartSnapshot = snapshot;
        // The end starts at the start, so a session ended before any update lasts 0 seconds.
        mLastSnapshot = snapshot;
        mLastLocationUnderCoverage = lastLocationUnderCoverage;
        mLastLocationSeen = lastLocationSeen;
    }

    public int getSimSlotIndex() {
        return mSimSlotIndex;
    }

    /** When the session started. */
    public long getTimestamp() {
        return mStartSnapshot.getTimeStamp();
    }

    public EQSnapshotKpi getLastSnapshot() {
        return mLastSnapshot;
    }

    /** Keeps the latest state of the device, which ends the session's KPI. */
    public void update(EQSnapshotKpi snapshot) {
        mLastSnapshot = snapshot;
    }

    public EQRadioKpiPart getLastLocationSeen() {
        return mLastLocationSeen;
    }

    public void updateLastLocationSeen(EQRadioKpiPart radioKpiPart) {
        mLastLocationSeen = radioKpiPart;
    }

    @Nullable
    public EQRadioKpiPart getLastLocationUnderCoverage() {
        return mLastLocationUnderCoverage;
    }

    public void updateLastLocationUnderCoverage(EQRadioKpiPart radioKpiPart) {
        mLastLocationUnderCoverage = radioKpiPart;
    }

    /** The KPI of the session ended by a network change seen in this snapshot. */
    public EQNetstatKpi generateKpi(EQSnapshotKpi endSnapshot) {
        return generateKpi(endSnapshot, STOP_NETWORK_CHANGE);
    }

    EQNetstatKpi generateKpi(EQSnapshotKpi endSnapshot, int sessionStop) {
        // Seconds, truncated and never negative. Example: start 10000 ms, end 75500 ms gives 65.
        // An end of 9000 ms gives 0.
        int sessionTime = (int) Math.max(0, (endSnapshot.getTimeStamp() - getTimestamp()) / 1000);
        EQNetstatKpi kpi = new EQNetstatKpi(EQServiceMode.SLM,
                new EQNetstatKpiPart(sessionTime, sessionStop, mLastLocationUnderCoverage));
        // The session id is the start timestamp in the start snapshot's units.
        kpi.setSessionId(getTimestamp());
        KpiManager.getInstance().setStartFromSnapshot(kpi, mStartSnapshot);
        KpiManager.getInstance().setEndFromSnapshot(kpi, endSnapshot);
        return kpi;
    }
}
