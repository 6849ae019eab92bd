/*
 * Converts a TbmMonitoringConfig into a TbmRatTask record and back by passing getters positionally
 * to each constructor.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleRecordMapper {

    /**
     * The schedule is not carried into the record, so fromRecord needs it passed in again.
     */
    public TbmRatTask toRecord(TbmMonitoringConfig pConfig) {
        return new TbmRatTask(

                pConfig.isTbmEnabled(),
                pConfig.getInterval(),
                pConfig.getGpsConfiguration(),
                pConfig.getRetryCount(),
                pConfig.getMaxDuration(),
                pConfig.getCollectMode(),
                pConfig.getSettingsMap()

        );
    }

    public TbmMonitoringConfig fromRecord(TbmRatTask pTask, ScheduleCriteria pSchedule) {
        // Argument order here is fixed by TbmMonitoringConfig's constructor; the schedule goes
        // last.
        return new TbmMonitoringConfig(

                pTask.isEnabled(),
                pTask.getTaskId(),
                pTask.getExtras(),
                pTask.getRat(),
                pTask.getGpsConfig(),
                pTask.getRetryCount(),
                pTask.getCollectMode(),
                pSchedule

        );
    }
}
