package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Translates between {@link ScheduleConfig} configuration objects and
 * the {@link ScenarioData} record.
 *
 * Pure wiring — no decisions are encoded here.
 */
public class ScenarioRecordMapper {

    /**
     * Projects a configuration into a record.
     */
    public ScenarioData toRecord(ScheduleConfig config) {
        // Arguments are positional and in a different order from fromRecord; any change to the
        // ScenarioData constructor signature must be mirrored here.
        return new ScenarioData(

                config.getMaxRetries(),
                config.isRepeating(),
                config.getPriority(),
                config.isActive(),

                config.getNetworkType(),
                config.getEntries(),
                config.getPending(),
                config.getItems(),

                config.getExtras(),
                config.getCallback(),
                config.getHandler(),
                config.getName()

        );
    }

    /**
     * Reconstructs a configuration from a record plus its schedule.
     */
    public ScheduleConfig fromRecord(ScenarioData record, ScheduleCriteria schedule) {
        // The schedule comes from the caller rather than from the record, so a round trip through
        // toRecord and fromRecord keeps the schedule only if the same criteria are passed back in.
        return new ScheduleConfig(

                schedule,

                record.getPriority(),
                record.getHandler(),
                record.isActive(),
                record.getName(),

                record.isRepeating(),
                record.getCallback(),
                record.getItems(),
                record.getExtras(),

                record.getPending(),
                record.getMaxRetries(),
                record.getEntries(),
                record.getNetworkType()

        );
    }


}
