package com.v3d.equalcore.external.manager.result.data.light;

import com.v3d.equalcore.external.manager.result.data.EQEventData;

/**
 * Contains battery data information
 */
public interface EQBatteryDataLight extends EQEventData {

    /**
     * Battery level in percent
     * @return Integer - Battery level in percent
     */
    int getBatteryLevel();

}
