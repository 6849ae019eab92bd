/*
 * Converts between SpoolerSettings and ConnectionConfig. toJobInfo turns a positive count into a
 * delayed schedule carried inside the config. toTaskRequest builds SpoolerSettings back from a
 * config, wrapping three of its values in a StatusTuple and adding a fresh GeocodingConfiguration.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleConverter {

    public ScheduleConverter() {
    }

    /**
     * Method used to convert a {@link SpoolerSettings} object into a ConnectionConfig
     *
     * @param spoolerSettings Settings to convert
     * @return new ConnectionConfig
     */
    @NonNull
    public ConnectionConfig toJobInfo(@NonNull SpoolerSettings spoolerSettings) {

        // A count of zero or less yields a default ConnectionConfig with none of the settings
        // copied.
        if (spoolerSettings.getCount() > 0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            // The count is taken as seconds: with a count of 30, the start is 30,000 ms from now
            // and the minimum latency is 30,000 ms, both derived from the same value.
            criteria.setStartTimestamp(System.currentTimeMillis() + spoolerSettings.getCount() * 1000);
            criteria.setMinimumLatency(spoolerSettings.getCount() * 1000);
            criteria.setIsExactTimeRequired(false);
            criteria.setRequiredNetworkType(1);

            return new ConnectionConfig(
                    spoolerSettings.isValid(),
                    spoolerSettings.getCount(),
                    spoolerSettings.getThreshold(),
                    spoolerSettings.getLimit(),
                    spoolerSettings.getInterval(),
                    spoolerSettings.getFilter().isActive(),
                    spoolerSettings.getFilter().getFirstValue(),
                    spoolerSettings.getFilter().getSecondValue(),
                    spoolerSettings.getRoamingMode(),
                    spoolerSettings.getNetworkId(),
                    criteria
            );
        } else {
            return new ConnectionConfig();
        }
    }

    /**
     * Method used to convert a {@link ConnectionConfig} into a {@link SpoolerSettings} object.
     *
     * @param connectionConfig Settings to convert
     * @return new SpoolerSettings
     */
    @NonNull
    public SpoolerSettings toTaskRequest(@NonNull ConnectionConfig connectionConfig) {
        // A new SpoolerSettings is built on each call; its geocoding part is always a new default
        // GeocodingConfiguration, never anything read from the config.
        return new SpoolerSettings(
                connectionConfig.isConfigEnabled(),
                connectionConfig.getRetryCount(),
                connectionConfig.getMaxAttempts(),
                connectionConfig.getTimeoutSeconds(),
                connectionConfig.getPollIntervalSeconds(),
                new StatusTuple(
                        connectionConfig.isRoamingAllowed(),
                        connectionConfig.getBatchSize(),
                        connectionConfig.getMaxRetries()
                ),
                new GeocodingConfiguration(),
                connectionConfig.getRoamingMode(),
                connectionConfig.getPriority()
        );
    }
}
