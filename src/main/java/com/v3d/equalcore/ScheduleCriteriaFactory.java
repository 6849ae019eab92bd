/*
 * Converts a DataCollectionConfig into ScheduleSettings. A valid config yields criteria starting
 * at the next ten-minute mark, without exact timing or a network requirement. It also carries the
 * config's period, counts, durations, conditions, KPI list and priority. An invalid config yields
 * a default ScheduleSettings.
 */
package com.v3d.equalcore;

import android.app.job.JobInfo;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.Calendar;

/**
 * Builds the schedule settings for data collection.
 */
public class ScheduleCriteriaFactory extends ScheduleSettingsConverter {

    public ScheduleSettings createTask(DataCollectionConfig dataCollectionConfig) {

        ScheduleSettings taskSettings;
        if (dataCollectionConfig.isValid()) {

            Calendar calendar = Calendar.getInstance();

            // Round up to the next 10-minute mark
            int minute = calendar.get(Calendar.MINUTE) % 10;
            // Example: at 14:37:25.400 the remainder is 7. Zeroing seconds and milliseconds gives
            // 14:37:00, subtracting 7 gives 14:30, and adding 10 gives 14:40. At 14:40:00 exactly
            // the result is 14:50, so the start always lies after the moment of the call.
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.MINUTE, -minute);
            calendar.add(Calendar.MINUTE, 10);

            ScheduleCriteria taskCriteria = new ScheduleCriteria();
            taskCriteria.setStartTimestamp(calendar.getTimeInMillis());
            taskCriteria.setIsExactTimeRequired(false);
            taskCriteria.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

            // Inside this branch the second argument is always true.
            taskSettings = new ScheduleSettings(
                    taskCriteria,
                    dataCollectionConfig.isValid(),
                    0,
                    dataCollectionConfig.getPeriodSeconds(),
                    dataCollectionConfig.getMaxCount(),
                    dataCollectionConfig.getMinCount(),
                    dataCollectionConfig.getMinDuration(),
                    dataCollectionConfig.getMaxDuration(),
                    dataCollectionConfig.isWifiOnly(),
                    dataCollectionConfig.isRoamingAllowed(),
                    dataCollectionConfig.isIdleOnly(),
                    dataCollectionConfig.getKpiList(),
                    dataCollectionConfig.getPriority()
            );
        } else {
            taskSettings = new ScheduleSettings();
        }
        return taskSettings;

    }

}
