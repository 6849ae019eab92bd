/*
 * Turns a task configuration into a stored Task according to its runtime type. The matching branch
 * maps the configuration to an entity and serializes that entity to a string. build then wraps the
 * entity's name, that string, a fixed type identifier and the schedule into a Task running in full
 * kernel mode. A schedule passed by the caller replaces the configuration's own, and a
 * configuration with no schedule, no sample count or an unhandled type yields null.
 */
package unnamed;

import com.v3d.equalcore.*;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

/**
 * Builds the stored {@link Task} of a task configuration: the configuration is mapped to its
 * entity, which is stored as JSON under the identifier that TaskEntityParser and TaskDispatcher
 * read back.
 */
public class TaskBuilder implements TaskFactory {

    @Override
    public Task createTask(ConfigInterface config) {
        // Delegates with no explicit criteria, so the configuration's own getCriteria decides the
        // schedule.
        return createTask(config, null);
    }

    @Override
    public Task createTask(ConfigInterface config, ScheduleCriteria criteria) {
        // Caller criteria win: when they are given, config.getCriteria() is not even read.
        ScheduleCriteria schedule = criteria != null ? criteria : config.getCriteria();
        // Since && binds tighter than ||, this reads as no schedule, or a ShooterTaskConfig whose
        // sample count is zero or negative; other types are not checked for a count.
        if (schedule == null || config instanceof ShooterTaskConfig && ((ShooterTaskConfig) config).getSampleCount() <= 0) {
            // no criteria, or the empty configuration the converters give for "not scheduled": no task
            return null;
        }
        // ScheduledConfig extends ShooterTaskConfig, so it is tested first.
        if (config instanceof ConnectionConfig) {
            // Every branch pairs one configuration type with a fixed identifier, its own mapper
            // and serializer, and the entity's name; a new type needs its own branch placed before
            // any supertype it extends, since the first instanceof match wins.
            SpoolerTaskConfig entity = new SpoolerTaskConfigMapper().toStorable((ConnectionConfig) config);
            return build(1, entity.getTaskName(), new SpoolerTaskConfigSerializer().toJson(entity), schedule);
        } else if (config instanceof ScheduledRequest) {
            LogsTaskConfig entity = new LogsTaskConfigMapper().toSnapshot((ScheduledRequest) config);
            return build(2, entity.getTaskName(), new LogsTaskConfigSerializer().toJson(entity), schedule);
        } else if (config instanceof ScheduledConfig) {
            TransitionTask entity = new TransitionTaskMapper().toSnapshot((ScheduledConfig) config);
            return build(9, entity.getTaskName(), new TaskConfigSerializer().toJson(entity), schedule);
        } else if (config instanceof ShooterTaskConfig) {
            ConfigurationUpdateTask entity = new TaskEntityMapper().toDi((ShooterTaskConfig) config);
            return build(3, entity.getTaskName(), new ConfigurationUpdateTaskSerializer().toJson(entity), schedule);
        } else if (config instanceof ScheduleRequest) {
            ReverseGeocodingTask entity = new ScheduleCriteriaMapper().toTaskRecord((ScheduleRequest) config);
            return build(4, entity.getTaskName(), new ReverseGeocodingTaskSerializer().serialize(entity), schedule);
        } else if (config instanceof ScheduleConfig) {
            ScenarioData entity = new ScenarioRecordMapper().toRecord((ScheduleConfig) config);
            // Here the stored name is the entity's script name rather than a task name.
            return build(5, entity.getScriptName(), new ScenarioDataSerializer().serialize(entity), schedule);
        } else if (config instanceof GpsScheduleConfig) {
            BootTaskConfig entity = new SchedulePlanMapper().toRecord((GpsScheduleConfig) config);
            return build(6, entity.getTaskName(), new BootTaskConfigSerializer().toJson(entity), schedule);
        } else if (config instanceof ScanConfig) {
            MessageTaskConfig entity = new EntityMapper().toMessageTaskConfig((ScanConfig) config);
            return build(8, entity.getTaskName(), new MessageTaskConfigSerializer().serialize(entity), schedule);
        } else if (config instanceof ScheduleSettings) {
            StatisticsTaskConfig entity = new ScheduleSettingsMapper().toStatisticsTaskConfig((ScheduleSettings) config);
            return build(10, entity.getTaskName(), new StatisticsTaskConfigSerializer().serialize(entity), schedule);
        } else if (config instanceof ScheduledBatteryMonitoringTask) {
            BatteryMonitoringTask entity = new ScheduledTaskMapper().toDescriptor((ScheduledBatteryMonitoringTask) config);
            return build(11, entity.getTaskName(), new BatteryMonitoringTaskSerializer().serialize(entity), schedule);
        } else if (config instanceof TbmMonitoringConfig) {
            TbmRatTask entity = new ScheduleRecordMapper().toRecord((TbmMonitoringConfig) config);
            return build(12, entity.getTaskName(), new AlarmConfigSerializer().serialize(entity), schedule);
        } else if (config instanceof TbmCollectionConfig) {
            TbmDatTaskConfig entity = new ModelMapper().toDatTaskConfig((TbmCollectionConfig) config);
            return build(13, entity.getTaskName(), new TbmDatTaskConfigSerializer().serialize(entity), schedule);
        } else if (config instanceof EventQuestionnaireSchedule) {
            QuestionnaireTask entity = new ScheduledJobMapper().toEntity((EventQuestionnaireSchedule) config);
            return build(14, entity.getTaskName(), new QuestionnaireTaskSerializer().toJson(entity), schedule);
        } else if (config instanceof HandsFreeScheduleSettings) {
            HandsFreeTask entity = new HandsFreeTaskMapper().toStorage((HandsFreeScheduleSettings) config);
            return build(15, entity.getTaskName(), new HandsFreeTaskSerializer().serialize(entity), schedule);
        } else if (config instanceof KpiUploadScheduleSettings) {
            WifiTask entity = new ScheduleMapper().toEntry((KpiUploadScheduleSettings) config);
            return build(16, entity.getTaskName(), new WifiTaskSerializer().serialize(entity), schedule);
        }
        // A configuration of none of the listed types gets no task, the same null a missing
        // schedule gives.
        return null;
    }

    /**
     * A configuration without criteria gives no task.
     */
    public final Task build(int identifier, String name, String content, ScheduleCriteria criteria) {
        // createTask never reaches here with null criteria, since it returns earlier; the check
        // matters only for other callers of build.
        if (criteria == null) {
            return null;
        }
        // The kernel mode is the same for every task type; only the identifier, name, content and
        // criteria vary.
        return new Task(identifier, KernelMode.FULL, name, content, criteria);
    }
}
