package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Immutable class representing an application statistics task.
 */
public class StatisticsTaskConfig implements ServiceMarker {

    /**
     * Whether the task is enabled.
     */
    public final boolean enabled;

    /**
     * Task id.
     */
    public final int taskId;

    /**
     * Task items.
     */
    public final ArrayList items;

    /**
     * Count.
     */
    public final int count;

    /**
     * Limit.
     */
    public final int limit;

    /**
     * Priority.
     */
    public final int priority;

    /**
     * Interval in seconds.
     */
    public final int intervalSeconds;

    /**
     * Retry count.
     */
    public final int retryCount;

    /**
     * Silent flag.
     */
    public final boolean silent;

    /**
     * Background flag.
     */
    public final boolean background;

    /**
     * Roaming flag.
     */
    public final boolean roaming;

    /**
     * Timeout in seconds.
     */
    public final int timeoutSeconds;

    /**
     * Constructor.
     *
     * @param enabled
     * @param taskId
     * @param items
     * @param count
     * @param limit
     * @param priority
     * @param intervalSeconds
     * @param retryCount
     * @param silent
     * @param background
     * @param roaming
     * @param timeoutSeconds
     */
    public StatisticsTaskConfig(boolean enabled, int taskId, ArrayList items, int count, int limit, int priority, int intervalSeconds, int retryCount, boolean silent, boolean background, boolean roaming, int timeoutSeconds) {
        this.enabled = enabled;
        this.taskId = taskId;
        this.items = items;
        this.count = count;
        this.limit = limit;
        this.priority = priority;
        this.intervalSeconds = intervalSeconds;
        this.retryCount = retryCount;
        this.silent = silent;
        this.background = background;
        this.roaming = roaming;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getTaskId() {
        return taskId;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getCount() {
        return count;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Getter.
     *
     * @return
     */
    public ArrayList getItems() {
        return items;
    }

    /**
     * Getter.
     *
     * @return
     */
    public String getTaskName() {
        // The task name is a fixed prefix followed by the task id, for example task id 7 gives
        // APPLICATION_STATISTICS_TASK7.
        return String.valueOf("APPLICATION_STATISTICS_TASK" + taskId);
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    /**
     * Getter.
     *
     * @return
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Getter.
     *
     * @return
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Getter.
     *
     * @return
     */
    public boolean isRoaming() {
        return roaming;
    }

    /**
     * Getter.
     *
     * @return
     */
    public boolean isBackground() {
        return background;
    }

    /**
     * Getter.
     *
     * @return
     */
    public boolean isSilent() {
        return silent;
    }

    /**
     * Default constructor.
     */
    public StatisticsTaskConfig() {
        // The default task is disabled, with id 0 and no items, and -1 in every numeric setting.
        this(false, 0, new ArrayList(), -1, -1, -1, -1, -1, false, false, false, -1);
    }
}
