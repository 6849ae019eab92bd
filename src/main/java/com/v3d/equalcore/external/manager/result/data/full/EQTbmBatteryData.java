package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * Contains diagnostic TBM battery data information
 */
public interface EQTbmBatteryData extends EQCommonData {

    /**
     * Time duration measured from metric start until now in ms
     *
     * @return Long
     */
    @Override
    long getDuration();

    /**
     * The current Battery power
     *
     * @return String
     */
    String getBatteryPower();

    /**
     * The current Battery status
     *
     * @return String
     */
    String getBatteryStatus();
}
