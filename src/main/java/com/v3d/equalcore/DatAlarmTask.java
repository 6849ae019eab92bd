/*
 * Runs one alarm pass over a list of TbmDatAggregator monitors. Each monitor gets a snapshot
 * indexed by its SIM slot, and eligible monitors process it asynchronously. The task then blocks
 * until every returned Future finishes before reporting done to the callback. stop() does nothing,
 * so a pass cannot be interrupted.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.timebasedmonitoring.dat.TbmDatAggregator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Takes a snapshot for each DAT monitor, hands it to the monitor and waits for the processing to end.
 */
public class DatAlarmTask implements BackgroundTask {
    /**
     * Raw list, and each element is cast to TbmDatAggregator, so an element of any other type
     * throws ClassCastException.
     */
    public final List tasks;
    public final KpiManager snapshotProvider;
    public final KpiProviderHost providerManager;

    public DatAlarmTask(List tasks, KpiManager snapshotProvider, KpiProviderHost providerManager) {
        this.tasks = tasks;
        this.snapshotProvider = snapshotProvider;
        this.providerManager = providerManager;
    }

    /**
     * Executes the task. That is take a snapshot in the corresponding provider.
     */
    @Override
    public void executeTask(final TaskListener callback) {
        EQLog.v("V3D-EQ-TBM", "Executing DAT Alarm Task");
        final List<Future> futures = new ArrayList<>();
        for (Object task : tasks) {
            final TbmDatAggregator monitor = (TbmDatAggregator) task;
            final EQSnapshotKpi snapshot = snapshotProvider.takeIndexedSnapshot(new EQSnapshotKpi(), monitor.getSimIdentifier().getSlotIndex(), providerManager);
            final EQSimKpiPart simInfo = snapshot.getSimInfo();
            final Integer slotIdx = simInfo.getSlotNumber();
            // Only a READY SIM is processed, and then only if its slot number is 0 or the bearer
            // is not WIFI. For example, slot 1 on WIFI is skipped, and a null slot passes only
            // when not on WIFI.
            if (simInfo.getProtoStatus() == EQSimStatus.READY &&
                    ((slotIdx != null && slotIdx == 0) || snapshot.getTechnologyInfo().getTechnologyBearer() != EQNetworkType.WIFI)) {
                final Future future = monitor.onAlarm(snapshot);
                futures.add(future);
            }
        }
        // Waits in submission order. A failing Future is logged and the loop goes on, so one
        // failure does not keep the callback from being called.
        for (Future future : futures) {
            try {
                future.get();
            } catch (Exception e) {
                EQLog.w("V3D-EQ-TBM", "Exception raised (" + e + ")");
            }
        }
        callback.onTaskDone(this);
    }

    @Override
    public void stop() {
    }
}
