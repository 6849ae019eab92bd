/*
 * Holds a schedule criteria together with persistence, delay, retry count, exact-timing and
 * roaming options, each exposed through a getter. As a ConfigInterface it reports itself as
 * disabled whatever its fields hold.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleRequest implements ConfigInterface {

    public final ScheduleCriteria criteria;
    public final boolean persistent;
    public final long delayMs;
    /**
     * Unlike the other fields, this one is not final and can change after construction.
     */
    public int retryCount;
    public final boolean exactTime;
    public final RoamingMode roamingMode;

    public ScheduleRequest(ScheduleCriteria criteria,
                           boolean persistent,
                           long delayMs,
                           int retryCount,
                           boolean exactTime,
                           RoamingMode roamingMode){
        this.criteria = criteria;
        this.persistent = persistent;
        this.delayMs = delayMs;
        this.retryCount = retryCount;
        this.exactTime = exactTime;
        this.roamingMode = roamingMode;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isExactTime() {
        return exactTime;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
