/*
 * Carries six stored hands-free values as public final fields, each with a getter.
 * HandsFreeTaskSerializer turns them into JSON and back, and HandsFreeTaskMapper fills them from
 * HandsFreeScheduleSettings by constructor position.
 */
package com.v3d.equalcore;

/**
 * Stored settings of the hands-free detection task, as HandsFreeTaskSerializer writes them.
 */
public class HandsFreeTask implements ServiceMarker {
    public final boolean enabled;
    public final boolean exact;
    public final int id;
    public final int priority;
    public final int period;
    public final int timeout;

    public HandsFreeTask(boolean enabled, boolean exact, int id, int priority, int period, int timeout) {
        this.enabled = enabled;
        this.exact = exact;
        this.id = id;
        this.priority = priority;
        this.period = period;
        this.timeout = timeout;
    }

    /**
     * Defaults: the same as the default HandsFreeScheduleSettings (disabled, Wi-Fi only, 100, then -1).
     */
    public HandsFreeTask() {
        // Through the mapper's pairing, 100 lands in id and the three -1 values land in priority,
        // period and timeout.
        this(false, true, 100, -1, -1, -1);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExact() {
        return exact;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public int getPeriod() {
        return period;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * A constant name that does not depend on any field value.
     */
    public String getTaskName() {
        return "HANDS_FREE_TASK";
    }
}
