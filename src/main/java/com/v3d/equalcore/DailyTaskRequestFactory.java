/*
 * Builds a daily TbmMonitoringConfig from a TbmRatManagerConfig, attaching an exact, doze-allowed
 * schedule only when the limit is positive.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class DailyTaskRequestFactory extends ResultConverter {
    public TbmMonitoringConfig createRequest(TbmRatManagerConfig iPTaskRequest) {
        // A limit of zero or less yields the no-argument TbmMonitoringConfig instead.
        if (iPTaskRequest.getLimit() > 0) {
            ScheduleCriteria scheduleCriteria = new ScheduleCriteria();
            // first run at the start of the next day
            scheduleCriteria.setStartTimestamp(TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L);
            scheduleCriteria.setIsExactTimeRequired(true);
            scheduleCriteria.setDozeAuthorized(true);
            scheduleCriteria.setRequiredNetworkType(0);
            return new TbmMonitoringConfig(iPTaskRequest.isValid(), 2, iPTaskRequest.getParameters(), iPTaskRequest.getLimit(), iPTaskRequest.getGpsConfiguration(), iPTaskRequest.getCampaignId(), iPTaskRequest.getCollectMode(), scheduleCriteria);
        }
        return new TbmMonitoringConfig();
    }
}
