package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Converts between BatteryMonitoringTask and ScheduledTask3; only the ScheduledTask3 side carries
 * schedule criteria.
 */
public class ScheduledTaskMapper {


    public BatteryMonitoringTask toDescriptor(ScheduledTask3 scheduledTask) {

        return new BatteryMonitoringTask(scheduledTask.isEnabled(), scheduledTask.getSampleCount(), scheduledTask.getGpsConfig(),
                scheduledTask.getMaxRetries(), scheduledTask.getExtras());

    }


    /**
     * The criteria is attached as given, and may be null.
     */
    public ScheduledTask3 toScheduledTask(BatteryMonitoringTask task, ScheduleCriteria criteria) {

        return new ScheduledTask3(task.isEnabled(), task.getSampleCount(), task.getExtras(), task.getMaxRetries(),
                task.getGpsConfig(), criteria);
    }

}
