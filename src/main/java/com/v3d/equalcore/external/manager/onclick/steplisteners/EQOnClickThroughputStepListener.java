package com.v3d.equalcore.external.manager.onclick.steplisteners;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * Listener for the OnClick throughput step
 */
public interface EQOnClickThroughputStepListener {

    /**
     * This method is call on transfer start event
     */
    void onTransferStart(long size);

    /**
     * This method is call on transfer progress event
     * @param progress progress of the step (0 - 100%)
     */
    void onTransferProgress(int progress, long bytesTransfered, long activityTime);

    /**
     * This method is call on "on step finished" event
     */
    void onTransferFinished();

    /**
     * This method is called on file selected event
     * @param detail file used for the test
     * @param techno technology
     */
    void onSelectedFileToTransfer(EQNetworkDetailedGeneration techno, EQOnClickThroughputStepDetailTechnology detail);

    /**
     * This method is call on latency update
     * @param latency new latency
     */
    void onLatencyUpdate(int latency);
}
