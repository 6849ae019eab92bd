/*
 * Converts upload schedule settings into a WifiTask holding the enabled flag and priority, and
 * builds settings back from a task's interval plus given criteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleMapper {

    public WifiTask toEntry(KpiUploadScheduleSettings job){
        return new WifiTask(job.isTaskEnabled(), job.getPriority());

    }

    public KpiUploadScheduleSettings toTask(WifiTask entry, ScheduleCriteria criteria){
        return new KpiUploadScheduleSettings(entry.isEnabled(), entry.getInterval(), criteria);
    }

}
