/*
 * Converts between a collection configuration and its DAT task form by copying fields through
 * their getters.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Maps {@link TbmCollectionConfig} to {@link TbmDatTaskConfig} and back
 *
 */
public class ModelMapper {
    /**
     * Copies enabled state, priority, GPS settings, retry count, limit, collect mode and
     * attributes; it passes on no schedule criteria.
     */
    public TbmDatTaskConfig toDatTaskConfig(TbmCollectionConfig collectionConfig) {
        return new TbmDatTaskConfig(collectionConfig.isEnabled(),
                collectionConfig.getPriority(),
                collectionConfig.getGpsConfig(),
                collectionConfig.getRetryCount(),
                collectionConfig.getLimit(),
                collectionConfig.getCollectMode(),
                collectionConfig.getAttributes());
    }

    /**
     * The DAT config supplies task id, parameters and repeat count; the schedule criteria come
     * from the caller, since toDatTaskConfig passes none.
     */
    public TbmCollectionConfig toCollectionConfig(TbmDatTaskConfig datTaskConfig, ScheduleCriteria scheduleCriteria) {
        return new TbmCollectionConfig(datTaskConfig.isEnabled(),
                datTaskConfig.getTaskId(),
                datTaskConfig.getParameters(),
                datTaskConfig.getPriority(),
                datTaskConfig.getGpsConfiguration(),
                datTaskConfig.getRepeatCount(),
                datTaskConfig.getCollectMode(),
                scheduleCriteria);
    }
}
