package com.v3d.equalcore.internal.configuration.model.scenario;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.io.Serializable;

/**
 * Defines the step context (the network generation) that makes the configuration of the step
 * suitable for execution.
 */
public class StepFilterConfig implements Serializable {

    /**
     * the network generation filter
     **/
    public EQNetworkGeneration networkGeneration;

    /**
     * Constructor.
     *
     * @param networkGeneration network generation that must match with the current generation
     */
    public StepFilterConfig(@NonNull EQNetworkGeneration networkGeneration) {
        // The argument is stored as given; the constructor itself never checks it for null, so the
        // @NonNull contract rests on callers.
        this.networkGeneration = networkGeneration;
    }

    /**
     * Get the network generation filter.
     *
     * @return the network generation filter
     */
    @NonNull
    public EQNetworkGeneration getNetworkGeneration() {
        return networkGeneration;
    }

    @NonNull
    @Override
    public String toString() {
        // The label reads "mGeneration" but prints networkGeneration; anything parsing this output
        // depends on that label.
        return "StepFilterConfig{" +
                "mGeneration=" + networkGeneration +
                '}';
    }
}
