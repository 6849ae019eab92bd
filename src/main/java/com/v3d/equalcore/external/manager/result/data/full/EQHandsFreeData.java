package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;

/**
 * Data produced by a handsfree session
 */
public interface EQHandsFreeData extends EQCommonData{

    /**
     * States if a handsfree is plugged during the period.
     * @return yes or no
     */
    HandsFreeType getHandsFreeType();

    /**
     * The state of the voice communication.
     * @return 0 or 1
     */
    HandsFreeVoiceStatus getVoiceState();

    /**
     * State of the screen
     * @return is the screen during the period
     */
    Boolean isScreenOn();

    /**
     * The current type of activity of the tablet.
     * @return the current user's activity
     */
    EQActivityType getUserActivity();

    /**
     * The state of the phone that gives the information about device protection in pocket or bag
     * @return
     */
    ProximityType getProximityType();

    /**
     * Returns the number of events
     * @return the number of events
     */
    Integer getEventsCount();
}
