package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Turns a data collection configuration into schedule settings.
 */
public class ScheduledJobFactory extends ScheduleSettingsConverter {

	/**
	 * Build periodic schedule settings if a positive period is set in the configuration
	 * @param configuration periode configuration to test
	 * @return new instance, empty settings when no period is set
	 */
	public ScheduleSettings buildJob(DataCollectionConfig configuration) {
		// Force the scheduling if periode_seconds is set to a positive value
		if (configuration.getPeriodSeconds() > 0) {
            // Set the criteria
            ScheduleCriteria settings = new ScheduleCriteria();
            // Period is in seconds and the latency is in milliseconds, so 30 seconds gives 30000.
            settings.setMinimumLatency(configuration.getPeriodSeconds() * 1000);
            // An inexact time is asked for.
            settings.setIsExactTimeRequired(false);
            settings.setRequiredNetworkType(0);

            // Build the ScheduleSettings
            ScheduleSettings scheduleSettings = new ScheduleSettings(settings,
																	configuration.isValid(),
																	1,
																	configuration.getPeriodSeconds(),
																	configuration.getMaxCount(),
																	configuration.getMinCount(),
																	configuration.getMinDuration(),
																	configuration.getMaxDuration(),
																	configuration.isWifiOnly(),
																	configuration.isRoamingAllowed(),
																	configuration.isIdleOnly(),
																	configuration.getKpiList(),
																	configuration.getPriority());
            return scheduleSettings;
        }

        // A zero or negative period gives empty settings, not null.
        return new ScheduleSettings();

	}
	
}
