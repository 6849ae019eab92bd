/*
 * Turns GPS event task settings into a scheduled battery monitoring task, or into a default task
 * when the limit is zero or negative.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Daily task of the battery time-based monitoring: it runs at the next midnight, beside the
 * periodic one of {@link JobMapper}.
 */
public class TaskScheduler {

    public ScheduledBatteryMonitoringTask createTask(GpsEventTaskSettings request) {
        if (request.getLimit() > 0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            // Today's local midnight plus 86,400,000 ms is the next midnight. For example, at
            // 15:00 the task starts nine hours later on a day without a clock change.
            criteria.setStartTimestamp(TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L);
            criteria.setIsExactTimeRequired(true);
            criteria.setDozeAuthorized(true);
            criteria.setRequiredNetworkType(0);
            return new ScheduledBatteryMonitoringTask(request.isValid(), 2, request.getEventsByKpi(), request.getLimit(),
                    request.getGpsConfiguration(), criteria);
        }
        return new ScheduledBatteryMonitoringTask();
    }
}
