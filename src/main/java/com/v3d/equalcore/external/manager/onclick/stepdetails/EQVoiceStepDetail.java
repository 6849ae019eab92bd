package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * Step detail for a voice test.
 */
public interface EQVoiceStepDetail extends EQOnClickStepDetail
{
    /**
     * Get the timeout of the call
     * @return the timeout
     */
    int getTimeout();

}
