package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Contains diagnostic TBM Radio Access Technology data information
 */
public interface EQTbmRATData extends EQCommonData {

    /**
     * Time duration measured from metric start until now in ms
     *
     * @return Long
     */
    @Override
    long getDuration();

    /**
     * SIM Slot Identifier of the RAT event
     *
     * @return Integer
     */
    int getSimSlotId();

    /**
     * The current NetStat ID
     * 1:STATE_DOWN, or 2:STATE_UP, or 3:STATE_DORMANT
     * @return Integer
     */
    int getNetstat();

    /**
     * The current Aggregated Bearer Radio
     * @return EQNetworkGeneration
     */
    EQNetworkGeneration getAggBearerRadio();

    /**
     * The current Event ID
     * 1:dataStateChanged, or 2:performanceSNAT
     * @return Integer
     */
    int getEventId();

    /**
     * The current Code Message
     * TBM_MSG_DATA_STATE_CHANGED, or TBM_MSG_NETSTAT_EVENT
     * @return String
     */
    String getCodeMessage();
}
