package com.v3d.equalcore.external;

/**
 * Lifecycle events of EQCore; onStopped carries an error code.
 */
public interface EQCoreLifecycleCallbacks {

    /**
     * EQCore initialized
     */
    void onInitialized();

    /**
     * EQCore started
     */
    void onStarted();

    /**
     * EQCore started in safe mode
     */
    void onStartedSafeMode();

    /**
     * EQCore stopped
     */
    void onStopped(int error);

    /**
     * EQCore released
     */
    void onReleased();
}
