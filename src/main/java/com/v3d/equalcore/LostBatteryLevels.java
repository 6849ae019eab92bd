/*
 * Holds the battery lost on each date, keyed by Date and exposed through EQLostBatteryLevels.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevelDetails;
import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevels;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Battery lost by date, as read from the battery cube.
 */
public class LostBatteryLevels implements EQLostBatteryLevels {

    public final Map<Date, EQLostBatteryLevelDetails> levels = new HashMap<Date, EQLostBatteryLevelDetails>();

    @Override
    public Map<Date, EQLostBatteryLevelDetails> getLostBatteryLevel() {
        // Returns the field itself, so entries a caller adds or removes change this object.
        return levels;
    }
}
