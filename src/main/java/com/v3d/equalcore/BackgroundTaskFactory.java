/*
 * Picks and builds the background task for a stored task configuration by testing its runtime type
 * against each known kind in turn and returning on the first match. Most kinds also need a manager
 * from the registry, taken through a getter or by name from its managers map. When that manager is
 * missing, the check falls through to the later kinds. A configuration that matches nothing ends
 * in a logged warning and null. The constructor only stores the kernel's collaborators, which
 * createTask hands on to the task it builds.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.ScenarioManager;
import com.v3d.equalcore.internal.timebasedmonitoring.battery.TbmBatteryService;
import com.v3d.equalcore.internal.timebasedmonitoring.dat.TbmDatService;

import java.util.ArrayList;

/**
 * Builds the background task that runs a stored task configuration, with the kernel's managers.
 * A configuration of a kind it has no task for gives null, which the task runner reports as a
 * failed run.
 */
public class BackgroundTaskFactory {

    public final Context context;
    public final SdkConfig sdkConfig;
    public final ManagerRegistry managerRegistry;
    public final KpiProviderHost providerManager;
    public final SlotHolder slotHolder;
    public final EntityProcessorRegistry webServices;
    public final KpiSpooler kpiSpooler;
    public final ConfigurationManager configurationManager;
    public final PluginList plugins;
    public final Looper looper;
    public final BroadcastSender broadcastSender;
    public final boolean httpEncryption;
    public final boolean kpiCompression;

    public BackgroundTaskFactory(Context context, SdkConfig sdkConfig, ManagerRegistry managerRegistry, KpiProviderHost providerManager,
                        SlotHolder slotHolder, EntityProcessorRegistry webServices, KpiSpooler kpiSpooler,
                        ConfigurationManager configurationManager, PluginList plugins, Looper looper,
                        BroadcastSender broadcastSender, boolean httpEncryption, boolean kpiCompression) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.managerRegistry = managerRegistry;
        this.providerManager = providerManager;
        this.slotHolder = slotHolder;
        this.webServices = webServices;
        this.kpiSpooler = kpiSpooler;
        this.configurationManager = configurationManager;
        this.plugins = plugins;
        this.looper = looper;
        this.broadcastSender = broadcastSender;
        this.httpEncryption = httpEncryption;
        this.kpiCompression = kpiCompression;
    }

    /**
     * Order matters because the kinds are tested from top to bottom, and an object matching two
     * kinds gets the first task whose manager is present. For example, a ShooterTaskConfig with no
     * update manager goes on to the later tests rather than returning at once.
     */
    public BackgroundTask createTask(ConfigInterface config) {
        if (config instanceof ShooterTaskConfig) {
            // The configuration update task, stored from a ConfigurationUpdateTask entity.
            ConfigurationUpdateManager updateManager = managerRegistry.getUpdateConfigurationManager();
            if (updateManager != null) {
                return new ConfigUpdateTask(updateManager.configurationService, configurationManager, managerRegistry);
            }
        }
        if (config instanceof ScheduleConfig) {
            // A scheduled (SSM) scenario, with the scenario manager's own collaborators.
            ScenarioManager scenarios = managerRegistry.getScenarioManager();
            if (scenarios != null) {
                // The schedule is first mapped to the task form. The scenario manager then
                // supplies the KPI factory, event listener, anonymous filter and permission
                // configurations the scenario task runs with.
                return new ScenarioTask(context, new TaskMapper().convertFromSchedule((ScheduleConfig) config), scenarios.kpiFactory,
                        scenarios.eventListener, scenarios.anonymousFilter, managerRegistry, providerManager, scenarios.permissionConfigs, looper);
            }
        }
        if (config instanceof ScheduledRequest && managerRegistry.getDebugManager() != null) {
            // The logs task (debug manager's settings) sends the log files as the debug manager does.
            LogSender logs = managerRegistry.getDebugManager().logSender;
            return new TaskExecutor(logs.executor, logs.traceEndpoint, logs.externalFilesDir, logs.looper);
        }
        if (config instanceof KpiUploadScheduleSettings && managerRegistry.getSpoolerManager() != null) {
            return new ScheduledTask(managerRegistry.getSpoolerManager().uploader);
        }
        Object manager;
        // The managers map is read only when the type test passes, because && stops at a false
        // instanceof. The object stored under this name must be an EventQuestionnaireProvider, or
        // the cast below throws ClassCastException.
        if (config instanceof EventQuestionnaireSchedule && (manager = managerRegistry.managers.get("event_questionnaire_manager")) != null) {
            EventQuestionnaireProvider questionnaires = (EventQuestionnaireProvider) manager;
            // The controller, display checker, evaluator and scheduler are new for each task,
            // while the wrapper factory and follow-up saver come from the stored provider.
            return new EventQuestionnaireTask((EventQuestionnaireSchedule) config, new SurveyEventController(managerRegistry), new SurveyDisplayChecker(),
                    questionnaires.wrapperFactory, new UsageTriggerEvaluator(providerManager), questionnaires.followUpSaver,
                    new EventQuestionnaireScheduler(), questionnaires.wrapperFactory.getWrapper());
        }
        if (config instanceof GpsScheduleConfig) {
            return new BootTask(managerRegistry, providerManager, new TaskCriteriaMapper().toEntity((GpsScheduleConfig) config), looper);
        }
        if (config instanceof TbmCollectionConfig && (manager = managerRegistry.managers.get("tbm_manager_dat")) != null) {
            // The slot map's sessions are copied into a new list, so the task holds a snapshot
            // that later changes to the map do not touch.
            return new DatAlarmTask(new ArrayList(((TbmDatService) manager).sessionsBySlot.values()), KpiManager.getInstance(), providerManager);
        }
        // Both the battery service and its monitor must be present, so a service with a null
        // monitor yields no battery task.
        if (config instanceof ScheduledBatteryMonitoringTask && (manager = managerRegistry.managers.get("tbm_manager_battery")) != null
                && ((TbmBatteryService) manager).monitor != null) {
            return new BatteryAlarmTask(((TbmBatteryService) manager).monitor, KpiManager.getInstance(), providerManager);
        }
        if (config instanceof HandsFreeScheduleSettings && (manager = managerRegistry.managers.get("hands_free_detection_service")) != null) {
            return new HandsfreeTaskRunner((SurveyHandlerFactory) manager);
        }
        // Only ScheduleSettings configurations look up the statistics descriptor in the current
        // configuration. For any other kind, statistics is null and the instanceof test below
        // fails.
        Object statistics = config instanceof ScheduleSettings
                ? configurationManager.getCurrentConfiguration().getDescriptor("applications_statistics_manager") : null;
        if (statistics instanceof DataCollectionConfig) {
            // The kind set by the factory of the settings: 0 every ten minutes, 1 each period, 2 at midnight.
            KpiAnonymousFilter filter = new KpiAnonymousFilter(sdkConfig.isAnonymous(), sdkConfig.getNonAnonymizedFields());
            SdkCubeDatabase cubes = DatabaseRegistry.getInstance().statisticsDatabase;
            // The retry count picks the task: 0 gives KpiGenerationTask, 1 gives
            // ApplicationStatsUpdateTask and 2 gives MidnightTask. Any other value, such as 3,
            // leaves the switch without a return and reaches the warning and null.
            switch (((ScheduleSettings) config).getRetryCount()) {
                case 0:
                    return new KpiGenerationTask(context, slotHolder.getSlotK(), (DataCollectionConfig) statistics, providerManager, filter, cubes);
                case 1:
                    return new ApplicationStatsUpdateTask(context, slotHolder.getSlotK(), (DataCollectionConfig) statistics, providerManager, filter, cubes);
                case 2:
                    return new MidnightTask(context, slotHolder.getSlotK(), (DataCollectionConfig) statistics, providerManager, filter, cubes);
            }
        }
        // Reached when no kind matched or the needed manager or descriptor was missing, so callers
        // must handle the null.
        EQLog.w("V3D-TASK-MANAGER", "No task for " + config);
        return null;
    }
}
