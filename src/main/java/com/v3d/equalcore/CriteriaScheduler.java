package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the schedule criteria of the stored tasks and hands each one to the first trigger (job
 * scheduler or alarm) that can run it. A trigger runs one criteria at a time: the earliest one
 * stored for it.
 */
public class CriteriaScheduler implements TaskStore {

    /**
     * Trigger ids in order of preference; the triggers this platform does not support are left
     * out.
     */
    private static final int[] TRIGGER_IDS = {4020, 4010, 3010, 3000, 4000};

    public final TaskDatabaseHelper taskDatabase;
    public final List<Schedulable> triggers = new ArrayList<>();
    public final List<ScheduleCriteria> pending = new ArrayList<>();

    public CriteriaScheduler(Context context, TaskDatabaseHelper taskDatabase, PermissionChecker permissionChecker) {
        this.taskDatabase = taskDatabase;
        for (int id : TRIGGER_IDS) {
            // Unsupported ids give null and are skipped; the rest keep the order of preference.
            Schedulable trigger = Trigger.createTrigger(context, id, permissionChecker);
            if (trigger != null) {
                triggers.add(trigger);
            }
        }
    }

    @Override
    public synchronized void flush() {
        pending.clear();
        for (Schedulable trigger : triggers) {
            trigger.stop();
        }
    }

    /**
     * A criteria with no trigger yet, or one whose trigger is to be updated, gets the first trigger
     * that can run it.
     */
    @Override
    public synchronized void addCriteria(ScheduleCriteria criteria, boolean clean) {
        // clean forces a new choice even when the current trigger still exists.
        if (clean || findTrigger(criteria.getTriggerId()) == null) {
            assignTrigger(criteria);
        }
        // Only queued here; nothing is committed until computeCriteria runs.
        pending.add(criteria);
    }

    /**
     * Each trigger is committed the earliest of all the stored criteria it runs.
     */
    @Override
    public synchronized void computeFullCriteria() {
        // The queue is dropped because this pass commits from every stored criteria.
        pending.clear();
        Map<Schedulable, ScheduleCriteria> earliest = new HashMap<>();
        try {
            for (ScheduleCriteria criteria : taskDatabase.getDao(ScheduleCriteria.class).queryForAll()) {
                Schedulable trigger = findTrigger(criteria.getTriggerId());
                if (trigger == null) {
                    // Can still be null; such criteria are skipped by the check below.
                    trigger = assignTrigger(criteria);
                }
                ScheduleCriteria current = earliest.get(trigger);
                // The comparison is strict, so on equal start times the first one read is kept.
                if (trigger != null && (current == null || criteria.getStartTimestamp() < current.getStartTimestamp())) {
                    earliest.put(trigger, criteria);
                }
            }
        } catch (SQLException e) {
            // On a read failure, the criteria already read are still committed below.
            EQLog.w("V3D-TASK-MANAGER", "Failed to read the stored criteria: " + e.getMessage());
        }
        for (Map.Entry<Schedulable, ScheduleCriteria> entry : earliest.entrySet()) {
            // The result of isEligible is not used here.
            entry.getKey().isEligible(entry.getValue());
        }
    }

    @Override
    public synchronized void computeCriteria() {
        // Committed in the order the criteria were added.
        for (ScheduleCriteria criteria : pending) {
            schedule(criteria);
        }
        pending.clear();
    }

    /**
     * Commits to the criteria's trigger the earliest criteria stored for it. Returns false when the
     * criteria has no trigger or the trigger refuses it.
     */
    public boolean schedule(ScheduleCriteria criteria) {
        // No trigger is reassigned here, unlike in computeFullCriteria.
        Schedulable trigger = findTrigger(criteria.getTriggerId());
        if (trigger == null) {
            EQLog.w("V3D-TASK-MANAGER", "No trigger for " + criteria);
            return false;
        }
        return trigger.isEligible(taskDatabase.findMostRecentCriteria(criteria));
    }

    /**
     * Gives the criteria the first trigger that can run it and stores that choice; null when none
     * can.
     */
    public final Schedulable assignTrigger(ScheduleCriteria criteria) {
        for (Schedulable trigger : triggers) {
            if (trigger.canRun(criteria)) {
                // The id is set on the criteria in memory even if storing it fails.
                criteria.setTriggerId(trigger.getId());
                try {
                    taskDatabase.getDao(ScheduleCriteria.class).update(criteria);
                } catch (SQLException e) {
                    EQLog.w("V3D-TASK-MANAGER", "Failed to store the trigger of " + criteria + ": " + e.getMessage());
                }
                return trigger;
            }
        }
        EQLog.w("V3D-TASK-MANAGER", "No trigger can run " + criteria);
        return null;
    }

    public final Schedulable findTrigger(int triggerId) {
        for (Schedulable trigger : triggers) {
            // The trigger's id is compared with getPairBase of the stored id, not with the stored
            // id itself.
            if (trigger.getId() == Trigger.getPairBase(triggerId)) {
                return trigger;
            }
        }
        return null;
    }
}
