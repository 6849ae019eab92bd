/*
 * Builds the configuration of every SDK manager from an optional server configuration, the device
 * settings, the safe-mode state, the feature toggles and the SDK defaults. getDataProvider is the
 * main entry: it gathers licence, version, campaign, sync interval, GPS and SMS values and the
 * per-manager map from buildManagerMap into one ExecutionConfig. Nearly every create method takes
 * the server branch only when a server configuration exists and, in most of them, safe mode is
 * DISABLED; otherwise it returns a disabled configuration holding -1 or fixed fallback values. All
 * fields are final and set once in the constructor, and the scenario, transition and merger
 * sub-builders are given the same server configuration and device state. createAllConfigs adds the
 * transition results to the list built by the parent converter.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.internal.configuration.merger.full.FullTicketMerger;
import com.v3d.equalcore.internal.configuration.server.model.Configuration;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.slm.handsfree.HandsFreeParams;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Convert V3D configuration into a Equal Core configuration<br>
 */
public class ServiceManagerFactory extends ConfigConverter {

    /** Every module is considered enabled. */
    @Override
    public boolean isModuleEnabled(@Nullable ServiceModeFilter pFeatureToggles, @NonNull Class pType) {
        // Neither argument is read, so a null filter and any class give the same answer.
        return true;
    }

    /** Every feature is considered enabled. */
    @Override
    public boolean isFeatureEnabled(@Nullable ServiceModeFilter pFeatureToggles, @NonNull Class pType) {
        return true;
    }

    /** Server configuration. */
    public final ServerConfiguration serverConfiguration;

    /** Flags describing customizable features. */
    public final ServiceModeFilter featureToggles;

    /** Device state. */
    public final SettingsManager deviceState;

    /** Safe Mode state. */
    public final @NonNull SafeModeState safeModeState;

    /** Transitions sub-builder. */
    public final SlmReportBuilder transitionFactory;

    /** Scenarios sub-builder. */
    public final ChainedTestConfigBuilder scenarioFactory;

    /** Config merger. */
    public final FullTicketMerger configurationMerger;

    /** Defaults configuration. */
    public final SdkConfig defaults;

    /** Whether hands-free detection is enabled. */
    public final boolean handsFreeEnabled;

    /** Configuration plugin. */
    public final ConfigurationPlugin configurationPlugin;

    /** Plugin values overriding the defaults. */
    public final License pluginProvider;

    /**
     * Constructor.
     */
    public ServiceManagerFactory(
        SdkConfig defaults,
        @Nullable ServerConfiguration pServerConfiguration,
        @NonNull SettingsManager pDeviceState,
        boolean handsFreeEnabled,
        @Nullable ServiceModeFilter pFeatureToggles,
        @NonNull SafeModeState pSafeModeState,
        @Nullable ConfigurationPlugin configurationPlugin,
        @Nullable License pPlugins) {
        this.defaults = defaults;
        serverConfiguration = pServerConfiguration;
        deviceState = pDeviceState;
        this.handsFreeEnabled = handsFreeEnabled;
        featureToggles = pFeatureToggles;
        safeModeState = pSafeModeState;
        this.configurationPlugin = configurationPlugin;
        pluginProvider = pPlugins;

        // These sub-builders read the deviceState field, so the field assignments above must run
        // first; each sub-builder gets the constructor argument for the server configuration,
        // which may be null.
        scenarioFactory = new ChainedTestConfigBuilder(pServerConfiguration, deviceState);
        transitionFactory = new SlmReportBuilder(defaults, pServerConfiguration, deviceState);
        configurationMerger = new FullTicketMerger(pServerConfiguration, deviceState, pPlugins);
    }

    @Override
    public ExecutionConfig getDataProvider() {
        // Each call builds new objects, including a fresh manager map, so no result is shared
        // between calls; the sync interval and cluster status are computed from the
        // serverConfiguration field.
        return new ExecutionConfig(isLicenseActive(),
            getLicenseStateIdle(),
            getVersion(),
            getCampaignId(),
            getSyncInterval(serverConfiguration, deviceState),
            createPortalConfig(serverConfiguration, pluginProvider, defaults, configurationPlugin),
            getGpsConfiguration(),
            createSmsEnrichment(),
            buildManagerMap(),
            getPortalUrl(), getClusterStatus(serverConfiguration), getGroupId());
    }

    public final boolean isLicenseActive() {
        // Short-circuits to false without a server configuration; when one exists, its
        // configuration and licence are dereferenced with no null check, so both must be present.
        return serverConfiguration != null && serverConfiguration.getConfiguration().getLicense().isLicenseActive();
    }

    @NonNull
    public final ConstantCondition createDeviceInformation() {
        return new ConstantCondition();
    }

    @NonNull
    public final ServerConfiguration2 createAgentInfo(@Nullable ServerConfiguration configuration) {
        // A safe-mode state other than DISABLED takes the fallback branch, just as a missing
        // server configuration does.
        if (configuration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            Configuration configurationJson = configuration.getConfiguration();

            // A null dqatype from the server falls back to the defaults folder; the cluster id
            // provider comes from the defaults in both branches.
            return new ServerConfiguration2(configurationJson.getBatteryProtection().isEnable(),
                configurationJson.getBatteryProtection().getThreshold(),
                configurationJson.getVersion(),
                configurationJson.getCampaignid(),
                configurationJson.getLicense().isLicenseActive(),
                configurationJson.getLicenseStateIdle(),
                configurationJson.getDqatype() != null ? configurationJson.getDqatype() : defaults.getFolder(),
                configurationJson.getDqalastversion(),
                configurationJson.getDqaurl(),
                configurationJson.getGps().isEnable(),
                configurationJson.getDataCollect().getRoamingMode(),
                defaults.getClusterIdProvider(),
                new AgentInfoConfiguration(configuration.getConfiguration()));
        } else {
            // Fallback agent info: battery protection off, -1 for threshold, version, campaign and
            // last version, licence inactive and idle state INACTIVE, no URL, GPS off and roaming
            // OFF.
            return new ServerConfiguration2(false,
                -1,
                -1,
                -1,
                false,
                EQLicenseStateIdle.INACTIVE,
                defaults.getFolder(),
                -1,
                null,
                false,
                RoamingMode.OFF,
                defaults.getClusterIdProvider(),
                new AgentInfoConfiguration());
        }
    }

    @NonNull
    public final GeocodingConfiguration createGeocodingSettings(@Nullable ServerConfiguration configuration,
        @NonNull SettingsManager deviceState) {
        // The server branch needs a geocoding section in the GPS configuration; without one, or
        // without a server configuration, the default geocoding configuration is returned.
        if (configuration != null && configuration.getConfiguration().getGps().getGeocoding() != null) {
            // Geocoding is enabled only when the server enables it and device location is on, so a
            // server flag of true with location off gives false. The roaming mode is the server
            // value only when reporting in roaming is allowed, otherwise OFF.
            return new GeocodingConfiguration(
                configuration.getConfiguration().getGps().getGeocoding().isEnable() && deviceState.isLocationEnabled(),
                configuration.getConfiguration().getGps().getGeocoding().getTimeout(),
                createKpiSettings(configuration, deviceState).isActive(),
                configuration.getConfiguration().getSpooler().getInterval(),
                deviceState.isReportDataEnabledInRoaming()
                    ? configuration.getConfiguration().getDataCollect().getRoamingMode()
                    : RoamingMode.OFF);
        } else {
            return new GeocodingConfiguration();
        }
    }

    @NonNull
    public final StatusTuple createKpiSettings(@Nullable ServerConfiguration configuration,
        @NonNull SettingsManager deviceState) {
        // The WiFi flag always comes from the device state; only the two numeric values differ,
        // with fixed fallbacks of 100000 and 30 when no server configuration is given.
        if (configuration == null) {
            return new StatusTuple(deviceState.isWiFiModeEnabled(),
                100000,
                30);
        } else {
            return new StatusTuple(deviceState.isWiFiModeEnabled(),
                configuration.getConfiguration().getKpinotificationsize(),
                configuration.getConfiguration().getKpinotificationtime());
        }
    }

    @NonNull
    public final GpsConfiguration getGpsConfiguration() {
        if (serverConfiguration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            Gps configurationGps = serverConfiguration.getConfiguration().getGps();
            // Nested ternary: server GPS enabled with location on gives 1, enabled with location
            // off gives 3, and disabled gives 2.
            int serverGps = configurationGps.isEnable() ? deviceState.isLocationEnabled() ? 1 : 3 : 2;
            return new GpsConfiguration(serverGps,
                configurationGps.getSearchtime(),
                configurationGps.getAccuracy(),
                configurationGps.getMode(),
                configurationGps.getLocationtype(),
                configurationGps.getLocationActivityType() != null
                    && configurationGps.getLocationActivityType().isEnable());
        } else {
            // The fallback uses 2, the same value as a server with GPS disabled, and -1 for search
            // time, accuracy, mode and location type.
            return new GpsConfiguration(2, -1, -1, -1, -1, false);
        }
    }

    @NonNull
    public final GpsState createBootManager(@Nullable ServerConfiguration configuration, @NonNull SettingsManager settings) {
        // Needs both a boot section and a boot location section, checked in this order so that
        // each getter is only called on a non-null parent.
        if (configuration != null
            && configuration.getConfiguration().getBoot() != null
            && configuration.getConfiguration().getBoot().getLocation() != null
            && safeModeState.equals(SafeModeState.DISABLED)) {
            // The boot section is already known to be non-null here, so the status is true only
            // when location services and data reporting are both enabled.
            boolean status =
                configuration.getConfiguration().getBoot() != null
                    && settings.isLocationEnabled()
                    && settings.isReportDataEnabled();
            // The GPS part is resolved from the device settings, the whole server configuration
            // and the boot location's own GPS section.
            return new GpsState(status,
                configuration.getConfiguration().getBoot().getLocation().getInterval(),
                false,
                GpsConfigResolver.resolveGpsConfiguration(settings,
                    configuration,
                    configuration.getConfiguration().getBoot().getLocation().getGps()));
        } else {
            return new GpsState(false, -1, false, new GpsConfiguration());
        }
    }

    @NonNull
    public final HandsFreeConfig createHandsFreeSettings(@Nullable ServerConfiguration configuration) {
        // Hands-free detection requires the server section, the handsFreeEnabled flag given to the
        // constructor, and safe mode DISABLED; all three must hold.
        if (configuration != null
            && configuration.getConfiguration().getHandsFree() != null
            && handsFreeEnabled
            && safeModeState.equals(SafeModeState.DISABLED)) {

            // The SLM section and its parameters are dereferenced with no null check, so a
            // hands-free section must carry them.
            HandsFreeParams param = configuration.getConfiguration().getHandsFree().getSlm().getHandsFreeParams();

            return new HandsFreeConfig(true,
                true,
                param.getInterval(),
                param.getTechnodetail(),
                param.getUsageDuration());
        } else {
            return new HandsFreeConfig();
        }
    }

    @NonNull
    public final SpoolerSettings createSpoolerSettings(@Nullable ServerConfiguration configuration,
        @NonNull SettingsManager deviceState) {
        // Three outcomes: the server values when reporting is on, a disabled spooler with -1
        // values when reporting is off, and a disabled spooler with a 900000 interval when there
        // is no configuration or safe mode is active.
        if (configuration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            if (deviceState.isReportDataEnabled()) {
                // The group id comes from getGroupId, which reads the serverConfiguration field
                // rather than the configuration argument.
                return new SpoolerSettings(true,
                    configuration.getConfiguration().getSpooler().getInterval(),
                    configuration.getConfiguration().getSpoolerLimit().getExpirationtime(),
                    configuration.getConfiguration().getSpoolerLimit().getMaxsizeabsolute(),
                    configuration.getConfiguration().getSpoolerLimit().getMaxsizerelative(),
                    createKpiSettings(configuration, deviceState),
                    createGeocodingSettings(configuration, deviceState),
                    deviceState.isReportDataEnabledInRoaming()
                        ? configuration.getConfiguration().getDataCollect().getRoamingMode()
                        : RoamingMode.OFF,
                    getGroupId());
            } else {
                // KPI settings are built from a null configuration here, so they take the 100000
                // and 30 fallbacks even though a server configuration exists.
                return new SpoolerSettings(false,
                    -1,
                    -1,
                    -1,
                    -1,
                    createKpiSettings(null, deviceState),
                    new GeocodingConfiguration(),
                    RoamingMode.OFF,
                    getGroupId());
            }
        } else {
            return new SpoolerSettings(false,
                900000,
                -1,
                -1,
                -1,
                createKpiSettings(null, deviceState),
                new GeocodingConfiguration(),
                RoamingMode.OFF,
                getGroupId());
        }
    }

    @NonNull
    public final RoamingConfig createComlinkSettings(@Nullable ServerConfiguration configuration,
        @NonNull SettingsManager deviceState,
        @Nullable ServiceModeFilter featureToggles) {
        if (configuration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            // Comlink runs only with a positive interval, reporting and messages on, and the
            // "comlink_manager" toggle set. Null toggles filter nothing, so every manager is
            // allowed then.
            boolean comlinkEnabled =
                (configuration.getConfiguration().getComlink().getInterval() > 0)
                    && deviceState.isReportDataEnabled()
                    && deviceState.isMessagesEnabled()
                    && (featureToggles == null || featureToggles.isAllowedManagerName("comlink_manager"));

            // The messages flag is passed on its own, so it can be true while comlink itself is
            // disabled; the server interval is passed even when it is not positive.
            return new RoamingConfig(comlinkEnabled,
                deviceState.isMessagesEnabled(),
                configuration.getConfiguration().getComlink().getInterval(),
                deviceState.isWiFiModeEnabled(),
                deviceState.isReportDataEnabledInRoaming()
                    ? configuration.getConfiguration().getDataCollect().getRoamingMode()
                    : RoamingMode.OFF);
        } else {
            // Fallback: comlink and messages off, interval 0, WiFi mode off and roaming OFF.
            return new RoamingConfig(false, false, 0, false, RoamingMode.OFF);
        }
    }

    /** Get campaign identifier. */
    public final int getCampaignId() {
        // Returns -1 when there is no server configuration.
        return serverConfiguration == null ? -1 : serverConfiguration.getConfiguration().getCampaignid();
    }

    /** Get configuration version identifier. */
    public final long getVersion() {
        // Returns -1 when there is no server configuration.
        return serverConfiguration == null ? -1 : serverConfiguration.getConfiguration().getVersion();
    }

    @NonNull
    public final FlagPair createAgentSettings(@NonNull SdkConfig config) {
        // HTTP encryption is read from the argument, but KPI compression is always read from the
        // defaults field; buildManagerMap passes the defaults field, so both then come from the
        // same object.
        return new FlagPair(config.isHttpEncryption(),
            defaults.isKpiCompression());
    }

    @NonNull
    public final BooleanValueWrapper createResultsManager() {
        return new BooleanValueWrapper(true);
    }

    @NonNull
    public final StatusResult createSmsEnrichment() {
        // SMS enrichment state and gateway come from the server only when safe mode is DISABLED;
        // otherwise the default StatusResult is returned.
        if (serverConfiguration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            return new StatusResult(serverConfiguration.getConfiguration().getSmsEnrichment().isEnable(),
                serverConfiguration.getConfiguration().getSmsEnrichment().getGateway());
        } else {
            return new StatusResult();
        }
    }

    @NonNull
    public final UrlEndpointConfig createDebugManager(@Nullable ServerConfiguration configuration,
        @NonNull SettingsManager deviceState) {
        if (configuration != null && safeModeState.equals(SafeModeState.DISABLED)) {
            boolean status = deviceState.isReportDataEnabled();
            // The enabled flag follows the data reporting setting, and the fixed 14400 value is
            // passed whatever the server says; level and URL come from the server configuration.
            return new UrlEndpointConfig(status,
                14400,
                configuration.getConfiguration().getLoglevel(),
                configuration.getConfiguration().getLogurl());
        } else {
            return new UrlEndpointConfig();
        }
    }

    @NonNull
    public final ClientConfig createUpdateConfigurationManager(@NonNull SdkConfig defaults,
        @NonNull SettingsManager deviceState,
        @Nullable ServerConfiguration configuration) {
        // The enabled flag depends only on the data reporting setting, in both the default and the
        // server branch.
        boolean enabled = deviceState.isReportDataEnabled();

        // default configuration
        if (configuration == null) {
            // The plugin server address, when set, takes precedence over the default base URL. A
            // missing plugin provider also falls back to the default base URL.
            return new ClientConfig(enabled,
                3600,
                defaults.getFolder(),
                pluginProvider != null && pluginProvider.getServer() != null ? pluginProvider.getServer() : defaults.getBaseUrl(),
                new ArrayList<>(),
                -1,
                -1,
                5,
                false,
                false,
                deviceState.isWiFiModeEnabled(),
                ClusterStatus.MASTER,
                RoamingMode.OFF,
                0,
                defaults.getConfigurationVersion());
        } else {
            // Fall back to the defaults when the portal values are missing
            String dqatype =
                configuration.getConfiguration().getDqatype() == null ? defaults.getFolder() : configuration.getConfiguration().getDqatype();
            URL url = configuration.getConfiguration().getPortalurl() == null
                ? defaults.getBaseUrl()
                : configuration.getConfiguration().getPortalurl();
            // Transitions are converted from the server list, cluster status comes from the same
            // configuration, and the roaming mode follows the same rule as the other managers: the
            // server value only when reporting in roaming is allowed, otherwise OFF.
            return new ClientConfig(enabled,
                configuration.getConfiguration().getInterval(),
                dqatype,
                url,
                convertTransitions(configuration.getConfiguration().getTransitions()),
                configuration.getConfiguration().getVersion(),
                configuration.getConfiguration().getCampaignid(),
                configuration.getConfiguration().getLoglevel(),
                configuration.getConfiguration().getLicense().isLicenseActive(),
                configuration.getConfiguration().isConfurlforcehttp(),
                deviceState.isWiFiModeEnabled(),
                getClusterStatus(configuration),
                deviceState.isReportDataEnabledInRoaming()
                    ? configuration.getConfiguration().getDataCollect().getRoamingMode()
                    : RoamingMode.OFF,
                configuration.getConfiguration().getGroupId(),
                defaults.getConfigurationVersion());
        }
    }

    @NonNull
    public final AlwaysAllowedPolicy createAlertingManager() {
        return new AlwaysAllowedPolicy();
    }

    @NonNull
    public final BooleanFlagCriteria createUserInterfaceDataManager() {
        return new BooleanFlagCriteria(true);
    }

    @NonNull
    public final BooleanCriterion createUserMetricsManager(@NonNull SdkConfig defaults) {
        // User metrics are recorded only when data reporting is on, the defaults persist data in
        // idle mode, and safe mode is DISABLED.
        boolean status = deviceState.isReportDataEnabled()
            && defaults.isPersistDataInIdleMode()
            && safeModeState.equals(SafeModeState.DISABLED);

        return new BooleanCriterion(status);
    }

    /** Builds the configuration of every manager, keyed by manager name. */
    public final HashMap<String, Object> buildManagerMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Local copy so the licence check below can clear it without touching the field; every
        // manager put before that check sees the full server configuration even without an active
        // licence.
        ServerConfiguration configuration = serverConfiguration;
        map.put("debug_manager", createDebugManager(configuration, deviceState));
        map.put("boot_manager", createBootManager(configuration, deviceState));
        map.put("spooler_manager", createSpoolerSettings(configuration, deviceState));
        map.put("device_information_manager", createDeviceInformation());
        map.put("dao_manager", new AlwaysAllowedPolicy());
        map.put("coupon_manager", new AlwaysAllowedPolicy());
        map.put("results_manager", createResultsManager());
        map.put("alerting_manager", createAlertingManager());
        map.put("user_interface_data_manager", createUserInterfaceDataManager());
        map.put("data_connectivity_manager", new EnabledFlag(false));
        map.put("agent_info_manager", createAgentInfo(configuration));
        map.put("agent_settings_manager", createAgentSettings(defaults));
        map.put("permission_manager", new BooleanFlagCriteria(deviceState.isReportDataEnabled()));
        // Built once and stored under two keys, so update_configuration_manager and
        // transition_detection_service refer to the same object.
        ClientConfig updateConfiguration = createUpdateConfigurationManager(defaults, deviceState, configuration);
        map.put("update_configuration_manager", updateConfiguration);
        // Without an active license, the following managers ignore the server configuration
        if (!isLicenseActive() && !defaults.isLicenseCheckDisabled()) {
            // From here on the builders take their fallback branches, unless the defaults disable
            // the licence check.
            configuration = null;
        }
        // Built once and shared between the provider_manager entry and the survey_manager entry,
        // so both see the same survey items.
        SurveyItemSet surveyConfig = createSurveyMapConfig(configuration, safeModeState);
        map.put("provider_manager",
            createDataConfig(defaults, configuration, deviceState, featureToggles, surveyConfig, safeModeState));
        map.put("comlink_manager", createComlinkSettings(configuration, deviceState, featureToggles));
        map.put("survey_manager", surveyConfig);
        RoamingMode roamingMode = RoamingMode.OFF;
        if (deviceState.isReportDataEnabledInRoaming()) {
            // Reads the field, not the local copy, so the server roaming mode still applies
            // without a licence; with roaming reporting on and no server configuration at all, the
            // mode is WIFI_ONLY.
            roamingMode = serverConfiguration != null
                ? serverConfiguration.getConfiguration().getDataCollect().getRoamingMode()
                : RoamingMode.WIFI_ONLY;
        }
        map.put("applications_statistics_manager",
            createApplicationStatsConfig(configuration, deviceState, featureToggles, safeModeState));
        // Scenarios are enabled only with data reporting on and safe mode DISABLED; the chained
        // tests are built from the local configuration, which is null without an active licence.
        map.put("scenario_manager", new RoamingScenarioSettings(
            deviceState.isReportDataEnabled() && safeModeState.equals(SafeModeState.DISABLED),
            deviceState.isWiFiModeEnabled(),
            roamingMode,
            scenarioFactory.buildChainedTestsMap(configuration, deviceState, featureToggles, handsFreeEnabled),
            new LinkedHashMap<>()));
        map.put("event_questionnaire_manager",
            createEventQuestionnaireConfig(configuration, deviceState, featureToggles, safeModeState));
        map.put("user_metrics_manager", createUserMetricsManager(defaults));
        // Same object as the update_configuration_manager entry above.
        map.put("transition_detection_service", updateConfiguration);
        map.put("hands_free_detection_service", createHandsFreeSettings(configuration));
        map.put("information_manager", createInformationConfig(configuration, pluginProvider));
        return map;
    }

    /**
     * @see ConfigConverter#createAllConfigs(SdkConfig, ServerConfiguration, SettingsManager, ServiceModeFilter, SurveyItemSet)
     */
    @Override
    @NonNull
    public ArrayList createAllConfigs(@NonNull SdkConfig config,
        @Nullable ServerConfiguration serverConfiguration,
        @NonNull SettingsManager deviceState,
        @Nullable ServiceModeFilter featureToggles,
        @Nullable SurveyItemSet surveyConfig) {
        // The parent converter builds the base list first; the transition results are then
        // appended, so they always come last.
        ArrayList ret = super.createAllConfigs(config, serverConfiguration, deviceState, featureToggles, surveyConfig);

        // Add transition configs
        ret.addAll(transitionFactory.buildResults(handsFreeEnabled));

        return ret;
    }

    @NonNull
    public final EQLicenseStateIdle getLicenseStateIdle() {
        // Without a server configuration the idle licence state is INACTIVE.
        return serverConfiguration == null ? EQLicenseStateIdle.INACTIVE : serverConfiguration.getConfiguration().getLicenseStateIdle();
    }

    public final URL getPortalUrl() {
        // Returns null when there is no server configuration; callers must handle a missing portal
        // URL.
        return serverConfiguration == null ? null : serverConfiguration.getConfiguration().getPortalurl();
    }

    public int getGroupId() {
        // Group id 0 stands for no server configuration; the spooler settings use this method as
        // well.
        return serverConfiguration == null ? 0 : serverConfiguration.getConfiguration().getGroupId();
    }

    /**
     * The server interval always wins when a configuration is given; otherwise 3600 is used if
     * data reporting is on, and -1 if it is off, so a null configuration with reporting off gives
     * -1.
     */
    public int getSyncInterval(@Nullable ServerConfiguration configuration, @NonNull SettingsManager deviceState) {
        if (configuration != null) {
            return configuration.getConfiguration().getInterval();
        } else if (deviceState.isReportDataEnabled()) {
            return 3600;
        } else {
            return -1;
        }
    }
}
