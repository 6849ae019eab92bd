/*
 * Turns an ApplicationUsageBucket into an EQUsagePerApplicationChanged event by passing the
 * bucket's values positionally.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.events.EQUsagePerApplicationChanged;

public class UsagePerApplicationMapper {
    public EQUsagePerApplicationChanged toEvent(ApplicationUsageBucket applicationUsageBucket) {
        // The fourth argument is the constant 2 rather than a bucket value. The other arguments
        // follow the bucket getters in the order written.
        return new EQUsagePerApplicationChanged(applicationUsageBucket.getPackageName(), applicationUsageBucket.getAppName(), applicationUsageBucket.getAppVersion(), 2, applicationUsageBucket.getRoaming(), applicationUsageBucket.getGeneration(), applicationUsageBucket.getStart(), applicationUsageBucket.getEnd(), applicationUsageBucket.getLaunches(), applicationUsageBucket.getUseDuration(), applicationUsageBucket.getThroughputSamples(), applicationUsageBucket.getSubscriberId());
    }
}
