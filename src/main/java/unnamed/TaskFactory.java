package unnamed;

import com.v3d.equalcore.ConfigInterface;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

/**
 * Builds the stored {@link Task} of a task configuration.
 */
public interface TaskFactory {

    /**
     * @return the task of a configuration taken from the server configuration, null when its
     * kind is not supported
     */
    Task createTask(ConfigInterface config);

    /**
     * @param config   a configuration that has just run
     * @param criteria the schedule the run returned, null to keep the configuration's own
     * @return the task to store for the next run, null when its kind is not supported
     */
    Task createTask(ConfigInterface config, ScheduleCriteria criteria);
}
