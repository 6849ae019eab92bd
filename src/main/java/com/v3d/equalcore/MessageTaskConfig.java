package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Settings for the message task; the fields are final, so a new instance is needed for each
 * change.
 */
public class MessageTaskConfig implements ServiceMarker {
    public final boolean enabled;
    public final boolean retry;
    public final int limit;
    public final boolean silent;
    public final RoamingMode roamingMode;

    /**
     * Constructor
     *
     * @param enabled    is enabled
     * @param retry      is retry
     * @param limit      limit
     * @param silent     is silent
     * @param roamingMode the configured roaming mode
     */
    public MessageTaskConfig(boolean enabled, boolean retry, int limit, boolean silent, RoamingMode roamingMode) {
        this.enabled = enabled;
        this.limit = limit;
        this.silent = silent;
        this.retry = retry;
        this.roamingMode = roamingMode;
    }

    /**
     * Constructor
     */
    public MessageTaskConfig() {
        // Default: disabled, no retry, silent off, roaming OFF, and limit -1, where -1 is the
        // value the shown code uses when no limit is configured.
        this(false, false, -1, false, RoamingMode.OFF);
    }

    /**
     * @return the limit constraint to apply
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return true to get a silent task
     */
    public boolean isSilent() {
        return silent;
    }

    /**
     * @return true to make task retryable
     */
    public boolean isRetry() {
        return retry;
    }

    /**
     * @return true to make task enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A fixed name shared by every instance, whatever the field values are.
     */
    public String getTaskName() {
        return "MESSAGE_TASK";
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }
}
