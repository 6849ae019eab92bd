/*
 * Creates every SDK client once from the application context, sharing one ConnectionParams and one
 * ManagerHelper, and keeps them in final fields read through getters. Only the clients in
 * boundClients are bound. bindAll passes this container as their callback, so onAdded and
 * onRemoved turn single connection events into container-wide onReady and onStopped calls. The
 * order of use is: construct, call bindAll, then wait for onReady before using the bound clients.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.content.Context;

import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;

/**
 * Holds the clients of the SDK service, binds those that talk to it through a binder and tells
 * its listener when they are all connected or when one of them is lost.
 */
public class ServiceContainer implements ServiceCallbacks {

    /**
     * Told when every bound client is connected, and when one is disconnected.
     */
    public interface ContainerListener {
        void onReady(ServiceContainer container);

        void onStopped(ServiceContainer container, int cause);
    }

    /**
     * Set in the constructor before any binding, so callbacks triggered by bindAll always find it.
     */
    public final ContainerListener listener;

    public final EQCoreClient queueService;
    public final AgentInformationClient taskService;
    public final DebugManagerClient permissionService;
    public final UserPreferencesProxy phoneService;
    public final AgentSettingsClient messageService;
    public final MessageStore logService;
    public final MessageManagerClient deviceService;
    public final RemoteResultManagerClient wifiService;
    public final KpiResultQuery dataConnection;
    public final SurveyManagerClient voiceService;
    public final TicketManagerService settingsService;
    public final OnClickManagerService probeService;
    public final PermissionManagerClient connectivityService;
    public final UserInterfaceDataClient radioCache;
    public final ApplicationStatisticsManager applicationStatisticsService;
    public final HandsFreeStatsCache roamingService;
    public final VoiceInformationManager roamingMonitor;
    public final CoverageManager scheduleService;
    public final TechnologyResultsManager locationService;
    public final CellularNetworkResultsProvider eventService;
    public final DataPerformanceManager alertService;
    public final BatteryLevelsManager batteryService;
    public final AlertingManagerClient sessionService;
    public final BatteryAlertManager mainService;
    public final AlertVolumeManager networkService;
    public final VoiceAlertingManager cellService;
    public final DeviceInformationManager securityService;
    public final AgreementManagerClient agreementService;
    public final InformationManagerAidl storageService;

    /**
     * The clients bound to the service.
     */
    public final BoundServiceClient[] boundClients;

    public ServiceContainer(Context context, boolean safeModeSupport, Notification notification, ContainerListener listener) {
        this.listener = listener;
        // Falls back to the given context only when getApplicationContext returns null; otherwise
        // every client holds the application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One params instance and one helper instance are shared by every client built below.
        ConnectionParams params = new ConnectionParams();
        ManagerHelper helper = new ManagerHelper();

        // Only this client receives safeModeSupport and the notification.
        queueService = new EQCoreClient(appContext, params, helper, safeModeSupport, notification);
        taskService = new AgentInformationClient(appContext, params, helper);
        permissionService = new DebugManagerClient(appContext, params, helper);
        // A few clients also get a helper built from the same context: defaults here, and
        // databases for logService and dataConnection.
        phoneService = new UserPreferencesProxy(appContext, params, helper, new UserPrefsDefaults(appContext));
        messageService = new AgentSettingsClient(appContext, params, helper);
        logService = new MessageStore(appContext, params, helper, new MessageDatabase(appContext));
        deviceService = new MessageManagerClient(appContext, params, helper);
        wifiService = new RemoteResultManagerClient(appContext, params, helper);
        dataConnection = new KpiResultQuery(appContext, params, helper, new KpiDatabaseHelper(appContext));
        voiceService = new SurveyManagerClient(appContext, params, helper);
        settingsService = new TicketManagerService(appContext, params, helper);
        probeService = new OnClickManagerService(appContext, params, helper);
        connectivityService = new PermissionManagerClient(appContext, params, helper);
        radioCache = new UserInterfaceDataClient(appContext, params, helper);
        applicationStatisticsService = new ApplicationStatisticsManager(appContext, params, helper);
        roamingService = new HandsFreeStatsCache(appContext, params, helper);
        roamingMonitor = new VoiceInformationManager(appContext, params, helper);
        scheduleService = new CoverageManager(appContext, params, helper);
        locationService = new TechnologyResultsManager(appContext, params, helper);
        eventService = new CellularNetworkResultsProvider(appContext, params, helper);
        alertService = new DataPerformanceManager(appContext, params, helper);
        batteryService = new BatteryLevelsManager(appContext, params, helper);
        sessionService = new AlertingManagerClient(appContext, params, helper);
        mainService = new BatteryAlertManager(appContext, params, helper);
        networkService = new AlertVolumeManager(appContext, params, helper);
        cellService = new VoiceAlertingManager(appContext, params, helper);
        securityService = new DeviceInformationManager(appContext, params, helper);
        agreementService = new AgreementManagerClient(appContext, params, helper);
        storageService = new InformationManagerAidl(appContext, params, helper);

        // Sixteen of the twenty-nine clients, in the order bindAll binds them and isAllAvailable
        // checks them. The rest, such as logService, dataConnection and batteryService, are never
        // bound here and do not count toward readiness.
        boundClients = new BoundServiceClient[]{queueService, taskService, permissionService, phoneService,
                messageService, deviceService, wifiService, voiceService, settingsService, probeService,
                connectivityService, radioCache, sessionService, securityService, agreementService, storageService};
    }

    public boolean isAllAvailable() {
        // Returns true for an empty array and stops at the first client that is not available.
        for (BoundServiceClient client : boundClients) {
            if (!client.isAvailable()) {
                return false;
            }
        }
        return true;
    }

    public void bindAll() {
        for (BoundServiceClient client : boundClients) {
            // Passing this container makes its onAdded and onRemoved the connection callbacks of
            // every bound client.
            client.bind(this);
        }
    }

    @Override
    public void onAdded(BaseContextComponent component) {
        // The component argument is not looked at. onReady fires on each addition that finds all
        // bound clients available, so a client that reconnects after readiness fires it again.
        if (isAllAvailable()) {
            listener.onReady(this);
        }
    }

    @Override
    public void onRemoved(BaseContextComponent component) {
        // Any single removal reports onStopped, always with CAUSE_NORMAL, even while other clients
        // are still connected.
        listener.onStopped(this, EQConnectionCallbacks.CAUSE_NORMAL);
    }

    /**
     * The getters return the instances built in the constructor, whether or not they are connected
     * yet.
     */
    public EQCoreClient getQueueService() {
        return queueService;
    }

    public AgentInformationClient getTaskService() {
        return taskService;
    }

    public DebugManagerClient getPermissionService() {
        return permissionService;
    }

    public UserPreferencesProxy getPhoneService() {
        return phoneService;
    }

    public AgentSettingsClient getMessageService() {
        return messageService;
    }

    /**
     * logService is built with a MessageDatabase and is not bound by bindAll.
     */
    public MessageStore getLogService() {
        return logService;
    }

    public MessageManagerClient getDeviceService() {
        return deviceService;
    }

    public RemoteResultManagerClient getWifiService() {
        return wifiService;
    }

    /**
     * dataConnection is not in boundClients, so bindAll does not bind it and onReady does not wait
     * for it.
     */
    public KpiResultQuery getDataConnection() {
        return dataConnection;
    }

    public SurveyManagerClient getVoiceService() {
        return voiceService;
    }

    public TicketManagerService getSettingsService() {
        return settingsService;
    }

    public OnClickManagerService getProbeService() {
        return probeService;
    }

    public PermissionManagerClient getConnectivityService() {
        return connectivityService;
    }

    public UserInterfaceDataClient getRadioCache() {
        return radioCache;
    }

    /**
     * This getter and the following ones up to getBatteryService return clients outside
     * boundClients, which onReady does not wait for.
     */
    public ApplicationStatisticsManager getApplicationStatisticsService() {
        return applicationStatisticsService;
    }

    public HandsFreeStatsCache getRoamingService() {
        return roamingService;
    }

    public VoiceInformationManager getRoamingMonitor() {
        return roamingMonitor;
    }

    public CoverageManager getScheduleService() {
        return scheduleService;
    }

    public TechnologyResultsManager getLocationService() {
        return locationService;
    }

    public CellularNetworkResultsProvider getEventService() {
        return eventService;
    }

    public DataPerformanceManager getAlertService() {
        return alertService;
    }

    public BatteryLevelsManager getBatteryService() {
        return batteryService;
    }

    /**
     * sessionService is bound, while the next three (mainService, networkService and cellService)
     * are not.
     */
    public AlertingManagerClient getSessionService() {
        return sessionService;
    }

    public BatteryAlertManager getMainService() {
        return mainService;
    }

    public AlertVolumeManager getNetworkService() {
        return networkService;
    }

    public VoiceAlertingManager getCellService() {
        return cellService;
    }

    /**
     * securityService, agreementService and storageService close the bound list, so their
     * connection counts toward onReady.
     */
    public DeviceInformationManager getSecurityService() {
        return securityService;
    }

    public AgreementManagerClient getAgreementService() {
        return agreementService;
    }

    public InformationManagerAidl getStorageService() {
        return storageService;
    }
}
