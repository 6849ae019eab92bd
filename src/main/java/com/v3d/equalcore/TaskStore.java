package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Keeps the schedule criteria of the stored tasks and turns them into scheduled triggers.
 */
public interface TaskStore {

    /** Drops every scheduled trigger. */
    void flush();

    /**
     * Collects the criteria of a task created or updated since the last computation.
     *
     * @param clean whether the criteria's schedule identifier is to be updated
     */
    void addCriteria(ScheduleCriteria criteria, boolean clean);

    /** Schedules again the criteria of every stored task. */
    void computeFullCriteria();

    /** Schedules the criteria collected since the last computation. */
    void computeCriteria();
}
