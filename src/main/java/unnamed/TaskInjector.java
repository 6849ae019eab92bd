package unnamed;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigInterface;
import com.v3d.equalcore.TaskDatabaseHelper;
import com.v3d.equalcore.TaskStore;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

import java.sql.SQLException;
import java.util.List;

public class TaskInjector {

    /** The task scheduler */
    public final TaskDatabaseHelper scheduler;
    /** The taskStore used by this injector */
    public TaskStore taskStore;
    /** The task factory used by this injector */
    public TaskFactory taskFactory;

    /**
     * Create a task injector
     * @param scheduler The task scheduler
     * @param taskFactory The task factory
     * @param taskStore The task store
     */
    public TaskInjector(TaskDatabaseHelper scheduler, TaskFactory taskFactory, TaskStore taskStore) {
        this.scheduler = scheduler;
        this.taskStore = taskStore;
        this.taskFactory = taskFactory;
    }

    /**
     * Flush the task store
     */
    public void flush() {
        taskStore.flush();
    }

    /**
     * Apply the requested criteria to the task store.
     */
    public final void applyCriteria(ScheduleCriteria criteria, boolean clean) {
        if (criteria != null) {
            taskStore.addCriteria(criteria, clean);
        }
    }

    /**
     * Inject the tasks built from the given conditions, then recompute the criteria
     */
    public void syncTasks(List<ConfigInterface> conditions, boolean isFullConfigUpdated) {
        for (ConfigInterface condition : conditions) {
            //try to get a task from the given condition bundle
            Task task = taskFactory.createTask(condition);
            //ignore not supported task
            if (task != null) {
                // Schedule identifiers are not updated during a batch, and criteria are recomputed
                // once at the end instead of per task.
                injectTask(task, false, isFullConfigUpdated);
            }
        }
        // Runs after all tasks are saved, so criteria still referenced by any injected task are
        // kept.
        scheduler.deleteOrphanCriteria();
        //After batch creation and modification, we compute the criterias once for all to reduce computation
        if (isFullConfigUpdated) {
            // A full config update recomputes everything; otherwise only the criteria collected
            // since the last compute are recomputed.
            taskStore.computeFullCriteria();
        } else {
            taskStore.computeCriteria();
        }
    }

    /** Add a task (Create or Update an existing one) */
    public boolean addTask(Task task) {
        return injectTask(task, true, false);
    }

    /** Add a task (Create or Update an existing one) */
    public boolean injectTask(Task task, boolean updateScheduleIdentifier, boolean forceUpdate) {
        try {
            // Criteria are only applied when the save reports exactly one row; any other count
            // still returns true.
            if (scheduler.saveTask(task, forceUpdate) == 1) {
                EQLog.v("TaskInjector","created or updated Task : "+task);
                //Add to the modified or created keys
                applyCriteria(task.getScheduleBundle(), updateScheduleIdentifier);
            }

            //Successfully added
            return true;
        } catch (SQLException e) {
            // Only SQLException maps to false; other exceptions propagate to the caller.
            EQLog.w("TaskInjector","Failed to add Task for reason : "+e.getMessage());
            //Failed to add task
            return false;
        }
    }
}
