package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Converter between a {@link ClientConfig} and a {@link ShooterTaskConfig}
 */
public class ConfigurationTaskConverter {

    /**
     * @param config Source information to create a {@link ShooterTaskConfig}
     * @return a {@link ShooterTaskConfig}
     */
    public ShooterTaskConfig toTask(ClientConfig config) {
        // A sample count of zero or less yields an empty task config instead of a scheduled one.
        if (config.getSampleCount() > 0){
            // Create schedule
            ScheduleCriteria scheduleCriteria = new ScheduleCriteria();
            // The sample count is multiplied by 1000 to give the minimum latency, so 60 becomes
            // 60000.
            scheduleCriteria.setMinimumLatency(config.getSampleCount() * 1000);
            scheduleCriteria.setIsExactTimeRequired(false);
            scheduleCriteria.setRequiredNetworkType(1);

            // Adapted config
            return new ShooterTaskConfig( config.isValid(),  config.getSampleCount(),  config.getName(),  config.getUrl(),  config.getSources(),  config.getTimeoutMs(),
                    config.getRetryCount(),  config.getMaxRetries(), config.isFlagI(),  config.isFlagJ(),  config.isFlagK(),  config.getLimit(), config.getClusterStatus(),
                    config.getRoamingMode(), config.getCap(), scheduleCriteria);
        }

        // Empty config
        return new ShooterTaskConfig();
    }

    /**
     * @param task Source information to create a {@link ClientConfig}
     * @return a {@link ClientConfig}
     */
    public ClientConfig toConfiguration(ShooterTaskConfig task){
        // The argument order differs from toTask: threads, port and attempts move, and max retries
        // comes last.
        return new ClientConfig( task.isEnabled2(),  task.getSampleCount(),  task.getLabel(),  task.getServerUrl(),  task.getSamples(),  task.getTimeoutMillis(),
                task.getThreads(),  task.getPort(),  task.isCompressed(),  task.isSecure(),  task.isDebug(),  task.getClusterStatus(), task.getRoamingMode(),
                task.getAttempts(), task.getMaxRetries());
    }
}
