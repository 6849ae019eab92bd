/*
 * Immutable holder of an enabled flag, an int level and an active flag, exposed through
 * FlagProvider-style getters.
 */
package com.v3d.equalcore;

public class FeatureFlags implements FlagProvider {

    public final boolean enabled;
    public final int level;
    public final boolean active;

    /**
     * Default constructor.
     */
    public FeatureFlags() {
        // Default: disabled, level 0, inactive.
        this(false, 0, false);
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public FeatureFlags(boolean enabled, int level, boolean active) {
        this.enabled = enabled;
        this.level = level;
        this.active = active;
    }
}
