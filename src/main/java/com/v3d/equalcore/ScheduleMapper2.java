package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleMapper2 {


    /**
     * Copies each field one to one, so the field order has to match the TransitionTask constructor
     * exactly.
     */
    public TransitionTask toSnapshot(ScheduledConfig scheduledConfig) {

        return new TransitionTask(
            scheduledConfig.getId(),
            scheduledConfig.getName(),
            scheduledConfig.getType(),
            scheduledConfig.getPriority(),
            scheduledConfig.getStartTime(),
            scheduledConfig.getEndTime(),
            scheduledConfig.getPeriod(),
            scheduledConfig.getMaxExecutions(),
            scheduledConfig.getExecutionCount(),
            scheduledConfig.getLastExecutionTime(),
            scheduledConfig.getNextExecutionTime(),
            scheduledConfig.getState(),
            scheduledConfig.getStatus(),
            scheduledConfig.getExtras(),
            scheduledConfig.getVersion()
        );
    }

    /**
     * Same fields in the same order, plus the schedule criteria that the snapshot does not store.
     */
    public ScheduledConfig toSchedule(TransitionTask transitionTask, ScheduleCriteria scheduleCriteria) {

        return new ScheduledConfig(
            transitionTask.getId(),
            transitionTask.getName(),
            transitionTask.getType(),
            transitionTask.getPriority(),
            transitionTask.getStartTime(),
            transitionTask.getEndTime(),
            transitionTask.getPeriod(),
            transitionTask.getMaxExecutions(),
            transitionTask.getExecutionCount(),
            transitionTask.getLastExecutionTime(),
            transitionTask.getNextExecutionTime(),
            transitionTask.getState(),
            transitionTask.getStatus(),
            transitionTask.getExtras(),
            transitionTask.getVersion(),
            scheduleCriteria
        );
    }

}
