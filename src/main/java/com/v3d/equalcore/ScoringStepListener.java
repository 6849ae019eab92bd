package com.v3d.equalcore;

/**
 * Exposes the timeout of a scoring step.
 */
public interface ScoringStepListener {
    /**
     * Returns the timeout of the scoring step.
     * @return the timeout
     */
    int getTimeout();
}
