/*
 * Holds the settings of one scheduled request: its schedule criteria, an enabled flag, an attempt
 * count, a delay and an endpoint URL. Getters expose these settings, and getCriteria and isEnabled
 * come from ConfigInterface.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.net.URL;

public class ScheduledRequest implements ConfigInterface {

    public final ScheduleCriteria criteria;
    public final boolean enabled;
    public final int attempts;
    public final int delay;
    /**
     * This is the only field that is not final, so it can be reassigned after construction.
     */
    public URL endpoint;

    public ScheduledRequest(ScheduleCriteria criteria, boolean enabled, int attempts, int delay, URL endpoint) {
        this.criteria = criteria;
        this.enabled = enabled;
        this.attempts = attempts;
        this.delay = delay;
        this.endpoint = endpoint;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public boolean isRequestEnabled() {
        return enabled;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getDelay() {
        return delay;
    }

    public URL getEndpoint() {
        return endpoint;
    }
}
