package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Bidirectional mapper between the {@link GpsScheduleConfig} configuration
 * object and the {@link BootTaskConfig} record.
 */
public class SchedulePlanMapper {

    /**
     * The record's constructor takes the flags positionally as exact, timeout, gps and active;
     * keep this in step with BootTaskConfig's signature.
     */
    public BootTaskConfig toRecord(GpsScheduleConfig pConfig) {
        return new BootTaskConfig(

                pConfig.isExact(),
                pConfig.getTimeout (),
                pConfig.getGpsConfig(),
                pConfig.isActive()

        );
    }

    /**
     * Reads enabled, priority, gps and forced, a different set from what toRecord writes, and
     * takes the schedule from the caller.
     */
    public GpsScheduleConfig fromRecord(BootTaskConfig pRecord, ScheduleCriteria pSchedule) {
        return new GpsScheduleConfig(

                pSchedule,

                pRecord.isEnabled(),
                pRecord.getPriority(),
                pRecord.getGpsConfig(),
                pRecord.isForced()
        );
    }
}
