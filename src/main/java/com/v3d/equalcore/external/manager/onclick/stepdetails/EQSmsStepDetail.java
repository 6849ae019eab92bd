package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * Step detail for a sms test.
 */
public interface EQSmsStepDetail extends EQOnClickStepDetail
{
    /**
     * Get the content of this SMS
     * @return The SMS content.
     */
    String getContent();

    /**
     * Get the step time out
     * @return The step timeout
     */
    int getTimeout();
}
