/*
 * Turns a data-collection config into ScheduleSettings. A valid config gives an exact-time,
 * doze-authorized criteria that starts the next day, with the config's period, counts, durations,
 * network flags, KPI list and priority copied across. An invalid config gives a default
 * ScheduleSettings.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Class created to convert DataCollectionConfig to schedulable config
 */
public class DozeTaskFactory extends ScheduleSettingsConverter {
    /**
     * Default constructor
     */
    public DozeTaskFactory() {
        super();
    }

    public ScheduleSettings createTask(DataCollectionConfig dataCollectionConfig) {
        if (dataCollectionConfig.isValid()) {
            ScheduleCriteria taskRequest = new ScheduleCriteria();
            // 86400000 ms is 24 × 60 × 60 × 1000, one day added to the truncated current time.
            taskRequest.setStartTimestamp(TimestampUtils.truncateToDay(System.currentTimeMillis())+86400000L); //set start of execution at tomorrow's mid-night (now + one day)
            taskRequest.setIsExactTimeRequired(true);
            taskRequest.setDozeAuthorized(true);
            taskRequest.setRequiredNetworkType(0);

            // Inside this branch isValid() is true, so the settings are always built as valid.
            return new ScheduleSettings(taskRequest,
                    dataCollectionConfig.isValid(),
                    2,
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

        }
        // An invalid config falls back to default settings instead of returning null.
        return new ScheduleSettings();
    }

}
