package com.v3d.equalcore;

/**
 * This class have the common attributes in order to all
 * the configuration objects that need this functions.
 */
public abstract class BaseConfig implements Matchable {
    /** Activation status. */
    protected final boolean enabled;

    /** Limitation of the activation. */
    protected final int limit;

    /**
     * A config is valid only when enabled; the limit plays no part in isValid.
     */
    public BaseConfig(boolean enabled, int limit) {
        this.enabled = enabled;
        this.limit = limit;
    }

    @Override
    public boolean isValid() {
        // The limit is ignored here; only the enabled flag counts.
        return enabled;
    }

    public int getLimit() {
        return limit;
    }
}
