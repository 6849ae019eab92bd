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
        // Arguments are positional; any change to the ScenarioData constructor signature must be
        // mirrored here and in fromRecord.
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
                record.getScenarioId(),
                record.isActive(),
                record.getPriority(),
                record.isRunning(),
                record.getDuration(),
                record.getItems(),
                record.getConditions(),
                record.getActions(),
                record.getRules(),
                record.getConfig(),
                record.getSettings(),
                record.getLabel()
        );
    }


}
