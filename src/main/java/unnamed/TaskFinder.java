package unnamed;

import com.v3d.equalcore.internal.task.Task;

/**
 * Looks up the stored task due for a trigger.
 */
public interface TaskFinder {

    /**
     * @return the task whose schedule is due at the given time for this trigger, null if none
     */
    Task findTaskBySchedule(long timestamp, int triggerId);
}
