/*
 * Converts between HandsFreeConfig and HandsFreeScheduleSettings, in each direction.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class JobConfigMapper {

    public HandsFreeScheduleSettings toJobParams(HandsFreeConfig scheduleConfig) {
        // A positive delay, in seconds, becomes a minimum latency in milliseconds, so 30 gives
        // 30000. With a delay of 0 or less, default settings are returned and the other config
        // fields are dropped.
        if (scheduleConfig.getDelay() > 0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            criteria.setMinimumLatency(scheduleConfig.getDelay() * 1000); //In milliseconds
            criteria.setIsExactTimeRequired(false);
            criteria.setRequiredNetworkType(0);

            return new HandsFreeScheduleSettings(scheduleConfig.isEnabled(), scheduleConfig.isWifiOnly(), 100, scheduleConfig.getDelay(), scheduleConfig.getRetryDelay(), scheduleConfig.getTimeout(), criteria);
        } else {
            return new HandsFreeScheduleSettings();
        }

    }

    public HandsFreeConfig toScheduleConfig(HandsFreeScheduleSettings maintenanceJobParams) {
        return new HandsFreeConfig(maintenanceJobParams.isEnabledSetting(), maintenanceJobParams.isWifiOnly(), maintenanceJobParams.getMaxRetries(), maintenanceJobParams.getRetryDelay(), maintenanceJobParams.getTimeout());
    }

}
