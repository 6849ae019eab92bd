/*
 * Converts between ScanConfig and MessageTaskConfig by passing one object's getters straight into
 * the other's constructor. The constructor arguments are positional, so getter order decides which
 * field receives which value.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class EntityMapper {

    public MessageTaskConfig toMessageTaskConfig(ScanConfig config) {
        return new MessageTaskConfig(
                config.isUserActivityEnabled(),
                config.isForced(),
                config.getConfigId(),
                config.isWifiModeEnabled(),
                config.getRoamingMode()
        );
    }

    /**
     * ScanConfig needs a schedule, and the source config does not supply one, so the caller passes
     * it in; it becomes the last constructor argument.
     */
    public ScanConfig toScanConfig(MessageTaskConfig messageTaskConfig, ScheduleCriteria schedule) {
        return new ScanConfig(
                messageTaskConfig.isEnabled(),
                messageTaskConfig.isRetry(),
                messageTaskConfig.getLimit(),
                messageTaskConfig.isSilent(),
                messageTaskConfig.getRoamingMode(),
                schedule
        );
    }
}
