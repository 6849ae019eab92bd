/*
 * Holds battery levels keyed by date in a mutable HashMap presized for 144 entries. The getter
 * returns this same map, so callers read and write shared state.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQBatteryLevels;

import java.util.HashMap;
import java.util.Map;

public class DefaultBatteryLevels implements EQBatteryLevels {
    /**
     * Map that contains battery levels by date
     */
    public final Map mBatteryLevels = new HashMap<>(144);

    @Override
    public Map getBatteryLevelsAtDate() {
        return mBatteryLevels;
    }
}
