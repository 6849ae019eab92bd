package com.v3d.equalcore;

public abstract class ResultConverter {

    /**
     * Copies the six values in this exact order into the new config. Reordering here or in the
     * TbmMonitoringConfig2 constructor would swap settings silently.
     */
    public TbmMonitoringConfig2 convert(TbmMonitoringConfig tbmConfig) {

        return new TbmMonitoringConfig2(
                tbmConfig.isTbmEnabled(),
                tbmConfig.getGpsConfiguration(),
                tbmConfig.getRetryCount(),
                tbmConfig.getCollectMode(),
                tbmConfig.getSettingsMap(),
                tbmConfig.getMaxDuration());

    }
}
