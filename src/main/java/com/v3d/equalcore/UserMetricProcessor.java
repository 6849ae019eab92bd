package com.v3d.equalcore;

/**
 * Interface to communicate with various scoring steps.
 */
public interface UserMetricProcessor {

    /** Initialize and start of the step process */
    void start();

    /**
     * Returns the result of computed step
     * @return the result code of the step
     */
    Integer getResultCode();

    /**
     * Ends the step process started by start().
     */
    void stop();
}
