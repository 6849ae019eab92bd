/*
 * Exposes battery levels keyed by date, one integer per date.
 */
package com.v3d.equalcore.external.manager.alerting.data;

import java.util.Date;
import java.util.Map;

public interface EQBatteryLevelsAlerting {
    Map<Date, Integer> getBatteryLevelsAtDate();
}
