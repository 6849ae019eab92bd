/*
 * convertToSchedule builds non-exact criteria starting at the current time, takes the network type
 * from needsNetwork(), and copies the scenario fields into a ScheduleConfig. convertFromSchedule
 * goes back to a ScenarioConfig from the schedule's getters. It puts fixed false, null and 0 in
 * the sixth, seventh and last positions, so those values never come from the schedule.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Maps between ScenarioConfig and ScheduleConfig.
 */
public class TaskMapper {


    public ScheduleConfig convertToSchedule(ScenarioConfig config) {

        ScheduleCriteria scheduleCriteria = new ScheduleCriteria();

        // The start is the time of conversion, so converting the same config twice gives different
        // start timestamps.
        scheduleCriteria.setStartTimestamp(System.currentTimeMillis());
        scheduleCriteria.setIsExactTimeRequired(false);
        scheduleCriteria.setRequiredNetworkType(config.needsNetwork());

        return new ScheduleConfig(
                scheduleCriteria,
                config.getScenarioId(),
                config.isRepeatable(),
                config.getDuration(),
                config.isEnabled(),
                config.getPriority(),
                config.getSteps(),
                config.getCompletedSteps(),
                config.getPendingSteps(),
                config.getExtras(),
                config.getLimits(),
                config.getSsmStep(),
                config.getName()
        );
    }

    public ScenarioConfig convertFromSchedule(ScheduleConfig config) {

        return new ScenarioConfig(
                config.getMaxRetries(),
                config.isRepeating(),
                config.getPriority(),
                config.isActive(),
                config.getNetworkType(),
                false,
                null,
                config.getEntries(),
                config.getCallback(),
                config.getHandler(),
                config.getExtras(),
                config.getName(),
                0

        );
    }
}
