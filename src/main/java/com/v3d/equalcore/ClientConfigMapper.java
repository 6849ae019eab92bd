/*
 * Maps between ClientConfig and ScheduledConfig field by field in both directions. On the way to
 * ScheduledConfig it also builds the ScheduleCriteria that says when the job may run. The two
 * directions use different getter sets, so a field added to either class must be wired in both
 * methods.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Convert a {@link ClientConfig} task to a {@link ScheduledConfig} instance / or the way back
 */
public class ClientConfigMapper {

    /**
     * Create a {@link ScheduledConfig} instance with its related {@link ScheduleCriteria} record.
     *
     * @param task task description
     * @return {@link ScheduledConfig}
     */
    public ScheduledConfig toScheduleRecord(ClientConfig task) {
        // A sample count of zero or less gives an empty ScheduledConfig with no criteria.
        if(task.getSampleCount()>0) {
            // Create the schedule job configuration
            ScheduleCriteria config = new ScheduleCriteria();

            // Create in order to jump every "interval" sec since the last one
            config.setMinimumLatency(task.getSampleCount() * 1000);
            config.setIsExactTimeRequired(false);
            // Network type 1 is passed as it is; its meaning belongs to ScheduleCriteria.
            config.setRequiredNetworkType(1);

            // Create the scheduled task
            return new ScheduledConfig(task.isValid(), task.getSampleCount(), task.getName(),
                    task.getUrl(), task.getSources(), task.getTimeoutMs(), task.getRetryCount(),
                    task.getMaxRetries(), task.isFlagI(), task.isFlagJ(), task.isFlagK(), task.getLimit(),
                    task.getClusterStatus(), task.getRoamingMode(), task.getCap(), config);
        }else{
            return new ScheduledConfig();
        }
    }

    /**
     * Create a {@link ClientConfig} instance from a {@link ScheduledConfig}
     *
     * @param task scheduled task description
     * @return {@link ClientConfig}
     */
    public ClientConfig toScheduledTask(ScheduledConfig task) {

        // Create the task
        return new ClientConfig(task.isEnabled2(), task.getSampleCount(), task.getLabel(),
                task.getServerUrl(), task.getSamples(), task.getTimeoutMillis(), task.getThreads(), task.getPort(), task.isCompressed(),
                task.isSecure(), task.isDebug(), task.getClusterStatus(),
                task.getRoamingMode(), task.getAttempts(), task.getMaxRetries() );
    }

}
