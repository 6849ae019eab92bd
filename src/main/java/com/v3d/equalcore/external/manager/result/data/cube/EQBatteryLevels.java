package com.v3d.equalcore.external.manager.result.data.cube;

import java.util.Date;
import java.util.Map;

/**
 * Interface handling the battery level statistics from which an easy iteration
 */
public interface EQBatteryLevels {

    /**
     * Get battery level by date
     *
     * @return {@link Map} of two items :
     * <ul>
     * <li>{@link Date} : date of the battery level</li>
     * <li>Battery level in percentage</li>
     * </ul>
     * The size of the map is equal to the [statistic duration / cycle duration + latest records]
     */
    Map<Date, Integer> getBatteryLevelsAtDate();

}
