package com.v3d.equalcore.external.manager.onclick.stepdetails;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * Throughput step settings for one technology.
 */
public interface EQOnClickThroughputStepDetailTechnology {

    /**
     * the URL of the step
     */
    String getStepUrl();

    /**
     * The technology for which this throughput config is valid
     */
    EQNetworkDetailedGeneration getTechnology();

    /**
     * the size of the content to download or to upload
     */
    int getSize();

    /**
     * The number of sockets to use
     */
    int getNbSockets();

    /**
     * The timeout of the step
     */
    int getTimeOut();
}
