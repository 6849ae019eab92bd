package com.v3d.equalcore.external.manager.onclick.stepdetails;

import androidx.annotation.NonNull;

/**
 * EQOnClickStepDetail used for voice steps
 */
public interface EQOnClickVoiceStepDetail extends EQOnClickStepDetail {

    /**
     * Phone number to be called during the step
     */
    @NonNull
    String getPhoneNumber();

    /**
     * Get the timeout of the call
     * @return the timeout
     */
    int getTimeOut();

}
