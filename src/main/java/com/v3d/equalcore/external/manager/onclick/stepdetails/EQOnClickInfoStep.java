package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * This interface contains basic information for a step
 */
public interface EQOnClickInfoStep {

    /**
     * Current {@link EQOnClickStepDetail} of this step
     */
    EQOnClickStepDetail getCurrentStep();

    /**
     * Current step index
     */
    int getCurrentStepIndex();

    /**
     * Current iteration number
     */
    int getCurrentIteration();

}
