package com.v3d.equalcore;

/**
 * The protections that the guard rules apply: battery, roaming and scheduling periods, taken
 * from the server configuration and the user settings.
 */
public class LocalConfiguration {

    public final FeatureFlags batteryConfiguration;
    public final RoamingModeHolder roamingConfiguration;
    public final ItemsResult schedulingConfiguration;

    /**
     * The three holders are fixed at construction. The getters return the same instances that were
     * passed in, not copies.
     */
    public LocalConfiguration(FeatureFlags batteryConfiguration, RoamingModeHolder roamingConfiguration, ItemsResult schedulingConfiguration) {
        this.batteryConfiguration = batteryConfiguration;
        this.roamingConfiguration = roamingConfiguration;
        this.schedulingConfiguration = schedulingConfiguration;
    }

    public FeatureFlags getBatteryConfiguration() {
        return batteryConfiguration;
    }

    public RoamingModeHolder getRoamingConfiguration() {
        return roamingConfiguration;
    }

    public ItemsResult getSchedulingConfiguration() {
        return schedulingConfiguration;
    }
}
