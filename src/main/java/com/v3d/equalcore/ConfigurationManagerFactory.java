/*
 * Turns the server configuration, SDK configuration, device settings and safe-mode state into one
 * configuration object per manager. getDataProvider assembles an ExecutionConfig whose manager
 * map, built by createManagerMap, keys each manager name to its settings object. Most builders
 * fall back to disabled, -1 or empty defaults when the server configuration is null. Many also
 * fall back when safe mode is anything other than DISABLED. Helper builders created in the
 * constructor produce chained tests, scenarios, extra reports and tickets from the same inputs,
 * and createAllConfigs appends the extra reports to the parent's list.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.internal.configuration.merger.full.FullTicketMerger;
import com.v3d.equalcore.internal.configuration.server.model.Configuration;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ScenarioConfigMapper;

/**
 * Manager factory who is responsible for transforming back the configuration into the expected
 * managers, and their configurations
 */
public class ConfigurationManagerFactory extends ConfigConverter {

    /**
     * Can be null. The builders below check for that and return default configurations instead of
     * reading from it.
     */
    public final ServerConfiguration serverConfiguration;
    public final SdkConfig sdkConfig;
    public final SettingsManager deviceStatus;
    /**
     * Compared with DISABLED by most builders. Any other state makes them return their default
     * configuration.
     */
    public final SafeModeState safeModeState;
    public final License informationProvider;
    public final ConfigurationPlugin configurationPlugin;
    /**
     * Passed to the chained-test builder in createManagerMap and to the extra report builder in
     * createAllConfigs.
     */
    public final boolean scenarioEnabled;

    public final ChainedTestConfigBuilder scenarioBuilder;
    public final ScenarioConfigMapper scenarioFactory;
    public final SlmReportBuilder extraManagerFactory;
    public final FullTicketMerger ticketFactory;

    public ConfigurationManagerFactory(SdkConfig sdkConfig, ServerConfiguration serverConfiguration,
                                       SettingsManager deviceStatus, boolean scenarioEnabled,
                                       SafeModeState safeModeState,  ConfigurationPlugin configurationPlugin,
                                       License informationProvider) {
        super();

        this.sdkConfig = sdkConfig;
        this.serverConfiguration = serverConfiguration;
        this.deviceStatus = deviceStatus;
        this.scenarioEnabled = scenarioEnabled;
        this.safeModeState = safeModeState;
        this.configurationPlugin = configurationPlugin;
        this.informationProvider = informationProvider;

        // The helper builders are made once from the constructor arguments. They are later called
        // again with the same server configuration and device settings.
        scenarioBuilder = new ChainedTestConfigBuilder(serverConfiguration, deviceStatus);
        scenarioFactory = new ScenarioConfigMapper(serverConfiguration, deviceStatus);
        extraManagerFactory = new SlmReportBuilder(sdkConfig, serverConfiguration, deviceStatus);
        ticketFactory = new FullTicketMerger(serverConfiguration, deviceStatus, informationProvider);
    }


    /**
     * @return the right {@link ClientConfig}
     */
    private ClientConfig createUpdateConfigurationManager(SdkConfig sdkConfig, SettingsManager deviceStatus, ServerConfiguration serverConfiguration) {

        // The report-data setting becomes the enabled flag in both branches below.
        boolean enable = deviceStatus.isReportDataEnabled();

        // Without a server configuration the defaults are: interval 3600, the SDK folder as DQA
        // type, the license provider's server when known or else the SDK base URL, no transitions,
        // version and campaign -1, log level 5, MASTER cluster and roaming OFF.
        if (serverConfiguration == null) {
            return  new ClientConfig(
                    enable,
                    3600,
                    sdkConfig.getFolder(),
                    informationProvider != null && informationProvider.getServer() != null ? informationProvider.getServer() : sdkConfig.getBaseUrl(),
                    new ArrayList<>(),
                    -1,
                    -1,
                    5,
                    false,
                    false,
                    deviceStatus.isWiFiModeEnabled(),
                        ClusterStatus.MASTER,
                        RoamingMode.OFF, 0, sdkConfig.getConfigurationVersion()
            );
        }

        // An unset DQA type falls back to the SDK folder, and an unset portal URL falls back to
        // the SDK base URL.
        String dqaurl;
        if (serverConfiguration.getConfiguration().getDqatype() == null) {
            dqaurl = sdkConfig.getFolder();
        } else {
            dqaurl = serverConfiguration.getConfiguration().getDqatype();
        }

        URL portalurl = serverConfiguration.getConfiguration().getPortalurl();
        if (portalurl == null) {
            portalurl = sdkConfig.getBaseUrl();
        }

        // The server's roaming mode is used only when the device allows data reporting in roaming;
        // otherwise it is OFF. For example, if the server says WIFI_ONLY but roaming reporting is
        // disabled on the device, the result is OFF.
        return  new ClientConfig(
                enable,
                serverConfiguration.getConfiguration().getInterval(),
                dqaurl,
                portalurl,
                convertTransitions(serverConfiguration.getConfiguration().getTransitions()),
                serverConfiguration.getConfiguration().getVersion(),
                serverConfiguration.getConfiguration().getCampaignid(),
                serverConfiguration.getConfiguration().getLoglevel(),
                serverConfiguration.getConfiguration().getLicense().isLicenseActive(),
                serverConfiguration.getConfiguration().isConfurlforcehttp(),
                deviceStatus.isWiFiModeEnabled(),
                getClusterStatus(serverConfiguration),
                deviceStatus.isReportDataEnabledInRoaming() ? serverConfiguration.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF,
                serverConfiguration.getConfiguration().getGroupId(), sdkConfig.getConfigurationVersion());
    }

    /**
     * @return the right {@link ServerConfiguration2}
     */
    private ServerConfiguration2 createAgentInfoManager(ServerConfiguration serverConfiguration) {

        // Real values are used only with a server configuration and safe mode DISABLED. Otherwise
        // the result is inactive: battery protection off, threshold, version, campaign and last
        // DQA version -1, license INACTIVE, the SDK folder as DQA type, a null DQA URL, GPS off
        // and roaming OFF.
        if (serverConfiguration != null &&
                safeModeState.equals(SafeModeState.DISABLED)) {

            Configuration conf = serverConfiguration.getConfiguration();

            return new ServerConfiguration2(
                    conf.getBatteryProtection().isEnable(),
                    conf.getBatteryProtection().getThreshold(),
                    conf.getVersion(),
                    conf.getCampaignid(),
                    conf.getLicense().isLicenseActive(),
                    conf.getLicenseStateIdle(),
                    (conf.getDqatype() != null) ? conf.getDqatype() : sdkConfig.getFolder(),
                    conf.getDqalastversion(),
                    conf.getDqaurl(),
                    conf.getGps().isEnable(),
                    conf.getDataCollect().getRoamingMode(), sdkConfig.getClusterIdProvider(),
                    new AgentInfoConfiguration(serverConfiguration.getConfiguration()));

        } else {
            return new ServerConfiguration2(
                    false,
                    -1,
                    -1,
                    -1,
                    false,
                    EQLicenseStateIdle.INACTIVE,
                    sdkConfig.getFolder(),
                    -1,
                    null,
                    false, RoamingMode.OFF, sdkConfig.getClusterIdProvider(),
                    new AgentInfoConfiguration());
        }
    }


    @Override
    public ExecutionConfig getDataProvider() {
        // Each getter handles a null server configuration on its own. With no configuration this
        // gives: license inactive, state INACTIVE, version -1, campaign -1, interval 3600 or -1
        // depending on report data, a null portal URL and group 0.
        return  new ExecutionConfig(
                isLicenseActive3(),
                getLicenseState(),
                getVersion3(),
                getCampaignId(),
                getInterval2(serverConfiguration, deviceStatus),
                createPortalConfig(serverConfiguration, informationProvider, sdkConfig, configurationPlugin),
                createGpsConfiguration(),
                createSmsEnrichment(),
                createManagerMap(),
                getPortalUrl(),
                getClusterStatus(serverConfiguration),
                getGroupId3()
        );
    }

    private EQLicenseStateIdle getLicenseState() {
        if (serverConfiguration == null) {
            return EQLicenseStateIdle.INACTIVE;
        }

        return serverConfiguration.getConfiguration().getLicenseStateIdle();
    }

    /**
     * This builder and the three below return fixed configurations that ignore the server
     * configuration, device settings and safe mode.
     */
    private BooleanFlagCriteria createUserInterfaceDataManager() {
        return new BooleanFlagCriteria(true);
    }

    private BooleanValueWrapper createResultsManager() {
        return new BooleanValueWrapper(true);
    }

    private AlwaysAllowedPolicy createAlertingManager() {
        return new AlwaysAllowedPolicy();
    }

    private ConstantCondition createDeviceInformationManager() {
        return new ConstantCondition();
    }

    private boolean isLicenseActive3() {
        return serverConfiguration != null && serverConfiguration.getConfiguration().getLicense().isLicenseActive();
    }

    private long getVersion3() {
        if (serverConfiguration == null) {
            return -1;
        }

        return serverConfiguration.getConfiguration().getVersion();
    }

    private int getCampaignId() {
        if (serverConfiguration == null) {
            return -1;
        }

        return serverConfiguration.getConfiguration().getCampaignid();
    }

    /**
     * Uses the server interval when a configuration exists. Without one, it returns 3600 if report
     * data is enabled and -1 otherwise.
     */
    public int getInterval2(ServerConfiguration serverConfiguration, SettingsManager deviceStatus) {
        if (serverConfiguration != null) {
            return serverConfiguration.getConfiguration().getInterval();
        } else {
            if (deviceStatus.isReportDataEnabled()) {
                return 3600;
            } else {
                return -1;
            }
        }
    }

    private URL getPortalUrl() {
        if (serverConfiguration == null) {
            return null;
        }

        return serverConfiguration.getConfiguration().getPortalurl();
    }

    private GpsConfiguration createGpsConfiguration() {
        if (serverConfiguration != null &&
                safeModeState.equals(SafeModeState.DISABLED)
                ) {

            Gps gps = serverConfiguration.getConfiguration().getGps();

            // The state is 1 when the server enables GPS and device location is on, and 3 when the
            // server enables GPS but location is off. It stays 2 when the server disables GPS,
            // which matches the fallback at the end of this method.
            int state = 2; //if GPS not set by default GPS Disabled by server
            //If gps enable then we check device configuration
            if (gps.isEnable()) {
                if (!deviceStatus.isLocationEnabled()) {
                    state = 3;
                } else {
                    state = 1;
                }
            }

            // The location-activity flag is false when the server omits that block, so a missing
            // block does not throw here.
            return new GpsConfiguration(state,
                    gps.getSearchtime(),
                    gps.getAccuracy(),
                    gps.getMode(),
                    gps.getLocationtype(),
                    gps.getLocationActivityType() != null && gps.getLocationActivityType().isEnable());
        }

        return new GpsConfiguration(2, -1, -1, -1, -1, false);
    }


    public final StatusTuple createKpiNotification(ServerConfiguration serverConfiguration, SettingsManager deviceStatus) {
        if (serverConfiguration != null) {
            return new StatusTuple(deviceStatus.isWiFiModeEnabled(), serverConfiguration.getConfiguration().getKpinotificationsize(), serverConfiguration.getConfiguration().getKpinotificationtime());
        } else {
            // Without a server configuration the notification size and time default to 100000 and
            // 30, and only the Wi-Fi flag comes from the device.
            return new StatusTuple(deviceStatus.isWiFiModeEnabled(), 100000, 30);
        }
    }

    private FlagPair createAgentSettingsManager(SdkConfig sdkConfig) {
        // HTTP encryption is read from the argument, while KPI compression is read from the field;
        // createManagerMap passes the field, so both come from the same SdkConfig.
        return new FlagPair(sdkConfig.isHttpEncryption(), this.sdkConfig.isKpiCompression());
    }

    /**
     * Reports every module and feature as enabled whatever the filter or class.
     */
    @Override
    public boolean isModuleEnabled(ServiceModeFilter filter, Class classRef) {
        return true;
    }

    @Override
    public boolean isFeatureEnabled(ServiceModeFilter filter, Class classRef) {
        return true;
    }

    private StatusResult createSmsEnrichment() {
        // The SMS enrichment flag and gateway come from the server only with safe mode DISABLED;
        // otherwise the default StatusResult is used.
        if (serverConfiguration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            return new StatusResult(serverConfiguration.getConfiguration().getSmsEnrichment().isEnable(), serverConfiguration.getConfiguration().getSmsEnrichment().getGateway());
        }

        return new StatusResult();
    }

    /**
     * Returns 0 when there is no server configuration, unlike the -1 used by the version and
     * campaign getters.
     */
    public int getGroupId3() {
        if (serverConfiguration == null) {
            return 0;
        }

        return serverConfiguration.getConfiguration().getGroupId();
    }

    /**
     * Create spooler configuration
     */
    public final SpoolerSettings createSpoolerManager(ServerConfiguration pServerConfiguration, SettingsManager pDeviceStatus) {
        // There are three outcomes. With a server configuration and safe mode DISABLED but report
        // data off, spooling is disabled with -1 limits. With report data on, the interval and
        // limits come from the server. Otherwise spooling is disabled with a 15*60*1000 = 900000
        // interval. Both disabled cases take the default KPI notification.
        if (pServerConfiguration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            if (!pDeviceStatus.isReportDataEnabled()) {
                return new SpoolerSettings( false, -1, -1, -1, -1, createKpiNotification(null, pDeviceStatus),
                        new GeocodingConfiguration(), RoamingMode.OFF, getGroupId3());
            }

            return new SpoolerSettings(true,
                    pServerConfiguration.getConfiguration().getSpooler().getInterval(),
                    pServerConfiguration.getConfiguration().getSpoolerLimit().getExpirationtime(),
                    pServerConfiguration.getConfiguration().getSpoolerLimit().getMaxsizeabsolute(),
                    pServerConfiguration.getConfiguration().getSpoolerLimit().getMaxsizerelative(),
                    createKpiNotification(pServerConfiguration, pDeviceStatus),
                    createGeocoding(pServerConfiguration, pDeviceStatus), pDeviceStatus.isReportDataEnabledInRoaming() ? pServerConfiguration.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF,
                    getGroupId3());
        } else {
            return new SpoolerSettings(false, 15*60*1000, -1, -1,
                    -1, createKpiNotification(null, pDeviceStatus),
                    new GeocodingConfiguration(), RoamingMode.OFF,
                    getGroupId3());
        }
    }

    public final GeocodingConfiguration createGeocoding(ServerConfiguration pServerConfiguration, SettingsManager pDeviceStatus) {
        if (pServerConfiguration == null || pServerConfiguration.getConfiguration().getGps().getGeocoding() == null) {
            return new GeocodingConfiguration();
        }

        // Geocoding is enabled only when the server enables it and device location is on. The
        // third argument is whether the KPI notification built from the same inputs is active.
        return new GeocodingConfiguration(pServerConfiguration.getConfiguration().getGps().getGeocoding().isEnable()
                && pDeviceStatus.isLocationEnabled(),
                pServerConfiguration.getConfiguration().getGps().getGeocoding().getTimeout(),
                createKpiNotification(pServerConfiguration, pDeviceStatus).isActive(),
                pServerConfiguration.getConfiguration().getSpooler().getInterval(),
                pDeviceStatus.isReportDataEnabledInRoaming() ? pServerConfiguration.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF);
    }

    /**
     * Create comlink manager
     */

    public final RoamingConfig createComlinkManager(ServerConfiguration pServerConfiguration, SettingsManager pDeviceStatus) {

        if (pServerConfiguration != null &&
                safeModeState.equals(SafeModeState.DISABLED)
                ) {
            // The comlink is active only if the server interval is above 0 and both report data
            // and messages are enabled. For example, an interval of 0 keeps it inactive even with
            // every device flag on.
            return new RoamingConfig(pServerConfiguration.getConfiguration().getComlink().getInterval() > 0
                    && pDeviceStatus.isReportDataEnabled()
                    && pDeviceStatus.isMessagesEnabled(),
                    pDeviceStatus.isMessagesEnabled(),
                    pServerConfiguration.getConfiguration().getComlink().getInterval(),
                    pDeviceStatus.isWiFiModeEnabled(),
                    pDeviceStatus.isReportDataEnabledInRoaming() ? pServerConfiguration.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF);
        } else {
            return new RoamingConfig(false, false, 0, false, RoamingMode.OFF);
        }
    }

    /**
    * This method allow you to creates the user metrics configuration
    * @param pSdkConfig SDK configuration
    * @return the user metrics configuration
    */
    private BooleanCriterion createUserMetricsManager(SdkConfig pSdkConfig) {
        // True only while safe mode is DISABLED, like the other create methods.
        return new BooleanCriterion(deviceStatus.isReportDataEnabled() && pSdkConfig.isBestUserTechno()
                && safeModeState.equals(SafeModeState.DISABLED));
    }

    /**
     * Create debug config
     */
    private UrlEndpointConfig createDebugManager(ServerConfiguration serverConfiguration, SettingsManager deviceStatus) {

        if (serverConfiguration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            // The interval is fixed at 14400. The log level and log URL come from the server, and
            // the enabled flag follows the report-data setting.
            return new UrlEndpointConfig(deviceStatus.isReportDataEnabled(),
                    14400,
                    serverConfiguration.getConfiguration().getLoglevel(),
                    serverConfiguration.getConfiguration().getLogurl());
        } else {
            return new UrlEndpointConfig();
        }
    }


    /**
     * Return boot configuration
     * @param serverConfiguration Server information
     * @param pDeviceStatus Device information
     * @return Boot configuration managers
     */
    private GpsState createBootManager(ServerConfiguration serverConfiguration, SettingsManager pDeviceStatus) {

        // Any missing link in the boot location chain, or safe mode other than DISABLED, gives an
        // inactive boot config with interval -1 and default GPS.
        if (serverConfiguration == null ||
                serverConfiguration.getConfiguration().getBoot()  == null ||
                serverConfiguration.getConfiguration().getBoot().getLocation() == null ||
                !safeModeState.equals(SafeModeState.DISABLED)
                ) {
            return new GpsState(false, -1, false, new GpsConfiguration());
        }

        // Configuration of boot
        if (serverConfiguration.getConfiguration().getBoot() != null
                && pDeviceStatus.isLocationEnabled()
                && pDeviceStatus.isReportDataEnabled()) {


            // Both branches resolve the same interval and GPS config. They differ only in the
            // active flag, which needs device location and report data to be enabled.
            return new GpsState(
                    true,
                    serverConfiguration.getConfiguration().getBoot().getLocation().getInterval(),
                    false, GpsConfigResolver.resolveGpsConfiguration(pDeviceStatus, serverConfiguration, serverConfiguration.getConfiguration().getBoot().getLocation().getGps())
                    );
        } else {
            return new GpsState(
                    false,
                    serverConfiguration.getConfiguration().getBoot().getLocation().getInterval(),
                    false,
                    GpsConfigResolver.resolveGpsConfiguration(pDeviceStatus, serverConfiguration,
                            serverConfiguration.getConfiguration().getBoot().getLocation().getGps())
                    );
        }
    }

    /**
     * Order matters here. The survey config is built before the provider, scenario, ticket and
     * survey entries because all of them receive it.
     */
    private HashMap createManagerMap() {
        HashMap hashMap = new HashMap<>();

        hashMap.put("debug_manager", createDebugManager(serverConfiguration, deviceStatus));
        hashMap.put("boot_manager", createBootManager(serverConfiguration, deviceStatus));
        hashMap.put("spooler_manager", createSpoolerManager(serverConfiguration, deviceStatus));
        hashMap.put("device_information_manager", createDeviceInformationManager());
        hashMap.put("dao_manager", new AlwaysAllowedPolicy());
        hashMap.put("coupon_manager", new AlwaysAllowedPolicy());
        hashMap.put("results_manager", createResultsManager());
        hashMap.put("alerting_manager", createAlertingManager());
        hashMap.put("user_interface_data_manager", createUserInterfaceDataManager());
        hashMap.put("data_connectivity_manager", new EnabledFlag(false));
        hashMap.put("agent_info_manager", createAgentInfoManager(serverConfiguration));
        hashMap.put("agent_settings_manager", createAgentSettingsManager(sdkConfig));
        // Permission handling follows the report-data setting only, regardless of server
        // configuration or safe mode.
        hashMap.put("permission_manager", new BooleanFlagCriteria(deviceStatus.isReportDataEnabled()));
        // One ClientConfig instance is shared by the update manager and the transition detection
        // service.
        ClientConfig configuration = createUpdateConfigurationManager(sdkConfig, deviceStatus, serverConfiguration);
        hashMap.put("update_configuration_manager", configuration);
        hashMap.put("user_metrics_manager", createUserMetricsManager(sdkConfig));
        hashMap.put("transition_detection_service", configuration);

        SurveyItemSet surveyConfig = createSurveyMapConfig(serverConfiguration, safeModeState);
        hashMap.put("provider_manager", createDataConfig(sdkConfig, serverConfiguration, deviceStatus, null, surveyConfig, safeModeState));
        hashMap.put("comlink_manager", createComlinkManager(serverConfiguration, deviceStatus));

        hashMap.put("survey_manager", surveyConfig);

        // With roaming reporting allowed and a server configuration, the scenario manager takes
        // the server's roaming mode. Otherwise it takes WIFI_ONLY when roaming reporting is
        // allowed but no configuration exists, and OFF when roaming reporting is not allowed. In
        // both branches it is enabled only when report data is on and safe mode is DISABLED.
        if (deviceStatus.isReportDataEnabledInRoaming() && serverConfiguration != null) {
            RoamingMode roamingMode = serverConfiguration.getConfiguration().getDataCollect().getRoamingMode();
            RoamingScenarioSettings settings = new RoamingScenarioSettings(deviceStatus.isReportDataEnabled() && safeModeState.equals(SafeModeState.DISABLED),
                    deviceStatus.isWiFiModeEnabled(),
                    roamingMode,
                    scenarioBuilder.buildChainedTestsMap(serverConfiguration, deviceStatus, null, scenarioEnabled),
                    scenarioFactory.buildScenarioMap(serverConfiguration, deviceStatus, surveyConfig));

            hashMap.put("scenario_manager", settings);
        } else {
            RoamingScenarioSettings settings = new RoamingScenarioSettings(deviceStatus.isReportDataEnabled() &&
                    safeModeState.equals(SafeModeState.DISABLED),
                    deviceStatus.isWiFiModeEnabled(),
                    deviceStatus.isReportDataEnabledInRoaming() ? RoamingMode.WIFI_ONLY : RoamingMode.OFF,
                    scenarioBuilder.buildChainedTestsMap(serverConfiguration, deviceStatus, null, scenarioEnabled),
                    scenarioFactory.buildScenarioMap(serverConfiguration, deviceStatus, surveyConfig));
            hashMap.put("scenario_manager", settings);
        }

        /** EVENT QUESTIONNAIRE CONFIG **/
        hashMap.put("event_questionnaire_manager", createEventQuestionnaireConfig(serverConfiguration, deviceStatus, null, safeModeState));

        // The ticket entry is added only when the builder returns non-null, so readers of the map
        // must handle a missing "ticket_manager" key.
        TicketRoamingKey ticket = ticketFactory.buildConfiguration(null, safeModeState, surveyConfig);
        if (ticket != null) {
            hashMap.put("ticket_manager", ticket);
        }

        /** APPLICATIONS STATISTICS CONFIG **/
        hashMap.put("applications_statistics_manager", createApplicationStatsConfig(serverConfiguration, deviceStatus, null, safeModeState));

        hashMap.put("information_manager", createInformationConfig(serverConfiguration, informationProvider));

        return hashMap;
    }

    @Override
    public ArrayList createAllConfigs(SdkConfig sdkConfig, ServerConfiguration serverConfiguration, SettingsManager deviceStatus, ServiceModeFilter filter, SurveyItemSet surveyMapConfig) {
        // Starts from the parent's list and appends the extra report configurations, which depend
        // on the scenarioEnabled flag.
        final ArrayList allConfigs
                = super.createAllConfigs(sdkConfig, serverConfiguration, deviceStatus, filter, surveyMapConfig);

        allConfigs.addAll(extraManagerFactory.buildResults(scenarioEnabled));
        return allConfigs;
    }
}
