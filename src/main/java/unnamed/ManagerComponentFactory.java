/*
 * Turns an ExecutionConfig into a flat list of scheduling objects. createComponents fetches each
 * descriptor by a fixed key and casts it to its expected type. When a descriptor is present, it
 * appends what the matching mapper or factory builds from it; absent descriptors add nothing, so
 * the list may be empty. The order of entries follows the fixed sequence of lookups.
 * createScheduleCriteria supplies the timing that the spooler upload settings use.
 */
package unnamed;

import com.v3d.equalcore.ConfigurationTaskConverter;
import com.v3d.equalcore.DataCollectionConfig;
import com.v3d.equalcore.ExecutionConfig;
import com.v3d.equalcore.GpsEventTaskSettings;
import com.v3d.equalcore.GpsState;
import com.v3d.equalcore.HandsFreeConfig;
import com.v3d.equalcore.ItemGroup;
import com.v3d.equalcore.JobConfigMapper;
import com.v3d.equalcore.JobMapper;
import com.v3d.equalcore.JobSpecConverter;
import com.v3d.equalcore.RoamingConfig;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.SpoolerSettings;
import com.v3d.equalcore.EventQuestionnaireConfig;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.ScheduleConverter;
import com.v3d.equalcore.ClientConfigMapper;
import com.v3d.equalcore.ScheduleRequestFactory;
import com.v3d.equalcore.ScheduledJobFactory;
import com.v3d.equalcore.ScheduledTaskFactory;
import com.v3d.equalcore.ClientConfig;
import com.v3d.equalcore.TaskCriteriaMapper;
import com.v3d.equalcore.TaskMapper;
import com.v3d.equalcore.TbmCollectCriteria;
import com.v3d.equalcore.TbmRatManagerConfig;
import com.v3d.equalcore.UrlEndpointConfig;
import com.v3d.equalcore.DailyTaskRequestFactory;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.ArrayList;
import java.util.List;

public class ManagerComponentFactory {

    /**
     * Builds deferred-run criteria: the start is now plus the interval, the minimum latency equals
     * the interval, exact timing is not required, and network type 1 is requested. For example,
     * getCount() of 900 gives 900000 ms, so the first run falls 15 minutes from now.
     */
    public final ScheduleCriteria createScheduleCriteria(SpoolerSettings settings) {
        ScheduleCriteria criteria = new ScheduleCriteria();

        // With null settings, the interval defaults to 3600000 ms, which is one hour.
        int spoolerInterval = 3600000;

        if(settings != null) {
            // getCount() is treated as seconds; the int product stays in range only up to 2147483
            // seconds.
            spoolerInterval = settings.getCount() * 1000;
        }

        long now = System.currentTimeMillis();
        criteria.setStartTimestamp(now + spoolerInterval);
        criteria.setMinimumLatency(spoolerInterval);
        criteria.setIsExactTimeRequired(false);
        criteria.setRequiredNetworkType(1);

        return criteria;
    }

    public List createComponents(ExecutionConfig executionConfig) {
        List components = new ArrayList();

        // Each result is cast to the type expected for its key, so an object of another type
        // stored under that key throws ClassCastException.
        UrlEndpointConfig debugManagerSettings = (UrlEndpointConfig) executionConfig.getDescriptor("debug_manager");

        if(debugManagerSettings != null) {
            components.add(new ScheduleRequestFactory().buildRequest(debugManagerSettings));
        }

        SpoolerSettings spoolerManagerSettings = (SpoolerSettings) executionConfig.getDescriptor("spooler_manager");

        if(spoolerManagerSettings != null) {
            // Spooler settings yield two entries: upload schedule settings built with criteria
            // from createScheduleCriteria, then job info from ScheduleConverter.
            components.add(new com.v3d.equalcore.KpiUploadScheduleSettings(spoolerManagerSettings.isValid(),
                    spoolerManagerSettings.getCount(), createScheduleCriteria(spoolerManagerSettings)));

            components.add(new ScheduleConverter().toJobInfo(spoolerManagerSettings));
        }

        // This descriptor is also reused below, together with bootManager.
        ClientConfig updateConfig = (ClientConfig) executionConfig.getDescriptor("update_configuration_manager");

        if(updateConfig != null) {
            components.add(new ConfigurationTaskConverter().toTask(updateConfig));
        }

        RoamingScenarioSettings scenarioManager = (RoamingScenarioSettings) executionConfig.getDescriptor("scenario_manager");

        if(scenarioManager != null) {
            TaskMapper scenarioTaskMapper = new TaskMapper();
            // Adds one scheduled entry per scenario, in the order that listEntriesById returns
            // them.
            for(ScenarioConfig sc : (List<ScenarioConfig>) scenarioManager.listEntriesById()) {
                components.add(scenarioTaskMapper.convertToSchedule(sc));
            }
        }

        GpsState bootManager = (GpsState) executionConfig.getDescriptor("boot_manager");

        if(bootManager != null) {
            components.add(new TaskCriteriaMapper().toTask(bootManager));
        }

        RoamingConfig comlinkSettings = (RoamingConfig) executionConfig.getDescriptor("comlink_manager");

        if(comlinkSettings != null) {
            components.add(new JobSpecConverter().toJobCriteria(comlinkSettings));
        }

        // A merged ClientConfig is built only when both descriptors exist. Its enabled flag and
        // mode come from bootManager, and every other field is copied from updateConfig.
        if( updateConfig != null && bootManager != null) {
            ClientConfig combineServiceConfig = new ClientConfig(bootManager.isEnabledFlag(), bootManager.getMode(), updateConfig.getName(),
                    updateConfig.getUrl(), updateConfig.getSources(), updateConfig.getTimeoutMs(), updateConfig.getRetryCount(), updateConfig.getMaxRetries(),
                    updateConfig.isFlagI(), updateConfig.isFlagJ(), updateConfig.isFlagK(), updateConfig.getClusterStatus(), updateConfig.getRoamingMode(),
                    updateConfig.getLimit(), updateConfig.getCap());

            components.add(new ClientConfigMapper().toScheduleRecord(combineServiceConfig));
        }

        EventQuestionnaireConfig eventQuestionnaireSettings = (EventQuestionnaireConfig) executionConfig.getDescriptor("event_questionnaire_manager");

        if(eventQuestionnaireSettings != null) {
            com.v3d.equalcore.EventQuestionnaireScheduleConverter converter = new com.v3d.equalcore.EventQuestionnaireScheduleConverter();
            // Adds one task per questionnaire item.
            for(ItemGroup item : (ArrayList<ItemGroup>) eventQuestionnaireSettings.getItems()) {
                components.add(converter.createTask(item));
            }
        }

        HandsFreeConfig handsFreeDetectionSettings = (com.v3d.equalcore.HandsFreeConfig) executionConfig.
                getDescriptor("hands_free_detection_service");

        // A disabled hands-free descriptor is skipped exactly like a missing one.
        if(handsFreeDetectionSettings != null && handsFreeDetectionSettings.isEnabled()) {
            components.add(new JobConfigMapper().toJobParams(handsFreeDetectionSettings));
            components.add(new com.v3d.equalcore.ScheduleFactory().createSchedule(handsFreeDetectionSettings));
        }

        DataCollectionConfig applicationStatisticsSettings = (DataCollectionConfig) executionConfig
                .getDescriptor("applications_statistics_manager");

        if(applicationStatisticsSettings != null) {
            // The job is added only when the period differs from 86400 seconds, which is one day;
            // the two tasks below are added for any period.
            if(applicationStatisticsSettings.getPeriodSeconds() != 86400) {
                components.add(new ScheduledJobFactory().buildJob(applicationStatisticsSettings));
            }

            components.add(new com.v3d.equalcore.ScheduleCriteriaFactory().createTask(applicationStatisticsSettings));
            components.add(new com.v3d.equalcore.DozeTaskFactory().createTask(applicationStatisticsSettings));
        }

        // Each of the three tbm descriptors adds two entries when present.
        GpsEventTaskSettings tbmManagerBattery = (GpsEventTaskSettings) executionConfig.getDescriptor("tbm_manager_battery");

        if(tbmManagerBattery != null) {
            components.add(new JobMapper().toJob(tbmManagerBattery));
            components.add(new com.v3d.equalcore.TaskScheduler().createTask(tbmManagerBattery));
        }


        TbmRatManagerConfig tbmManagerRat = (TbmRatManagerConfig) executionConfig.getDescriptor("tbm_manager_rat");

        if(tbmManagerRat != null) {
            components.add(new com.v3d.equalcore.ScheduleRequestBuilder().createRequest(tbmManagerRat));
            components.add(new DailyTaskRequestFactory().createRequest(tbmManagerRat));
        }

        TbmCollectCriteria tbmManagerDat = (TbmCollectCriteria) executionConfig.getDescriptor("tbm_manager_dat");

        if(tbmManagerDat != null) {
            components.add(new com.v3d.equalcore.TbmScheduler().createTask(tbmManagerDat));
            components.add(new ScheduledTaskFactory().createSchedule(tbmManagerDat));
        }

        return components;
    }
}
