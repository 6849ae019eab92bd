/*
 * Builds the SDK managers through ManagerFactory, keeps them by string key, and drives their
 * lifecycle: start, stop, release, permission changes and configuration reloads. The managers map
 * is a LinkedHashMap filled in registerManagers order, and every start, stop, release and reload
 * walks it in that order. The ticket and information managers are held in separate fields, built
 * after the map with one shared HTTP Client, and rebuilt on config change by comparing
 * descriptors. The registry observes an ObservableModel, and a ConfigUpdateEvent triggers
 * applyNewConfig. Iterating and mutating methods are synchronized on this instance, but the
 * getters read the map without the lock.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.client.Client;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.agent.AgentInformation;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.agreement.AgreementManager;
import com.v3d.equalcore.internal.alerting.engine.AlertingManager;
import com.v3d.equalcore.internal.database.dao.DaoFactory;
import com.v3d.equalcore.internal.debug.EQDebugManager;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.handsfreedetection.HandsFreeDetectionService;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.scenario.ScenarioManager;
import com.v3d.equalcore.internal.services.information.InformationManager;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.ticket.EQTicketManagerImpl;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Holds the managers of the EQ services.
 */
public class ManagerRegistry implements Observer {
    /**
   * Created managers.
   */
    public final LinkedHashMap managers = new LinkedHashMap<>();

    /**
     * License source exposed through getHub and also handed to ManagerFactory.
     */
    public final LicenseManager hub;

    // Factory creating each manager.
    public final ManagerFactory managerFactory;

    /**
     * Resource store; applyNewConfig releases a manager's resources under its key for event types
     * 0 and 4.
     */
    public final ResourceManager storage;
    /**
     * Kept outside the managers map and replaced by applyNewConfig when its descriptor changes.
     * getInformationManager returns this field.
     */
    public InformationManager informationManager;
    /**
     * Same scheme as informationManager: getTicketManager returns this field rather than any map
     * entry under ticket_manager.
     */
    public EQTicketManagerImpl ticketManager;
    /**
     * Receives the request config's processors at the start of every applyNewConfig.
     */
    public final EntityProcessorRegistry configHolder;
    /**
     * Source of ConfigUpdateEvent notifications, and also given to the factory for each manager it
     * creates.
     */
    public final ObservableModel observable;
    /**
     * Built once in the constructor and reused for every ticket and information manager, including
     * those rebuilt on config change.
     */
    public Client client;

    /**
     * Constructs and registers all the managers to the "manager id -> manager" hash map.
     */
    public ManagerRegistry(final Context context, final SdkConfig config, final Looper looper,
                           final SlotHolder slotHolder, final ResourceManager storage, final LicenseManager hub,
                           final ConfigurationManager configurationManager, final ClusterIdManager clusterIdManager,
                           final TaskManager taskManager, final EntityProcessorRegistry entityProcessorRegistry,
                           final GuardRuleEngine guardRuleEngine, final Kernel kernel, final Refreshable universalCache,
                           final MonitorCallback monitorCallback, final BroadcastSender broadcastSender,
                           final CounterConfig counterConfig, ObservableModel observable, final PendingKpiStore kpiStats, final EqCoreContextWrapper wrapper, final PluginList pluginList) {
        this.hub = hub;
        this.storage = storage;
        this.configHolder = entityProcessorRegistry;
        this.observable = observable;

        this.managerFactory = new ManagerFactory(context, config, looper, slotHolder, guardRuleEngine, configurationManager,
                storage, clusterIdManager, kernel, universalCache, monitorCallback, broadcastSender,
                taskManager, entityProcessorRegistry, hub, counterConfig, kpiStats, wrapper, pluginList, this);

        // Create basic services
        registerManagers(configurationManager);

        ExecutionConfig executionConfig = configurationManager.getCurrentConfiguration();

        // Creation of client
        URL url = executionConfig.getRequestConfig().getServerUrl();
        // Only protocol and authority are kept. A server URL with protocol https, host h, port
        // 8443 and some path gives https and h:8443, and the path is dropped.
        this.client = new Client(url.getProtocol(), url.getAuthority(), new OkHttpClient());

        // Create ticketManager
        this.ticketManager = createTicketManager(executionConfig, client, getProviderManager());

        // Create informationManager
        this.informationManager = createInformationManager(executionConfig, client);

        // Registered once the managers, client and ticket manager exist: a configuration change
        // published from another kernel's thread may reach update() at once.
        this.observable.addObserver(this);
    }

    /**
     * Like the other map getters, this is unsynchronized and returns null when the key was never
     * registered.
     */
    public UserInterfaceDataCubes getUserInterfaceDataManager() {
        return (UserInterfaceDataCubes) managers.get("user_interface_data_manager");
    }

    /**
     * Retrieve the user metrics manager reference.
     * @return The user metrics manager
     */
    public UserMetricsService getUserMetricsManager() {
        return (UserMetricsService) managers.get("user_metrics_manager");
    }

    /**
     * Starts all managers, providers, transition detection service and othe services
     */
    public synchronized Object startManagers() {
        // Starts managers in registration order, from permission_manager through
        // information_manager for those that were created. The method always returns null.
        Set set = managers.entrySet();
        for (Object o : set) {
            Map.Entry entry = (Map.Entry) o;

            AbstractManager manager = (AbstractManager) entry.getValue();
            manager.startManager();
        }
        return null;
    }

    public synchronized void releaseManagers() {
        // Unsubscribed first so that no later ConfigUpdateEvent rebuilds or restarts managers
        // after they are released.
        observable.deleteObserver(this);
        // Iterates values only; released managers stay in the map, so the getters still return
        // them.
        for (AbstractManager manager : (Collection<AbstractManager>) managers.values()) {
            // Only managers implementing Disposable are released; the others stay in the map
            // untouched.
            if (manager instanceof Disposable) {
                EQLog.i("V3D-EQ-MANAGER", "Will release manager " + manager);
                ((Disposable) manager).release();
            }
        }
    }

    public void startServices() {
        // Runs startManagers, and so takes the registry lock, wrapped in EQLog.benchmark.
        EQLog.benchmark("ManagerRegistry::startServices", this::startManagers);
    }

    public InformationManager createInformationManager(ExecutionConfig executionConfig, Client client){
        return managerFactory.createInformationManager(executionConfig, client);
    }

    public EQTicketManagerImpl createTicketManager(ExecutionConfig executionConfig, Client client, KpiProviderHost kpiProviderHost){
        return managerFactory.createTicketManager(executionConfig, client, kpiProviderHost);
    }


    public synchronized Object stopManagers(EQKpiEvents reason) {
        // Start of the stop pass. Each logged step time is cumulative since here, in milliseconds;
        // for example, 2,500,000 ns elapsed logs 2.5.
        long timeData = System.nanoTime();
        for (Object o : managers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            AbstractManager manager = (AbstractManager) entry.getValue();
            if (manager != null) {
                manager.stopManager(reason);
                // DEBUG LOG
                EQLog.v("V3D-EQ-MANAGER", "STOP::Step " + entry.getKey() + " : " + ((System.nanoTime() - timeData) / 1000000.0));
            }
        }
        return null;
    }

    public synchronized Object applyNewConfig(ExecutionConfig executionConfig, int eventType) {
        // Processors are re-registered from the new request config before any manager is compared
        // or rebuilt.
        configHolder.registerProcessors(executionConfig.getRequestConfig());
        // Iterates a copy because the loop puts and removes entries in managers. Replacing an
        // existing key keeps its position in the LinkedHashMap order.
        LinkedHashMap tempManagers = new LinkedHashMap<>(managers);
        boolean isLicenseActive = false;
        // License state is read from the agent info manager before that manager may be replaced.
        // It decides below whether pending KPIs are sent.
        AgentInformation agent = getAgentInfoManager();
        if (agent != null && agent.isLicenseActive()) {
            isLicenseActive = true;
        }
        // Each entry runs in its own try, so a failure on one key still leaves the remaining keys
        // to be processed.
        for (Object o : tempManagers.entrySet()) {
            try {
                Map.Entry entry = (Map.Entry) o;
                String key = (String) entry.getKey();
                AbstractManager manager = (AbstractManager) entry.getValue();
                Matchable _config = executionConfig.getDescriptor(key);
                // The provider manager is never recreated. Its providers are reloaded in place,
                // and only when a provider_manager descriptor exists.
                if ("provider_manager".equals(key)) {
                    // Inject the new config
                    EQLog.i("V3D-EQ-MANAGER", "Alert all KPI providers with the new config");
                    final KpiProviderHost providerManager = (KpiProviderHost) manager;

                    ItemSet providerConfig = (ItemSet) executionConfig.getDescriptor("provider_manager");
                    if (providerConfig != null) {
                        providerManager.reloadProviders(providerConfig);
                    }
                } else if (!manager.isSameConfig(_config)) {
                    EQLog.i("V3D-EQ-MANAGER", "Reload manager " + key + " with new config");

                    // Stop ancient
                    manager.stopManager(EQKpiEvents.DQA_CONFIGURATION_HAS_CHANGED);

                    // Event types 0 and 4 also release the key's stored resources before the
                    // replacement is built.
                    if (eventType == 0 || eventType == 4) {
                        storage.releaseResource(key);
                    }

                    // Create new and start it
                    manager = managerFactory.createManager(key, executionConfig, observable);
                    if (null != manager) {
                        // Replacing under the same key keeps the manager's place in the start and
                        // stop order.
                        managers.put(key, manager);
                        manager.startManager();
                    } else {
                        managers.remove(key);
                    }
                } else {
                    EQLog.i("V3D-EQ-MANAGER", "No config changes for " + key);
                }
            } catch (Exception e) {
            }
        }

        // Stop/Start managers if config or manager state changed

        // Ticket Manager
        TicketRoamingKey ticketConfig = (TicketRoamingKey) executionConfig.getDescriptor("ticket_manager");
        // The ticket manager is rebuilt when it is missing or when its descriptor differs by
        // ObjectUtils.safeEquals. A rebuilt one gets the current provider manager.
        TicketRoamingKey oldTicketConfig = (ticketManager != null) ? ticketManager.getTicketConfiguration() : null;
        if (ticketManager == null || !ObjectUtils.safeEquals(ticketConfig, oldTicketConfig)){
            ticketManager = createTicketManager(executionConfig, client, getProviderManager());
        }

        // Information Manager
        InformationConfig infoConfig = (InformationConfig) executionConfig.getDescriptor("information_manager");
        // Same rule for the information manager: it is rebuilt when absent or when its
        // configuration differs from the new descriptor.
        InformationConfig oldInfoConfig = (informationManager != null) ? informationManager.getConfiguration() : null;
        if (informationManager == null || !ObjectUtils.safeEquals(infoConfig, oldInfoConfig)){
            informationManager = createInformationManager(executionConfig, client);
        }

        // New activity comes from the whole ExecutionConfig, not from the agent info manager used
        // for the old state.
        final boolean newActive = executionConfig.isEnabled();
        EQLog.d("V3D-EQ-MANAGER", "State of license : OLD is active :" + isLicenseActive + ", NEW is active:" + newActive);
        //If new active -> send all pending KPIs
        if (!isLicenseActive && newActive) {
            sendPendingKpis();
        }
        return null;
    }

    /**
     * Ask all managers to take the new config. If they need restart, do it too.
     */
    public void alertNewConfig(final int eventType, final ExecutionConfig executionConfig) {
        // Runs applyNewConfig inside EQLog.benchmark; the event type is part of the label and is
        // passed on unchanged.
        EQLog.benchmark("ManagerRegistry::alertNewConfig(" + eventType + ")",
                () -> applyNewConfig(executionConfig, eventType));
    }

    /**
     * Creates all managers and puts them in the managers map.
     */
    public void registerManagers(final ConfigurationManager configurationManager) {
        // The registration order here is the order in which managers are started, stopped,
        // released, reloaded and alerted, since the map keeps insertion order.
        ExecutionConfig executionConfig = configurationManager.getCurrentConfiguration();
        createAndRegister("permission_manager", executionConfig);
        createAndRegister("agent_settings_manager", executionConfig);
        createAndRegister("provider_manager", executionConfig);
        createAndRegister("coupon_manager", executionConfig);
        createAndRegister("agent_info_manager", executionConfig);
        createAndRegister("device_information_manager", executionConfig);
        createAndRegister("update_configuration_manager", executionConfig);
        createAndRegister("transition_detection_service", executionConfig);
        createAndRegister("results_manager", executionConfig);
        createAndRegister("user_interface_data_manager", executionConfig);
        createAndRegister("spooler_manager", executionConfig);
        createAndRegister("boot_manager", executionConfig);
        createAndRegister("debug_manager", executionConfig);
        createAndRegister("dao_manager", executionConfig);
        createAndRegister("survey_manager", executionConfig);
        createAndRegister("scenario_manager", executionConfig);
        createAndRegister("comlink_manager", executionConfig);
        // This map entry is separate from the ticketManager field that the constructor builds and
        // getTicketManager returns.
        createAndRegister("ticket_manager", executionConfig);
        createAndRegister("anite_client_manager", executionConfig);
        createAndRegister("tbm_manager_rat", executionConfig);
        createAndRegister("tbm_manager_dat", executionConfig);
        createAndRegister("tbm_manager_battery", executionConfig);
        createAndRegister("data_connectivity_manager", executionConfig);
        createAndRegister("applications_statistics_manager", executionConfig);
        createAndRegister("hands_free_detection_service", executionConfig);
        createAndRegister("network_connectivity_manager", executionConfig);
        createAndRegister("data_connection", executionConfig);
        createAndRegister("event_questionnaire_manager", executionConfig);
        createAndRegister("user_metrics_manager", executionConfig);
        createAndRegister("alerting_manager", executionConfig);
        /* START - Agreement request feature */
        createAndRegister("agreement_manager", executionConfig);
        /* END - Agreement request feature */
        final String managerList = "information_manager";
        // information_manager is also registered in the map here, separately from the
        // informationManager field the constructor builds.
        createAndRegister(managerList, executionConfig);
    }

    /**
     * Puts manager to managers map, on contrary skipping the null instance.
     * @param managerName the manager name.
     * @param manager the manager instance.
     */
    public synchronized void putManager(String managerName, AbstractManager manager) {
        // Skipping null keeps the map free of null values, which most iterating methods cast and
        // call without checks.
        if (manager != null) {
            managers.put(managerName, manager);
        }
    }

    /**
     * Creates manager regarding to given manager name and puts it to the map.
     * @param managerName the manager name.
     * @param executionConfig the configuration used to create the manager.
     */
    public void createAndRegister(String managerName, ExecutionConfig executionConfig) {
        // A null from the factory leaves the key absent, so its typed getter returns null.
        AbstractManager manager = managerFactory.createManager(managerName, executionConfig, observable);
        if (null != manager) {
            putManager(managerName, manager);
        }
    }


    /**
     * Sends all KPIs and logs the result reported to the {@link UploadListener}.
     */
    public void sendPendingKpis() {
        // The listener only logs each outcome; nothing is retried here.
        getSpoolerManager().sendAllKpis(new UploadListener() {
            @Override
            public void onTechnicalError(EQTechnicalException e) {
                EQLog.v("V3D-EQ-MANAGER", "OnAppCare:: send KPIs onFailed() : " + e);
            }

            @Override
            public void onNoDataToSend() {
                EQLog.v("V3D-EQ-MANAGER", "OnAppCare:: send KPIs onNoDataToSend()");
            }

            @Override
            public void onSuccess() {
                EQLog.v("V3D-EQ-MANAGER", "OnAppCare:: send KPIs onSuccess()");
            }

            @Override
            public void onFunctionalError(EQFunctionalException e) {
                EQLog.v("V3D-EQ-MANAGER", "OnAppCare:: send KPIs onFailed() : " + e);
            }
        }, true);
    }

    public AgreementManager getAgreementManager() {
        return (AgreementManager) managers.get("agreement_manager");
    }

    public AlertingManager getAlertingManager() {
        return (AlertingManager) managers.get("alerting_manager");
    }

    public AniteClientService getAniteClientManager() {
        return (AniteClientService) managers.get("anite_client_manager");
    }

    public ManagerContract getApplicationsStatisticsManager() {
        return (ManagerContract) managers.get("applications_statistics_manager");
    }

    public MessageProbe getComlinkManager() {
        return (MessageProbe) managers.get("comlink_manager");
    }

    public ConfigurationUpdateManager getUpdateConfigurationManager() {
        return (ConfigurationUpdateManager) managers.get("update_configuration_manager");
    }

    public CouponSpooler getCouponManager() {
        return (CouponSpooler) managers.get("coupon_manager");
    }

    public DaoFactory getDaoManager() {
        return (DaoFactory) managers.get("dao_manager");
    }

    public EQDebugManager getDebugManager() {
        return (EQDebugManager) managers.get("debug_manager");
    }

    public DeviceInformationService getDeviceInformationManager() {
        return (DeviceInformationService) managers.get("device_information_manager");
    }

    public HandsFreeDetectionService getHandsFreeDetectionService() {
        return (HandsFreeDetectionService) managers.get("hands_free_detection_service");
    }

    public InformationManager getInformationManager() {
        return informationManager;
    }

    public LicenseManager getHub() {
        return hub;
    }

    /**
     * Returns the live map itself, declared as HashMap, so changes made through it affect every
     * later start, stop and reload.
     */
    public HashMap getManagers() {
        return managers;
    }

    public DataConnectivityManager getDataConnectivityManager() {
        return (DataConnectivityManager) managers.get("data_connectivity_manager");
    }

    public PermissionManager getPermissionManager() {
        return (PermissionManager) managers.get("permission_manager");
    }

    /**
     * May return null if the factory produced no provider_manager. The constructor and
     * applyNewConfig pass this result to createTicketManager.
     */
    public KpiProviderHost getProviderManager() {
        return (KpiProviderHost) managers.
                get("provider_manager");
    }

    public ResultManager getResultsManager() {
        return (ResultManager) managers.get("results_manager");
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notification arguments are ignored, and the event's type becomes applyNewConfig's
        // eventType.
        if (arg instanceof ConfigUpdateEvent) {
            ConfigUpdateEvent event = (ConfigUpdateEvent) arg;
            alertNewConfig(event.getType(), event.getConfig());
        }
    }

    public ScenarioManager getScenarioManager() {
        return (ScenarioManager) managers.get("scenario_manager");
    }

    public OverloadSettings getAgentSettingsManager() {
        return (OverloadSettings) managers.get("agent_settings_manager");
    }

    public KpiSpoolerManager getSpoolerManager() {
        return (KpiSpoolerManager) managers.get("spooler_manager");
    }

    public EQSurveyImplManager getSurveyManager() {
        return (EQSurveyImplManager) managers.get("survey_manager");
    }

    public EQTicketManagerImpl getTicketManager() {
        return ticketManager;
    }

    /**
     *  Alert all managers about the new permissions
     */
    public synchronized void alertAllPermissionsChanged() {
        for (Object o : managers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // The provider manager is alerted through its KpiProviderHost interface, and every
            // other entry through AbstractManager.
            if ("provider_manager".equals(entry.getKey())) {
                ((KpiProviderHost) entry.getValue()).alertPermissionsChanged();
            } else {
                ((AbstractManager) entry.getValue()).alertPermissionsChanged();
            }
        }
    }

    /**
     * Stop all the services and ask them the reason of the stop
     *
     * @param reason : reason of the stop
     */
    public void stopServices(final EQKpiEvents reason) {
        // Stops managers in registration order under the registry lock. The reason is passed to
        // each stopManager and appears in the benchmark label.
        EQLog.benchmark("ManagerRegistry::stopServices " + reason,
                () -> stopManagers(reason));
    }

    /**
     * Retrieve the agent manager
     */
    public AgentInformation getAgentInfoManager() {
        // applyNewConfig reads license activity from this manager, and a missing manager counts as
        // inactive.
        return (AgentInformation) managers.get("agent_info_manager");
    }
}
