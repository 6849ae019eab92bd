/*
 * toTask turns a GpsState with a positive mode into a GpsScheduleConfig whose criteria carry a
 * minimum latency of mode times 1000, without exact timing. A zero or negative mode gives a
 * default config. toEntity builds a GpsState from four getters of the config.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Maps between GpsState and GpsScheduleConfig.
 */
public class TaskCriteriaMapper {

    public GpsScheduleConfig toTask(GpsState gpsState) {

        GpsScheduleConfig taskEntity;

        if (gpsState.getMode() > 0) {

            ScheduleCriteria taskCriteria = new ScheduleCriteria();
            // Example: mode 30 gives 30000. Modes above 2147483 overflow the int product.
            taskCriteria.setMinimumLatency(gpsState.getMode() * 1000);
            taskCriteria.setIsExactTimeRequired(false);

            taskEntity = new GpsScheduleConfig(
                    taskCriteria,
                    gpsState.isEnabledFlag(),
                    gpsState.getMode(),
                    gpsState.getConfiguration(),
                    gpsState.isForced()
            );
        } else {
            taskEntity = new GpsScheduleConfig();
        }

        return taskEntity;

    }

    public GpsState toEntity(GpsScheduleConfig gpsScheduleConfig) {
        return new GpsState(
                gpsScheduleConfig.isExact(),
                gpsScheduleConfig.getTimeout(),
                gpsScheduleConfig.isActive(),
                gpsScheduleConfig.getGpsConfig()
        );
    }
}
