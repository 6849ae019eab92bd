package com.v3d.equalcore.external.manager.onclick.steplisteners;

/**
 * Listener for OnClick pause step
 */
public interface EQOnClickPauseStepListener {


    /**
     * This method is called on Step progress
     * @param progress progress of the step (0 - 100%)
     */
    void onPauseProgress(int progress);
}
