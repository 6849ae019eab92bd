package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * Contains the information about the Context = PDP Context
 */
public interface EQConnectionData extends EQCommonData {

    /**
     * Get the APN
     *
     * @return The APN
     */
    String getApn();

    /**
     * Get the session Time
     *
     * @return The Session Time (PDP Context)
     */
    long getSessionTime();

    /**
     * Get the Context Time
     *
     * @return The Context Time (PDP Context)
     */
    long getContextTime();

    /**
     * Get the volume up
     *
     * @return The  PDP Context volume Up
     */
    long getVolumeUp();

    /**
     * Get the volume down
     *
     * @return The  PDP Context volume down
     */
    long getVolumeDo();

    /**
     * Get the termination code
     *
     * @return The  PDP Context termination code
     */
    int getTerminationCode();

}
