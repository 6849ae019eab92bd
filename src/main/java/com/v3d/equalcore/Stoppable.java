package com.v3d.equalcore;

/**
 * A component whose work in progress can be stopped.
 */
public interface Stoppable {

    /**
     * Tells whether stop has work to end.
     */
    boolean isRunning();

    void stop();
}
