package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class DailyTaskRequestFactory extends ResultConverter {
    public TbmMonitoringConfig createRequest(TbmMonitoringConfig2 iPTaskRequest) {
        // A period of zero or less gives a default config with no schedule.
        if (iPTaskRequest.getPeriod() > 0) {
            ScheduleCriteria scheduleCriteria = new ScheduleCriteria();
            // first run at the start of the next day
            scheduleCriteria.setStartTimestamp(DateUtils2.truncateToDay(System.currentTimeMillis()) + 86400000L);
            scheduleCriteria.setIsExactTimeRequired(true);
            scheduleCriteria.setDozeAuthorized(true);
            scheduleCriteria.setRequiredNetworkType(0);
            return new TbmMonitoringConfig(iPTaskRequest.getId(), 2, iPTaskRequest.getName(), iPTaskRequest.getPeriod(), iPTaskRequest.getVersion(), iPTaskRequest.getStartHour(), iPTaskRequest.getEndHour(), scheduleCriteria);
        }
        return new TbmMonitoringConfig();
    }
}
