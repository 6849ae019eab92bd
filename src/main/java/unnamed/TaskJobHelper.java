package unnamed;

import com.v3d.equalcore.TaskDatabaseHelper;
import com.v3d.equalcore.internal.task.Task;

/**
 * Finds the tasks due for a job in the task database.
 */
public class TaskJobHelper implements TaskFinder {

    public final TaskDatabaseHelper taskDatabase;

    public TaskJobHelper(TaskDatabaseHelper taskDatabase) {
        this.taskDatabase = taskDatabase;
    }

    @Override
    public Task findTaskBySchedule(long timestamp, int triggerId) {
        // The database's result is passed through unchanged, including null when no task is due.
        return taskDatabase.findTaskBySchedule(timestamp, triggerId);
    }
}
