/*
 * Takes a snapshot KPI, hands it to the battery monitor and waits for that work before reporting
 * the task done.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.timebasedmonitoring.battery.BatteryMonitor;

public class BatteryAlarmTask implements BackgroundTask {
    public final BatteryMonitor batteryAlarm;
    public final KpiManager kpiProcessor;
    public final KpiProviderHost settings;

    public BatteryAlarmTask(BatteryMonitor batteryMonitor, KpiManager kpiManager, KpiProviderHost kpiProviderHost) {
        this.batteryAlarm = batteryMonitor;
        this.kpiProcessor = kpiManager;
        this.settings = kpiProviderHost;
    }

    @Override // com.v3d.equalcore.BackgroundTask
    public void executeTask(TaskListener taskCallback) {
        EQLog.v("V3D-EQ-TBM", "Executing Battery Alarm Task");
        try {
            // get() blocks the calling thread until the monitor's future finishes; failures from
            // the snapshot or the monitor are only logged.
            this.batteryAlarm.onAlarm(this.kpiProcessor.takeSnapshot(new EQSnapshotKpi(), this.settings)).get();
        } catch (Exception e) {
            EQLog.w("V3D-EQ-TBM", "Exception raised (" + e + ")");
        }
        // The listener is told the task is done whether or not the work succeeded.
        taskCallback.onTaskDone(this);
    }

    @Override // com.v3d.equalcore.BackgroundTask
    public void stop() {
    }
}
