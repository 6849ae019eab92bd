/*
 * Copies the enabled flag, sample count, GPS config, max retries and extras between the two task
 * types; toScheduledTask attaches the given criteria, and toDescriptor drops them.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Converts between BatteryMonitoringTask and ScheduledBatteryMonitoringTask; only the ScheduledBatteryMonitoringTask side carries
 * schedule criteria.
 */
public class ScheduledTaskMapper {


    public BatteryMonitoringTask toDescriptor(ScheduledBatteryMonitoringTask scheduledTask) {

        return new BatteryMonitoringTask(scheduledTask.isEnabled(), scheduledTask.getSampleCount(), scheduledTask.getGpsConfig(),
                scheduledTask.getMaxRetries(), scheduledTask.getExtras());

    }


    /**
     * The two constructors take the same values in different orders, so the arguments must follow
     * each signature.
     */
    public ScheduledBatteryMonitoringTask toScheduledTask(BatteryMonitoringTask task, ScheduleCriteria criteria) {

        return new ScheduledBatteryMonitoringTask(task.isEnabled(), task.getSampleCount(), task.getExtras(), task.getMaxRetries(),
                task.getGpsConfig(), criteria);
    }

}
