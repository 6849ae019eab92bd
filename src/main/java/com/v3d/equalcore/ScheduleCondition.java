/*
 * Contract for a schedulable item: an on/off switch plus its timing criteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public interface ScheduleCondition {
    boolean isEnabled();

    ScheduleCriteria getCriteria();
}
