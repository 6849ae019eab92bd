package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Interface handling battery losses
 */
public interface EQLostBatteryLevelDetails {

    /**
     * Getter of the lost battery duration
     *
     * @return the lost battery duration in milliseconds
     */
    long getLostBatteryDurationInMilliseconds();

    /**
     * Getter of the lost battery percentage
     *
     * @return the lost battery percentage
     */
    int getLostBatteryPercentage();

}
