package com.v3d.equalcore.external.manager.onclick.steplisteners;

/**
 * Listener for onClick coverage step
 */
public interface EQOnClickCoverageStepListener {

    /**
     * This method is called when location service is ready
     */
    void onLocationServiceReady();

}
