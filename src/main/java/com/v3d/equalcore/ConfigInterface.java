package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Configuration of a scheduled task: when it runs, and whether it runs at all.
 */
public interface ConfigInterface {

    ScheduleCriteria getCriteria();

    /**
     * Whether the task runs at all, apart from its criteria.
     */
    boolean isEnabled();
}
