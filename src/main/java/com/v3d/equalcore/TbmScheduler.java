/*
 * Builds a TbmCollectionConfig from collection criteria. When the limit is positive, the config
 * carries a non-exact ScheduleCriteria whose minimum latency is the limit times 1000, along with
 * the criteria's validity, extras, limit, GPS configuration, count and mode.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 *
 * Class converting TbmCollectCriteria into a valid TbmCollectionConfig
 */
public class TbmScheduler extends ModelConverter {

    public TbmCollectionConfig createTask(TbmCollectCriteria collectCriteria) {

        if (collectCriteria.getLimit() > 0) {
            ScheduleCriteria taskRequest = new ScheduleCriteria();
            // A limit of 60 gives a minimum latency of 60000.
            taskRequest.setMinimumLatency(collectCriteria.getLimit()*1000);
            taskRequest.setIsExactTimeRequired(false);
            taskRequest.setRequiredNetworkType(0);
            return new TbmCollectionConfig(collectCriteria.isValid(),
                    1,
                    collectCriteria.getExtras(),
                    collectCriteria.getLimit(),
                    collectCriteria.getGpsConfiguration(),
                    collectCriteria.getCount(),
                    collectCriteria.getCollectMode(),
                    taskRequest);
        }

        // A limit of zero or less gives a default config instead of a scheduled one.
        return new TbmCollectionConfig();
    }
}
