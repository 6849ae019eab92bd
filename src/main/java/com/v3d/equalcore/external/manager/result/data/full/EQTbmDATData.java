package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Contains diagnostic TBM data access telephony data information
 */
public interface EQTbmDATData extends EQCommonData {

    /**
     * Time duration measured from metric start until now in ms
     *
     * @return Long
     */
    @Override
    long getDuration();

    /**
     * SIM Slot Identifier of the DAT event
     *
     * @return Integer
     */
    int getSimSlotId();

    /**
     * Data State ID
     * 0:DATA_STATE_DISCONNECTED, or 1:DATA_STATE_CONNECTED
     *
     * @return Integer
     */
    int getDataState();

    /**
     * The current Netstat
     * (1:STATE_DOWN, 2:STATE_UP, 3:STATE_DORMANT)
     *
     * @return Integer
     */
    int getNetstat();

    /**
     * The current Aggregated Bearer Radio
     *
     * @return EQNetworkGeneration
     */
    EQNetworkGeneration getAggBearerRadio();

    /**
     * The current event Identifier
     * (1:dataStateChanged, 2:performanceSNAT)
     *
     * @return Integer
     */
    int getEventId();

    /**
     * The current Code Message
     * (TBM_MSG_NETSTAT_EVENT, TBM_MSG_DATA_STATE_CHANGED)
     *
     * @return String
     */
    String getCodeMessage();

}
