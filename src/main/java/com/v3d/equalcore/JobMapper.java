/*
 * Converts GPS event task settings into scheduled battery monitoring tasks and converts those
 * tasks back into settings.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class JobMapper extends AbstractBaseMarker {

    public ScheduledBatteryMonitoringTask toJob(GpsEventTaskSettings request){
        // Only a positive limit produces a configured task; a limit of zero or below falls through
        // to the default-constructed task.
        if(request.getLimit()>0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            // The limit is multiplied by 1000 to get the minimum latency, so a limit of 30 gives
            // 30000; the criteria also do not require exact timing.
            criteria.setMinimumLatency(request.getLimit() * 1000);
            criteria.setIsExactTimeRequired(false);
            criteria.setRequiredNetworkType(0);
            return new ScheduledBatteryMonitoringTask(
                    request.isValid(),
                    1,
                    request.getEventsByKpi(),
                    request.getLimit(),
                    request.getGpsConfiguration(),
                    criteria);
        }
        return new ScheduledBatteryMonitoringTask();
    }

    public GpsEventTaskSettings toRequest(ScheduledBatteryMonitoringTask task) {
        return new GpsEventTaskSettings(task.isEnabled(), task.getGpsConfig(), task.getMaxRetries(), task.getExtras());
    }

}
