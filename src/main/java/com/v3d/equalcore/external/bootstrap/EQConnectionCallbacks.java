package com.v3d.equalcore.external.bootstrap;

/**
 * Callback for {@link EQualOneApiClient} connection events.
 */
public interface EQConnectionCallbacks {

    /**
     * Flag indicating a normal call of onDisconnected
     */
    int CAUSE_NORMAL = 1;

    /**
     * Flag indicating an abnormal call of onDisconnected, the SDK protection is enabled.
     */
    int CAUSE_PROTECTION_ENABLED = 3;

    /**
     * Flag indicating an abnormal call of onDisconnected. An error occurred during initialization.
     */
    int CAUSE_ERROR_DURING_INITIALIZATION = 4;

    /**
     * Flag indicating an abnormal call of onDisconnected, requirements of the SDK were not respected.
     */
    int CAUSE_REQUIREMENTS_NOT_RESPECTED = 5;

    /**
     * <p>Called when connected to the SDK</p>
     * <p>After this call you can use the SDK Managers</p>
     */
    void onConnected();

    /**
     * <p>Called when disconnected from the SDK</p>
     * <p>The cause code is one of the constants of {@link EQConnectionCallbacks}</p>
     * <p>After getting this callback, you should not use the SDK Managers.</p>
     */
    void onDisconnected(int cause);
}
