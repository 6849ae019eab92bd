package com.v3d.equalcore.external.manager.result.data.cube;

import java.util.Date;
import java.util.Map;

/**
 * Interface handling the details of the lost battery
 */
public interface EQLostBatteryLevels {

    /**
     * Get battery level by date
     *
     * @return {@link Map} of two items :
     * <ul>
     * <li>{@link Date} : date mobile was in charge</li>
     * <li>{@link EQLostBatteryLevelDetails} : lost battery details</li>
     * </ul>
     * The size of the map is equal to the count of events [AC/USB/WIRELESS] or 0 if none
     */
    Map<Date, EQLostBatteryLevelDetails> getLostBatteryLevel();

}
