package com.v3d.equalcore.internal.ai.indooroutdoor;

/**
 * Settings of the indoor/outdoor detection: whether it runs, and with which model.
 */
public class IndoorOutdoorInformationProviderConfiguration {

    /** The model the detection uses. */
    public enum Mode {
        /**
         * SIMPLE is the only mode; IndoorOutdoorInformation records the mode that gave an
         * estimate.
         */
        SIMPLE
    }

    private final boolean mEnabled;
    private final Mode mMode;

    public IndoorOutdoorInformationProviderConfiguration(boolean enabled, Mode mode) {
        mEnabled = enabled;
        mMode = mode;
    }

    /**
     * When false, the provider's getInformation returns null.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    public Mode getMode() {
        return mMode;
    }
}
