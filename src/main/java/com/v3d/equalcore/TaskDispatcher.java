/*
 * Turns a scheduler Task and its ScheduleCriteria into a ConfigInterface. It parses the task into
 * an entity, then hands that entity to one of fifteen mappers, chosen by the task's entity
 * identifier. The constructor builds every mapper once and keeps the given parser. dispatch then
 * reuses these instances on each call and passes the chosen mapper its own copy of the criteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

/**
 * Dispatches a task entity to the mapper matching its identifier
 */
public class TaskDispatcher {

    /**
     * Parser that turns a Task into the entity object the mappers consume; dispatch calls it first
     * and returns null when it yields no entity.
     */
    public final TaskEntityParser resolver;

    public final LogsTaskConfigMapper sessionHandler;

    public final ScheduleCriteriaMapper callHandler;

    public final SpoolerTaskConfigMapper mobileHandler;

    public final TaskEntityMapper scanHandler;

    public final TransitionTaskMapper signalHandler;

    public final ScenarioRecordMapper locationHandler;

    final protected SchedulePlanMapper deviceHandler;

    final protected ScheduledJobMapper throughputHandler;

    public final HandsFreeTaskMapper serviceHandler;

    public final ScheduledTaskMapper routeHandler;

    public final ScheduleRecordMapper pingHandler;

    public final ModelMapper traceHandler;

    public final EntityMapper dataHandler;

    public final ScheduleSettingsMapper speedHandler;

    public final ScheduleMapper wifiHandler;

    public TaskDispatcher(TaskEntityParser parser) {

        this.resolver = parser;

        // Initialize handlers
        this.sessionHandler = new LogsTaskConfigMapper();

        this.callHandler = new ScheduleCriteriaMapper();

        this.mobileHandler = new SpoolerTaskConfigMapper();

        this.scanHandler = new TaskEntityMapper();

        this.signalHandler = new TransitionTaskMapper();

        this.locationHandler = new ScenarioRecordMapper();

        this.deviceHandler = new SchedulePlanMapper();

        this.throughputHandler = new ScheduledJobMapper();

        this.serviceHandler = new HandsFreeTaskMapper();

        this.routeHandler = new ScheduledTaskMapper();

        this.pingHandler = new ScheduleRecordMapper();

        this.traceHandler = new ModelMapper();

        this.dataHandler = new EntityMapper();

        this.speedHandler = new ScheduleSettingsMapper();

        this.wifiHandler = new ScheduleMapper();
    }

    /**
     * The criteria are copied before the null check, so the copy constructor runs even for tasks
     * that produce no entity, and each mapper receives the copy rather than the caller's object.
     * Identifiers without a case, such as 7 or 0, reach the final return and yield null.
     */
    public ConfigInterface dispatch(Task task, ScheduleCriteria config) {

        // Get task entity from system task
        ServiceMarker entity = this.resolver.parseTaskEntity(task);

        // Work on a copy of the criteria
        ScheduleCriteria copy = new ScheduleCriteria(config);

        // Don't do anything if entity is null
        if (entity == null) return null;

        // Choose handler regarding the task id
        switch(task.getTaskEntityIdentifier()) {

            // Each cast assumes the parser returns the class paired with that identifier; for
            // example identifier 15 must yield a HandsFreeTask, and any other class throws
            // ClassCastException instead of returning null.
            case 15 : return this.serviceHandler.fromStorage((HandsFreeTask)entity, copy);

            case 6 : return this.deviceHandler.fromRecord((BootTaskConfig)entity, copy);

            case 11 : return this.routeHandler.toScheduledTask((BatteryMonitoringTask)entity, copy);

            case 5 : return this.locationHandler.fromRecord((ScenarioData)entity, copy);

            case 4 : return this.callHandler.toTaskEntry((ReverseGeocodingTask)entity, copy);

            case 14 : return this.throughputHandler.toJob((QuestionnaireTask)entity, copy);

            case 16 : return this.wifiHandler.toTask((WifiTask)entity, copy);

            case 12 : return this.pingHandler.fromRecord((TbmRatTask)entity, copy);

            case 13 : return this.traceHandler.toCollectionConfig((TbmDatTaskConfig)entity, copy);

            case 3 : return this.scanHandler.toBi((ConfigurationUpdateTask)entity, copy);

            case 1 : return this.mobileHandler.toScheduled((SpoolerTaskConfig)entity, copy);

            case 2 : return this.sessionHandler.fromSnapshot((LogsTaskConfig)entity, copy);

            case 9 : return this.signalHandler.toSchedule((TransitionTask)entity, copy);

            case 10 : return this.speedHandler.toScheduleSettings((StatisticsTaskConfig)entity, copy);

            case 8 : return this.dataHandler.toScanConfig((MessageTaskConfig) entity, copy);
        }

        // Unknown identifier : return null
        return null;
    }
}
