package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Immutable set of connection settings (retries, attempts, timeouts, polling, roaming, batch size,
 * priority and schedule criteria), each fixed in the constructor and read back through its own
 * getter; the enabled field is read through isConfigEnabled.
 */
public class ConnectionConfig implements ConfigInterface {

    public final boolean enabled;
    public final int retryCount;
    public final int maxAttempts;
    public final int timeoutSeconds;
    public final int pollIntervalSeconds;
    public final boolean roamingAllowed;
    public final int batchSize;
    public final int maxRetries;
    public final RoamingMode roamingMode;
    /**
     * Boxed so it can be null, as the no-argument constructor leaves it; callers that unbox it
     * must check first.
     */
    public final Integer priority;
    public final ScheduleCriteria criteria;

    /**
     * Default configuration: disabled, every count and duration zero, roaming off with
     * RoamingMode.OFF, no priority and a fresh ScheduleCriteria rather than null.
     */
    public ConnectionConfig() {
        this(false, 0, 0, 0, 0, false, 0, 0, RoamingMode.OFF, null, new ScheduleCriteria());
    }

    /**
     * Stores every argument as given with no range or null checks, so a null roamingMode or
     * criteria passes straight through to the getters.
     */
    public ConnectionConfig(boolean enabled, int retryCount, int maxAttempts, int timeoutSeconds, int pollIntervalSeconds, boolean roamingAllowed, int batchSize, int maxRetries, RoamingMode roamingMode, Integer priority, ScheduleCriteria criteria) {
        this.enabled = enabled;
        this.retryCount = retryCount;
        this.maxAttempts = maxAttempts;
        this.timeoutSeconds = timeoutSeconds;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.roamingAllowed = roamingAllowed;
        this.batchSize = batchSize;
        this.maxRetries = maxRetries;
        this.roamingMode = roamingMode;
        this.priority = priority;
        this.criteria = criteria;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public Integer getPriority() {
        return priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPollIntervalSeconds() {
        return pollIntervalSeconds;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isConfigEnabled() {
        return enabled;
    }

    public boolean isRoamingAllowed() {
        return roamingAllowed;
    }
}
