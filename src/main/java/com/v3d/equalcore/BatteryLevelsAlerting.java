/*
 * Holds a date-to-battery-level map behind EQBatteryLevelsAlerting; the getter returns the live
 * map, so callers fill and read it directly.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.data.EQBatteryLevelsAlerting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BatteryLevelsAlerting implements EQBatteryLevelsAlerting {

    private final Map<Date, Integer> batteryLevelsAtDate;

    public BatteryLevelsAlerting() {
        this.batteryLevelsAtDate = new HashMap<>(144);
    }

    @Override
    public Map<Date, Integer> getBatteryLevelsAtDate() {
        return batteryLevelsAtDate;
    }
}
