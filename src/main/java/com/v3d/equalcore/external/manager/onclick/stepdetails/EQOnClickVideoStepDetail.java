package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail used for video steps.
 */
public interface EQOnClickVideoStepDetail extends EQOnClickStepDetail {

    /**
     * This represent the video provider
     */
    enum EQVideoProvider{
        /**
         * NONE marks a video step with no provider set.
         */
        NONE,
        /**
         * This is the only provider the enum defines.
         */
        YOUTUBE
    }

    /**
     * The id of the video
     * @return The video id
     */
    String getVideoId();


    /**
     * Get the time out of the video
     * @return the timeout for the service
     */
    int getTimeOut();

    /**
     * Return the provider of the video
     * @return the video API provider
     */
    EQVideoProvider getProvider();
}
