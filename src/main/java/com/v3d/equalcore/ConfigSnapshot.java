/*
 * Immutable configuration snapshot of an enabled flag, a cellular flag, a limit and a threshold;
 * getGps returns a new default GPS configuration on each call.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

/**
 * Configuration source whose comparison ignores GPS settings.
 */
public class ConfigSnapshot implements ConfigurationSource {

    /**
     * Enable state of configuration
     */
    public final boolean enabled;

    public final boolean cellularAllowed;

    public final int threshold;

    public final int limit;

    public ConfigSnapshot() {
        // Chains to the four-argument constructor, giving a disabled snapshot with cellular off
        // and both limit and threshold at -1.
        this(false, false, -1, -1);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int getLimit() {
        return limit;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isCellularAllowed() {
        return cellularAllowed;
    }

    public ConfigSnapshot(boolean enabled, boolean cellularAllowed, int limit, int threshold) {
        this.enabled = enabled;
        this.cellularAllowed = cellularAllowed;
        this.threshold = threshold;
        this.limit = limit;
    }

    @Override
    public boolean isSameAs(ConfigurationSource pConfig) {
        // Needs pConfig non-null, since isEnabled is called before the instanceof check;
        // cellularAllowed is never compared, so snapshots differing only there count as the same.
        return enabled == pConfig.isEnabled() && pConfig instanceof ConfigSnapshot && threshold == ((ConfigSnapshot) pConfig).getThreshold() && this.limit == ((ConfigSnapshot) pConfig).getLimit();
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }

}
