package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail used for web steps.
 */
public interface EQOnClickWebStepDetail extends EQOnClickStepDetail {

    /**
     * Return the URL of the web page.
     * @return the Url as a string
     */
    String getUrl();

    /**
     * Get the time out of the web page.
     * @return the timeout for the service.
     */
    int getTimeOut();
}
