/*
 * Builds a TbmMonitoringConfig from TbmRatManagerConfig settings. A non-exact schedule is attached
 * only when a positive limit is set.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleRequestBuilder extends ResultConverter {
    
    public TbmMonitoringConfig createRequest(TbmRatManagerConfig settings) {
        // A limit of zero or below yields the no-argument TbmMonitoringConfig, built without the
        // criteria or settings here. For example, limit 30 gives a minimum latency of 30000.
        if (settings.getLimit() > 0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            // the period is given in seconds, the latency in milliseconds
            criteria.setMinimumLatency(settings.getLimit() * 1000);
            criteria.setIsExactTimeRequired(false);
            criteria.setRequiredNetworkType(0);
            // The same limit is passed as a constructor argument as well as being used in the
            // criteria.
            return new TbmMonitoringConfig(settings.isValid(), 1, settings.getParameters(), settings.getLimit(), settings.getGpsConfiguration(), settings.getCampaignId(), settings.getCollectMode(), criteria);
        }
        return new TbmMonitoringConfig();
    }
}
