package com.v3d.equalcore;

/**
 * Interface that defines the basic lifecycle of modules.
 *
 */
public interface Lifecycle {

    /**
     * Start.
     */
    void start5();

    /**
     * Stop.
     */
    void stop4();

    /**
     * Called to trigger a refresh of the module
     */
    void refresh();

}
