/*
 * Holds the scheduling settings of a task: an enabled flag, a priority and the ScheduleCriteria
 * that decide when it may run. isTaskEnabled reports the flag, while priority and criteria stay
 * fixed after construction.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Scheduling settings with an enabled flag, a priority and criteria.
 */
public class KpiUploadScheduleSettings implements ConfigInterface {
    public final ScheduleCriteria criteria;
    /**
     * The only field that is not final, so it can be changed after construction; isTaskEnabled
     * reads its current value.
     */
    public boolean enabled;
    public final int priority;

    @Override // com.v3d.equalcore.ConfigInterface
    public boolean isEnabled() {
        return false;
    }

    public KpiUploadScheduleSettings(boolean enabled, int priority, ScheduleCriteria criteria) {
        this.enabled = enabled;
        this.priority = priority;
        this.criteria = criteria;
    }

    public boolean isTaskEnabled() {
        return this.enabled;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override // com.v3d.equalcore.ConfigInterface
    public ScheduleCriteria getCriteria() {
        return this.criteria;
    }
}
