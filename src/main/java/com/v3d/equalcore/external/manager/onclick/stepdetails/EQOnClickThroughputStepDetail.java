package com.v3d.equalcore.external.manager.onclick.stepdetails;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * EQOnClickStepDetail used for throughput steps.
 */
public interface EQOnClickThroughputStepDetail extends EQOnClickStepDetail {

    /**
     * if true then this configuration belongs to a download step, otherwise to an upload step
     */
    boolean isDownload();

    /**
     * Get the configuration of this step for the given technology
     * @param technology the technology to look up
     * @return the step detail for this technology
     */
    EQOnClickThroughputStepDetailTechnology getStepDetail(EQNetworkDetailedGeneration technology);

}
