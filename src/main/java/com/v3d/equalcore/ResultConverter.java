package com.v3d.equalcore;

public abstract class ResultConverter {

    /**
     * Copies the six values in this exact order into the new config. Reordering here or in the
     * TbmRatManagerConfig constructor would swap settings silently.
     */
    public TbmRatManagerConfig convert(TbmMonitoringConfig tbmConfig) {

        return new TbmRatManagerConfig(
                tbmConfig.isTbmEnabled(),
                tbmConfig.getGpsConfiguration(),
                tbmConfig.getRetryCount(),
                tbmConfig.getCollectMode(),
                tbmConfig.getSettingsMap(),
                tbmConfig.getMaxDuration());

    }
}
