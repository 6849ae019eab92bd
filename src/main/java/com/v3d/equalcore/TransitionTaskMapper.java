/*
 * Converts between a ScheduledConfig and its TransitionTask snapshot, which carries the values
 * without the schedule criteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class TransitionTaskMapper {


    /**
     * Copies each field one to one, so the field order has to match the TransitionTask constructor
     * exactly.
     */
    public TransitionTask toSnapshot(ScheduledConfig scheduledConfig) {

        // Only positions tie the two methods together. Here the second argument comes from
        // getSampleCount, while toSchedule reads the second value back with getCapacity.
        return new TransitionTask(
            scheduledConfig.isEnabled2(),
            scheduledConfig.getSampleCount(),
            scheduledConfig.getLabel(),
            scheduledConfig.getServerUrl(),
            scheduledConfig.getSamples(),
            scheduledConfig.getTimeoutMillis(),
            scheduledConfig.getThreads(),
            scheduledConfig.getPort(),
            scheduledConfig.isCompressed(),
            scheduledConfig.isSecure(),
            scheduledConfig.isDebug(),
            scheduledConfig.getAttempts(),
            scheduledConfig.getClusterStatus(),
            scheduledConfig.getMaxRetries(),
            scheduledConfig.getRoamingMode()
        );
    }

    /**
     * Same fields in the same order, plus the schedule criteria that the snapshot does not store.
     */
    public ScheduledConfig toSchedule(TransitionTask transitionTask, ScheduleCriteria scheduleCriteria) {

        // scheduleCriteria is passed as given and comes last, after the fifteen values read from
        // the task, which end with getRoamingMode and getVersion.
        return new ScheduledConfig(
            transitionTask.isEnabled(),
            transitionTask.getCapacity(),
            transitionTask.getLabel(),
            transitionTask.getUrl(),
            transitionTask.getEntries(),
            transitionTask.getPeriod(),
            transitionTask.getLimit(),
            transitionTask.getCount(),
            transitionTask.isRequired(),
            transitionTask.isForced(),
            transitionTask.isReset(),
            transitionTask.getRetries(),
            transitionTask.getClusterStatus(),
            transitionTask.getRoamingMode(),
            transitionTask.getVersion(),
            scheduleCriteria
        );
    }

}
