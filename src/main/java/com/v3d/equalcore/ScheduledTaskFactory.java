/*
 * Builds a TbmCollectionConfig from collect criteria, with a start time one day after the day
 * start given by TimestampUtils.truncateToDay for now, or returns a default config.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Daily task of the data time-based monitoring: it runs at the next midnight, beside the
 * periodic one of {@link TbmScheduler}.
 */
public class ScheduledTaskFactory {

    public TbmCollectionConfig createSchedule(TbmCollectCriteria collectCriteria) {
        // A limit of zero or less yields the default config instead of a schedule.
        if (collectCriteria.getLimit() > 0) {
            ScheduleCriteria criteria = new ScheduleCriteria();
            // 86,400,000 ms is 24 hours, added to the truncated day start.
            criteria.setStartTimestamp(TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L);
            criteria.setIsExactTimeRequired(true);
            criteria.setDozeAuthorized(true);
            criteria.setRequiredNetworkType(0);
            return new TbmCollectionConfig(collectCriteria.isValid(), 2, collectCriteria.getExtras(),
                    collectCriteria.getLimit(), collectCriteria.getGpsConfiguration(), collectCriteria.getCount(),
                    collectCriteria.getCollectMode(), criteria);
        }
        return new TbmCollectionConfig();
    }
}
