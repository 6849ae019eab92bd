package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail used for pausing test flow.
 */
public interface EQOnClickPauseStepDetail extends EQOnClickStepDetail {



    /**
     * Time of the pause step
     * @return The time value
     */
    int getTime();

}
