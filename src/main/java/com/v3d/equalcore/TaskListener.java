package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Told how a background task ended. Every outcome does nothing by default.
 */
public abstract class TaskListener {

    /**
     * The task is over and runs again on its own schedule.
     */
    public void onTaskDone(BackgroundTask task) {
    }

    /**
     * The task is over and gives the criteria of its next run.
     */
    public void onTaskDone(BackgroundTask task, ScheduleCriteria returnCriteria) {
    }

    /**
     * The task is over, with the criteria of its next run and the needsReschedule flag as the
     * caller gives them. Does nothing by default.
     */
    public void onTaskDone(BackgroundTask task, ScheduleCriteria returnCriteria, boolean needsReschedule) {
    }

    /**
     * The task ended on a failure. A stop before its end goes to onTaskInterrupted instead.
     */
    public void onTaskFailed(BackgroundTask task) {
    }

    /**
     * The task was stopped before its end.
     */
    public void onTaskInterrupted(BackgroundTask task) {
    }
}
