/*
 * Builds SDK managers by name, wiring each one with shared collaborators held in final fields. The
 * constructor stores the injected collaborators, wraps three listeners in weak references and
 * derives the anonymity filter, the permission checker and the SIM selector from the SDK config
 * and the context. createManager maps a manager name to one create method. Each create method
 * looks up the descriptor stored under that same name in the given ExecutionConfig, casts it to
 * its expected type and returns null when it is absent. The provider host most managers need is
 * read from the ManagerRegistry field on each call rather than stored here.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.client.Client;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.ticket.TicketManager;
import com.v3d.equalcore.internal.agent.AgentInformation;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.agreement.AgreementManager;
import com.v3d.equalcore.internal.alerting.engine.AlertingManager;
import com.v3d.equalcore.internal.database.dao.DaoFactory;
import com.v3d.equalcore.internal.debug.EQDebugManager;
import com.v3d.equalcore.internal.handsfreedetection.HandsFreeDetectionService;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.ScenarioManager;
import com.v3d.equalcore.internal.services.application.statistics.ApplicationStatisticsService;
import com.v3d.equalcore.internal.services.connection.ConnectionService;
import com.v3d.equalcore.internal.services.information.InformationManager;
import com.v3d.equalcore.internal.services.netstat.NetworkConnectivityService;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.ticket.EQTicketManagerImpl;
import com.v3d.equalcore.internal.timebasedmonitoring.battery.TbmBatteryService;
import com.v3d.equalcore.internal.timebasedmonitoring.dat.TbmDatService;
import com.v3d.equalcore.internal.timebasedmonitoring.rat.TbmRatService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Builds the EQ SDK managers from their names and settings.
 */
public class ManagerFactory {

    /**
     * The application context
     */
    public final Context context;

    /**
     * The internal settings
     */
    public final ConfigurationManager settings;

    /**
     * Lookup of the managers' resources
     */
    public final ResourceManager settingsLookup;

    /**
     * The SDK configuration
     */
    public final SdkConfig sdkConfig;

    /**
     * The SDK looper
     */
    public final Looper looper;

    /**
     * The event dispatcher
     */
    public final BroadcastSender dispatcher;

    /**
     * Passed only to AgentInformation when the agent info manager is built.
     */
    public final GuardRuleEngine store;

    /**
     * The service holder
     */
    public final SlotHolder serviceProvider;

    /**
     * The current scenario settings
     */
    public final ManagerRegistry scenarioSettings;

    /**
     * Passed only to AgentInformation, alongside the store and the listener references.
     */
    public final CounterConfig connectivityState;

    /**
     * Passed only to the ServerConfigurationUpdater built for the update configuration manager.
     */
    public final PendingKpiStore timeSource;

    /**
     * Used to allow anonymous report
     */
    public final KpiAnonymousFilter anonymousFilter;

    /**
     * Built once in the constructor from the application context and shared by the data
     * connectivity, scenario, provider, permission and agent settings managers, so all of them use
     * this one instance.
     */
    public final PermissionChecker kpiCache;

    /**
     * Built once in the constructor from the context and the anonymity filter; the same instance
     * goes to the RAT, battery and DAT services, hands-free detection, application statistics, the
     * provider host and network connectivity.
     */
    public final SimSelector appStateTracker;

    /**
     * The update listener
     */
    public final TaskManager updateListener;

    /**
     * The processors holder
     */
    public final EntityProcessorRegistry pluginsHolder;

    /**
     * The plugins
     */
    public final PluginList pluginRegistry;

    /**
     * The alert manager listener
     */
    public final WeakReference<Kernel> alertListenerRef;

    /**
     * The file manager listener
     */
    public final WeakReference<Refreshable> fileListenerRef;

    /**
     * The Agent information listener
     */
    public final WeakReference<MonitorCallback> agentInfoRef;

    /**
     * Handed to the survey, spooler, provider and agent info managers and to the configuration
     * updater.
     */
    public final LicenseManager configurationPlugins;

    /**
     * The current agent manager
     */
    public final ClusterIdManager agentManager;

    /**
     * Provides the files directory
     */
    public final EqCoreContextWrapper filesDir;

    /**
     * Default constructor
     *
     * @param context application context
     * @param sdkConfig the static settings
     * @param looper the SDK Looper
     * @param serviceProvider accessor to the SDK services
     * @param kpiStore the store
     * @param settings the settings
     */
    public ManagerFactory(final Context context, final SdkConfig sdkConfig, final Looper looper,
            final SlotHolder serviceProvider, final GuardRuleEngine kpiStore, final ConfigurationManager settings,
            final ResourceManager settingsLookup, final ClusterIdManager agentManager,
            final Kernel alertListener, final Refreshable fileListener, final MonitorCallback informationListener,
            final BroadcastSender dispatcher, final TaskManager updateListener,
            final EntityProcessorRegistry pluginsHolder, final LicenseManager configurationPlugins,
            final CounterConfig connectivityState, final PendingKpiStore timeSource,
            final EqCoreContextWrapper filesDir, final PluginList pluginRegistry,
            final ManagerRegistry scenarioSettings) {
        super();

        this.context = context;
        this.sdkConfig = sdkConfig;
        this.looper = looper;
        this.serviceProvider = serviceProvider;
        this.store = kpiStore;
        this.settings = settings;
        this.settingsLookup = settingsLookup;
        this.agentManager = agentManager;
        // The three listeners are held through weak references, so this factory does not keep them
        // reachable; managers receive the references themselves and get null from them once a
        // listener has been collected.
        this.alertListenerRef = new WeakReference<>(alertListener);
        this.fileListenerRef = new WeakReference<>(fileListener);
        this.agentInfoRef = new WeakReference<>(informationListener);
        this.dispatcher = dispatcher;
        this.updateListener = updateListener;
        this.pluginsHolder = pluginsHolder;
        this.configurationPlugins = configurationPlugins;
        this.scenarioSettings = scenarioSettings;
        this.connectivityState = connectivityState;
        this.timeSource = timeSource;
        this.filesDir = filesDir;
        this.pluginRegistry = pluginRegistry;

        // Assigned before the SIM selector below, which takes the filter as an argument; the
        // compiler rejects reading this final field before this assignment. Anonymity and the
        // exempt fields both come from the SDK config.
        anonymousFilter = new KpiAnonymousFilter(sdkConfig.isAnonymous(), sdkConfig.getNonAnonymizedFields());

        // Uses the application context rather than the given one, so the checker holds no
        // reference to the caller's context; the SIM selector below receives the context as given.
        kpiCache = new PermissionChecker(context.getApplicationContext());
        appStateTracker = new SimSelector(context, anonymousFilter);
    }

    /**
     * Create a manager given its name and its matching settings
     *
     * @param name the manager name
     * @param scenarioSettings the configuration for the manager
     * @param resourceObserver resource observer
     * @return an instance of the desired manager, or null if the name is unknown
     */
    public AbstractManager createManager(String name, ExecutionConfig scenarioSettings, ObservableModel resourceObserver) {
        // A name with no matching case leaves result null, and switching on a null String throws
        // NullPointerException. Inside this method the parameter scenarioSettings, the
        // ExecutionConfig of descriptors, shadows the ManagerRegistry field of the same name,
        // which is why the field is always written this.scenarioSettings.
        AbstractManager result = null;
        switch (name) {
            case "tbm_manager_rat": {
                // Example: "tbm_manager_rat" reaches createTbmRatService, which reads the
                // descriptor stored under the same key and casts it to TbmRatManagerConfig; if the
                // ExecutionConfig has no such descriptor, result stays null.
                result = createTbmRatService(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "tbm_manager_battery": {
                result = createTbmBatteryService(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "tbm_manager_dat": {
                result = createTbmDatService(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "results_manager": {
                result = createResultsManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "dao_manager": {
                // The data access, coupon, data connectivity and user interface factories take
                // only the descriptors, with no provider host.
                result = createDaoFactory(scenarioSettings);
                break;
            }
            case "hands_free_detection_service": {
                result = createHandsFreeDetectionService(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "survey_manager": {
                result = createSurveyManager(scenarioSettings, this.scenarioSettings);
                break;
            }
            case "debug_manager": {
                // Slot A of the service holder becomes the debug manager's background executor.
                result = createDebugManager(scenarioSettings, this.scenarioSettings, serviceProvider.getSlotA());
                break;
            }
            case "alerting_manager": {
                result = createAlertingManager(scenarioSettings, settings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "coupon_manager": {
                result = createCouponManager(scenarioSettings);
                break;
            }
            case "update_configuration_manager": {
                // Receives both the ConfigurationManager field and the registry, plus slot B as
                // the updater's executor.
                result = createUpdateConfigurationManager(scenarioSettings, settings, this.scenarioSettings.getProviderManager(), this.scenarioSettings, serviceProvider.getSlotB());
                break;
            }
            case "boot_manager": {
                result = createBootManager(scenarioSettings, this.scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "network_connectivity_manager": {
                result = createNetworkConnectivityService(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "anite_client_manager": {
                result = createAniteClientManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "agent_info_manager": {
                result = createAgentInfoManager(scenarioSettings, this.scenarioSettings, agentManager, this.scenarioSettings.getProviderManager());
                break;
            }
            case "data_connection": {
                result = createDataConnection(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "applications_statistics_manager": {
                result = createApplicationsStatisticsManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "data_connectivity_manager": {
                result = createDataConnectivityManager(scenarioSettings);
                break;
            }
            case "event_questionnaire_manager": {
                result = createEventQuestionnaireManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "permission_manager": {
                // Only the permission manager receives the resource observer passed to this
                // method.
                result = createPermissionManager(scenarioSettings, resourceObserver);
                break;
            }
            case "user_metrics_manager": {
                result = createUserMetricsManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "scenario_manager": {
                result = createScenarioManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
            case "provider_manager": {
                // Takes no provider host, since it builds one; it uses the agent manager field and
                // the DatabaseRegistry singleton instead.
                result = createProviderManager(scenarioSettings, this.scenarioSettings, agentManager, DatabaseRegistry.getInstance());
                break;
            }
            case "spooler_manager": {
                // Slots C and D become the spooler's executor and calculation executor, in that
                // order.
                result = createSpoolerManager(scenarioSettings, this.scenarioSettings, serviceProvider.getSlotC(), serviceProvider.getSlotD(), this.scenarioSettings.getProviderManager(), agentManager);
                break;
            }
            case "user_interface_data_manager": {
                result = createUserInterfaceDataManager(scenarioSettings);
                break;
            }
            case "comlink_manager": {
                result = createComlinkManager(scenarioSettings, this.scenarioSettings.getProviderManager(), this.scenarioSettings, serviceProvider.getSlotE());
                break;
            }
            case "agent_settings_manager": {
                result = createAgentSettingsManager(scenarioSettings, this.scenarioSettings);
                break;
            }
            case "agreement_manager": {
                // Receives no ExecutionConfig, so createAgreementManager builds an agreement
                // manager whatever descriptors are present.
                result = createAgreementManager(this.scenarioSettings.getProviderManager());
                break;
            }
            case "device_information_manager": {
                result = createDeviceInformationManager(scenarioSettings, this.scenarioSettings.getProviderManager());
                break;
            }
        }

        // Null both for unknown names and for known names whose factory declined to build.
        return result;
    }

    public final TbmRatService createTbmRatService(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        // The cast throws ClassCastException if the descriptor under this key has another type. A
        // missing descriptor skips construction and returns null, and the other create methods
        // below follow the same pattern with their own key and type.
        TbmRatManagerConfig config = (TbmRatManagerConfig) scenarioSettings.getDescriptor("tbm_manager_rat");
        TbmRatService result = null;
        if (config != null) {
            result = new TbmRatService(context, config, provider, appStateTracker, looper, serviceProvider.getSlotF());
        }
        return result;
    }

    public final TbmBatteryService createTbmBatteryService(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        GpsEventTaskSettings eventTaskSettings = (GpsEventTaskSettings) scenarioSettings.getDescriptor("tbm_manager_battery");
        TbmBatteryService result = null;
        if (eventTaskSettings != null) {
            result = new TbmBatteryService(context, eventTaskSettings, provider, appStateTracker, looper, serviceProvider.getSlotH());
        }
        return result;
    }

    public final TbmDatService createTbmDatService(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        TbmCollectCriteria datTaskSettings = (TbmCollectCriteria) scenarioSettings.getDescriptor("tbm_manager_dat");
        TbmDatService result = null;
        if (datTaskSettings != null) {
            result = new TbmDatService(context, datTaskSettings, provider, appStateTracker, looper, serviceProvider.getSlotI());
        }
        return result;
    }

    public final ResultManager createResultsManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        BooleanValueWrapper settings = (BooleanValueWrapper) scenarioSettings.getDescriptor("results_manager");

        ResultManager result = null;
        if (settings != null) {
            // Fetched only when settings exist; the alerting manager uses the same singleton.
            KpiDataObservable observable = KpiDataObservable.getInstance();
            result = new ResultManager(context, settings, dispatcher, provider, sdkConfig, observable);
        }
        return result;
    }

    public final DaoFactory createDaoFactory(
            ExecutionConfig scenarioSettings) {
        AlwaysAllowedPolicy settings = (AlwaysAllowedPolicy) scenarioSettings.getDescriptor("dao_manager");
        DaoFactory result = null;
        if (settings != null) {
            result = new DaoFactory(context, settings);
        }
        return result;
    }

    public final HandsFreeDetectionService createHandsFreeDetectionService(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        HandsFreeConfig config = (HandsFreeConfig) scenarioSettings.getDescriptor("hands_free_detection_service");
        HandsFreeDetectionService result = null;
        if (config != null) {
            result = new HandsFreeDetectionService(context, config, dispatcher, appStateTracker, provider, sdkConfig);
        }
        return result;
    }

    public final EQSurveyImplManager createSurveyManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry provider) {
        SurveyItemSet settings = (SurveyItemSet) scenarioSettings.getDescriptor("survey_manager");
        EQSurveyImplManager result = null;
        if (settings != null) {
            result = new EQSurveyImplManager(context, provider, settings, dispatcher, looper, configurationPlugins);
        }
        return result;
    }

    public final EQDebugManager createDebugManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry provider,
            ThreadPoolExecutorExtended backgroundExecutor) {
        UrlEndpointConfig config = (UrlEndpointConfig) scenarioSettings.getDescriptor("debug_manager");
        EQDebugManager result = null;
        if (config != null) {
            // The debug manager gets the weak file listener reference, not the listener itself.
            result = new EQDebugManager(context, config, backgroundExecutor, pluginsHolder, provider, fileListenerRef, looper);
        }
        return result;
    }

    public final KpiSpoolerManager createSpoolerManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry dataObservable,
            ThreadPoolExecutorExtended executor,
            ThreadPoolExecutorExtended calculationExecutor,
            KpiProviderHost provider,
            ClusterIdManager agentManager) {
        SpoolerSettings settings = (SpoolerSettings) scenarioSettings.getDescriptor("spooler_manager");

        // The post-processor engine is built before the settings check, so it is created even when
        // no spooler results. It uses slot J and the registry field, while the spooler itself
        // receives the dataObservable argument.
        KpiPostProcessorEngine processor =
                new KpiPostProcessorEngine(serviceProvider.getSlotJ(), context, anonymousFilter, this.scenarioSettings);

        KpiSpoolerManager result = null;
        // Both settings and an agent manager are required; the agentManager parameter shadows the
        // field of the same name.
        if (settings != null && agentManager != null) {
            // Only plugins registered as KpiEnrichmentPlugin are passed; the scenario and Anite
            // managers receive the same filtered list.
            result = new KpiSpoolerManager(context, settings, executor, calculationExecutor,
                    pluginsHolder, dataObservable, provider, configurationPlugins, agentManager,
                    looper, processor, anonymousFilter, pluginRegistry.getPlugins(KpiEnrichmentPlugin.class));
        }

        return result;
    }

    public final ConnectionService createDataConnection(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        GpsCriteria settings = (GpsCriteria) scenarioSettings.getDescriptor("data_connection");
        ConnectionService result = null;
        // A null provider host also yields null here, as it does for application statistics, event
        // questionnaires, user metrics and network connectivity.
        if (settings != null && provider != null) {
            result = new ConnectionService(context, settings, provider, looper);
        }
        return result;
    }

    public final ApplicationStatisticsService createApplicationsStatisticsManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        DataCollectionConfig settings = (DataCollectionConfig) scenarioSettings.getDescriptor("applications_statistics_manager");
        ApplicationStatisticsService result = null;
        if (settings != null && provider != null) {
            result = new ApplicationStatisticsService(context, settings, provider, appStateTracker, serviceProvider.getSlotK());
        }
        return result;
    }

    public final DataConnectivityManager createDataConnectivityManager(
            ExecutionConfig scenarioSettings) {
        EnabledFlag settings = (EnabledFlag) scenarioSettings.getDescriptor("data_connectivity_manager");
        DataConnectivityManager result = null;
        if (settings != null) {
            result = new DataConnectivityManager(context, settings, kpiCache);
        }
        return result;
    }

    public final EventQuestionnaireProvider createEventQuestionnaireManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        EventQuestionnaireConfig settings = (EventQuestionnaireConfig) scenarioSettings.getDescriptor("event_questionnaire_manager");
        EventQuestionnaireProvider result = null;
        if (settings != null && provider != null) {
            // The resource registered under this manager's name is cast to WrappedTask; a resource
            // of another type throws ClassCastException.
            result = new EventQuestionnaireProvider(context, settings, this.scenarioSettings, provider, (WrappedTask) settingsLookup.getResource("event_questionnaire_manager"));
        }
        return result;
    }

    public final UserInterfaceDataCubes createUserInterfaceDataManager(
            ExecutionConfig scenarioSettings) {
        BooleanFlagCriteria settings = (BooleanFlagCriteria) scenarioSettings.getDescriptor("user_interface_data_manager");
        UserInterfaceDataCubes result = null;
        if (settings != null) {
            // The alert registry comes from the DatabaseRegistry singleton, not from the provider
            // host.
            result = new UserInterfaceDataCubes(context, settings, DatabaseRegistry.getInstance().getAlertRegistry());
        }
        return result;
    }

    public final UserMetricsService createUserMetricsManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        BooleanCriterion settings = (BooleanCriterion) scenarioSettings.getDescriptor("user_metrics_manager");
        UserMetricsService result = null;
        if (settings != null && provider != null) {
            result = new UserMetricsService(context, settings, provider);
        }
        return result;
    }

    public final CouponSpooler createCouponManager(
            ExecutionConfig scenarioSettings) {
        AlwaysAllowedPolicy settings = (AlwaysAllowedPolicy) scenarioSettings.getDescriptor("coupon_manager");
        CouponSpooler result = null;
        if (settings != null) {
            result = new CouponSpooler(context, settings, looper, pluginsHolder);
        }
        return result;
    }

    public final ConfigurationUpdateManager createUpdateConfigurationManager(
            ExecutionConfig scenarioSettings,
            ConfigurationManager settings,
            KpiProviderHost provider,
            ManagerRegistry managerRegistry,
            ThreadPoolExecutorExtended executor) {
        ConfigurationUpdateManager result = null;
        // Nothing below is built without this descriptor.
        ClientConfig config = (ClientConfig) scenarioSettings.getDescriptor("update_configuration_manager");
        if (config != null) {
            // Builds a chain: the collector feeds the transition evaluator, the evaluator and the
            // client config drive the server updater together with the first configuration plugin,
            // and the manager wraps the updater.
            DeviceKpiCollector collector = new DeviceKpiCollector(context, provider, managerRegistry);
            TransitionEvaluator calculator = new TransitionEvaluator(collector, GpsKpiHolder.getInstance());
            ServerConfigurationUpdater updater =
                    new ServerConfigurationUpdater(context, executor, config, calculator,
                            sdkConfig, provider, configurationPlugins, timeSource,
                            anonymousFilter, getConfigurationPlugin());
            result = new ConfigurationUpdateManager(context, config, settings, updater, managerRegistry);
        }
        return result;
    }

    /**
     * Returns the first registered ConfigurationPlugin, or null when none is registered; any
     * further ones are ignored. getPlugins must not return null here, or isEmpty throws.
     */
    public final ConfigurationPlugin getConfigurationPlugin() {
        ConfigurationPlugin result = null;

        List<ConfigurationPlugin> plugins = pluginRegistry.getPlugins(ConfigurationPlugin.class);
        if (!plugins.isEmpty()) {
            result = plugins.get(0);
        }
        return result;
    }

    public final ScenarioManager createScenarioManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        RoamingScenarioSettings settings = (RoamingScenarioSettings) scenarioSettings.getDescriptor("scenario_manager");
        ScenarioManager result = null;
        if (settings != null) {
            // The scenario manager receives the raw resource registered under its own name,
            // without a cast.
            result = new ScenarioManager(context, settings, settingsLookup.getResource("scenario_manager"), kpiCache, anonymousFilter, this.scenarioSettings, provider, pluginRegistry.getPlugins(KpiEnrichmentPlugin.class), looper);
        }
        return result;
    }

    public final KpiProviderHost createProviderManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry dataObservable,
            ClusterIdManager agentManager,
            DatabaseRegistry daoFactory) {
        ItemSet settings = (ItemSet) scenarioSettings.getDescriptor("provider_manager");
        KpiProviderHost result = null;
        // Both settings and an agent manager are required. this.settings, the
        // ConfigurationManager, is a different object from the local settings descriptor of the
        // same name.
        if (settings != null && agentManager != null) {
            result = new KpiProviderHost(context, looper, settings, this.settings, dataObservable, updateListener,
                    configurationPlugins, agentManager, dispatcher, pluginsHolder,
                    kpiCache, anonymousFilter, appStateTracker, daoFactory);
        }
        return result;
    }

    public final PermissionManager createPermissionManager(
            ExecutionConfig scenarioSettings,
            ObservableModel resourceObservable) {
        BooleanFlagCriteria settings = (BooleanFlagCriteria) scenarioSettings.getDescriptor("permission_manager");
        PermissionManager result = null;
        if (settings != null) {
            // The permission manager gets the weak alert listener reference and the registry
            // field.
            result = new PermissionManager(context, settings, dispatcher, kpiCache, alertListenerRef, this.scenarioSettings, resourceObservable);
        }
        return result;
    }

    public final AniteClientService createAniteClientManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        ProbeConfiguration settings = (ProbeConfiguration) scenarioSettings.getDescriptor("anite_client_manager");
        AniteClientService result = null;
        if (settings != null) {
            result = new AniteClientService(context, settings, this.scenarioSettings, provider, anonymousFilter,
                    pluginRegistry.getPlugins(KpiEnrichmentPlugin.class), looper);
        }
        return result;
    }

    public final MessageProbe createComlinkManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider,
            ManagerRegistry managerRegistry,
            ThreadPoolExecutorExtended executor) {
        RoamingConfig settings = (RoamingConfig) scenarioSettings.getDescriptor("comlink_manager");
        MessageProbe result = null;
        if (settings != null) {
            ComlinkMessageManager dataManager =
                    new ComlinkMessageManager(context, settings, (MessageRequest) pluginsHolder.getProcessor("message"), provider,
                            managerRegistry, executor, looper, dispatcher);

            result = new MessageProbe(context, settings, dataManager, managerRegistry);
        }
        return result;
    }

    public final AlertingManager createAlertingManager(
            ExecutionConfig scenarioSettings,
            ConfigurationManager settings,
            KpiProviderHost provider) {
        AlwaysAllowedPolicy config = (AlwaysAllowedPolicy) scenarioSettings.getDescriptor("alerting_manager");
        AlertingManager result = null;
        if (config != null) {
            // Volume and usage registries come from the DatabaseRegistry singleton; report
            // settings come from the ConfigurationManager parameter, which createManager fills
            // with the settings field.
            DatabaseRegistry daoFactory = DatabaseRegistry.getInstance();
            KpiDataObservable observable = KpiDataObservable.getInstance();
            result =
                    new AlertingManager(context, config, daoFactory.getVolumeRegistry(), provider, settings.getReportSettings(), daoFactory.getUsageRegistry(), this.scenarioSettings,
                            dispatcher, observable);
        }
        return result;
    }

    public final AgentInformation createAgentInfoManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry dataObservable,
            ClusterIdManager agentManager,
            KpiProviderHost provider) {
        ServerConfiguration2 settings = (ServerConfiguration2) scenarioSettings.getDescriptor("agent_info_manager");
        AgentInformation result = null;
        if (settings != null && agentManager != null) {
            // Receives both its own descriptor and the whole ExecutionConfig, plus the weak alert
            // listener and agent information references.
            result = new AgentInformation(context, settings, scenarioSettings, agentManager, anonymousFilter, configurationPlugins, store, provider,
                    dataObservable, alertListenerRef, agentInfoRef, dispatcher, connectivityState);
        }
        return result;
    }

    public final AgreementManager createAgreementManager(
            KpiProviderHost provider) {
        return new AgreementManager(context, provider);
    }

    public final DeviceInformationService createDeviceInformationManager(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        ConstantCondition settings = (ConstantCondition) scenarioSettings.getDescriptor("device_information_manager");
        DeviceInformationService result = null;
        if (settings != null) {
            result = new DeviceInformationService(context, settings, provider);
        }
        return result;
    }

    public final OverloadSettings createAgentSettingsManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry dataObservable) {
        FlagPair settings = (FlagPair) scenarioSettings.getDescriptor("agent_settings_manager");
        OverloadSettings result = null;
        if (settings != null) {
            result = new OverloadSettings(context, settings, kpiCache, anonymousFilter, dataObservable);
        }
        return result;
    }

    public final NetworkConnectivityService createNetworkConnectivityService(
            ExecutionConfig scenarioSettings,
            KpiProviderHost provider) {
        NetstatConfig settings = (NetstatConfig) scenarioSettings.getDescriptor("network_connectivity_manager");
        NetworkConnectivityService result = null;
        if (settings != null && provider != null) {
            // The provider check above guards this dereference: the location client comes from the
            // provider's telephony host.
            LocationClient locationClient = provider.getTelephonyHost().getLocationClient();
            result = new NetworkConnectivityService(context, settings, provider, locationClient, appStateTracker, looper);
        }
        return result;
    }

    public final BootService createBootManager(
            ExecutionConfig scenarioSettings,
            ManagerRegistry managerRegistry,
            KpiProviderHost provider) {
        GpsState settings = (GpsState) scenarioSettings.getDescriptor("boot_manager");
        BootService result = null;
        if (settings != null) {
            result = new BootService(context, settings, managerRegistry, provider);
        }
        return result;
    }

    /**
     * Build the information manager from the provided settings
     */
    public InformationManager createInformationManager(ExecutionConfig provider, Client client) {
        // Not reached through createManager; callers pass the Client directly. Here the parameter
        // named provider is the ExecutionConfig, and scenarioSettings is the local descriptor.
        InformationConfig scenarioSettings = (InformationConfig) provider.getDescriptor("information_manager");
        InformationManager result = null;
        if (scenarioSettings != null) {
            result = new InformationManager(context, scenarioSettings, client);
        }
        return result;
    }

    /**
     * Build the ticket manager from the provided settings
     */
    public EQTicketManagerImpl createTicketManager(ExecutionConfig provider, Client client, KpiProviderHost kpiProvider) {
        TicketRoamingKey scenarioSettings = (TicketRoamingKey) provider.getDescriptor("ticket_manager");
        EQTicketManagerImpl result = null;
        if (scenarioSettings != null) {
            // Downloads go to a "ticket" subdirectory of the files directory. The low-level
            // TicketManager is built from the descriptor's configuration and wrapped by
            // EQTicketManagerImpl, together with the dispatcher and the provider host.
            File downloadingDirectory = new File(filesDir.getFilesDir(), "ticket");
            TicketManager hardManager =
                    new TicketManager(context, scenarioSettings.getConfiguration(), client, downloadingDirectory);

            result = new EQTicketManagerImpl(context, hardManager, scenarioSettings, dispatcher, kpiProvider);
        }
        return result;
    }
}
