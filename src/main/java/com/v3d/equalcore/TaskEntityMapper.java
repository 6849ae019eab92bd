/*
 * Converts between ShooterTaskConfig and ConfigurationUpdateTask by passing each getter's value,
 * in order, to the other class's constructor.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class TaskEntityMapper {

    /**
     * Passes fifteen values and supplies no capacity or schedule criteria.
     */
    public ConfigurationUpdateTask toDi(ShooterTaskConfig biModel) {
        // Arguments are matched by position, not by getter name, so the constructor's parameter
        // order decides where each value lands; reordering parameters of the same type would shift
        // values without a compile error.
        return new ConfigurationUpdateTask(
                biModel.isEnabled2(),
                biModel.getSampleCount(),
                biModel.getLabel(),
                biModel.getServerUrl(),
                biModel.getSamples(),
                biModel.getTimeoutMillis(),
                biModel.getThreads(),
                biModel.getPort(),
                biModel.isCompressed(),
                biModel.isSecure(),
                biModel.isDebug(),
                biModel.getAttempts(),
                biModel.getClusterStatus(),
                biModel.getMaxRetries(),
                biModel.getRoamingMode()
        );
    }

    /**
     * Passes sixteen arguments: fifteen values taken from the task, capacity among them, followed
     * by the schedule criteria given by the caller. A null task throws NullPointerException at the
     * first getter.
     */
    public ShooterTaskConfig toBi(ConfigurationUpdateTask configurationUpdateTask, ScheduleCriteria scheduleCriteria) {
        return new ShooterTaskConfig(
                configurationUpdateTask.isEnabled(),
                configurationUpdateTask.getVersion(),
                configurationUpdateTask.getLabel(),
                configurationUpdateTask.getUrl(),
                configurationUpdateTask.getEntries(),
                configurationUpdateTask.getPeriod(),
                configurationUpdateTask.getLimit(),
                configurationUpdateTask.getCount(),
                configurationUpdateTask.isRequired(),
                configurationUpdateTask.isForced(),
                configurationUpdateTask.isReset(),
                configurationUpdateTask.getRetries(),
                configurationUpdateTask.getClusterStatus(),
                configurationUpdateTask.getRoamingMode(),
                configurationUpdateTask.getCapacity(),
                scheduleCriteria);
    }
}
