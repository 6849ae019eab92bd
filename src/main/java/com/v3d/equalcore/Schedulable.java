/*
 * Contract a scheduler uses to identify, stop and check a task against ScheduleCriteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public interface Schedulable {
    int getId();

    void stop();

    boolean canRun(ScheduleCriteria request);

    boolean isEligible(ScheduleCriteria request);

    boolean isRunning();
}
