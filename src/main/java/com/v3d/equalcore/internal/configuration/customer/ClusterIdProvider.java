package com.v3d.equalcore.internal.configuration.customer;

/**
 * Possible sources of the cluster Id.
 */
public enum ClusterIdProvider {
    /**
     * Cluster Id disabled
     */
    DISABLED(),
    /**
     * Use the cluster Id provided by the user
     */
    USER(),
    /**
     * Use imei number as cluster Id
     */
    IMEI,
    /**
     * Use ssaid number as cluster Id
     */
    SSAID;

    /**
     * @return true if the provider is other than {@code DISABLED} otherwise false
     */
    public boolean isEnabled() {
        // Relies on declaration order: every constant declared after DISABLED counts as enabled,
        // so DISABLED must stay first.
        return ordinal() > DISABLED.ordinal();
    }
}
