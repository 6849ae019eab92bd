/*
 * Builds each configuration object the collectors use out of a server configuration, the caller's
 * report settings, an optional service-mode filter and the safe-mode state. Most create methods
 * return a default-constructed object when the server configuration is null. Otherwise they AND
 * together several checks: data reporting, the module or feature test that a subclass supplies
 * through the two abstract methods, and whether the server enables at least one service.
 * createDataConfig gathers thirteen of these objects through createAllConfigs into one ItemSet.
 * Questionnaire, survey and application statistics configs are built separately, and they switch
 * off unless safe mode is DISABLED; static and final helpers convert transitions, filters,
 * questionnaires, triggers and surveys.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.location.LocationInformationProvider;
import com.v3d.android.library.radio.radio.RadioInformationProvider;
import com.v3d.android.library.radio.sim.SimInformationProvider;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.internal.configuration.server.model.DeviceCapabilities;
import com.v3d.equalcore.internal.configuration.server.model.Informations;
import com.v3d.equalcore.internal.configuration.server.model.RssiDegradation;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.Transition;
import com.v3d.equalcore.internal.configuration.server.model.TransitionFilter;
import com.v3d.equalcore.internal.configuration.server.model.Transitions;
import com.v3d.equalcore.internal.configuration.server.model.Wifi;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaire;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTriggerParameter;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatistics;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsParameters;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsRegex;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsServices;
import com.v3d.equalcore.internal.configuration.server.model.survey.Answer;
import com.v3d.equalcore.internal.configuration.server.model.survey.Question;
import com.v3d.equalcore.internal.configuration.server.model.survey.Survey;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.provider.impl.locationservice.activity.ActivityKpiProvider;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conversion of a {@link ServerConfiguration} into the configurations used by managers, providers and
 * services. Each kind of configuration is built individually.
 *
 */
public abstract class ConfigConverter {
  /**
   * The ItemSet flag is on only when a server configuration exists, data reporting is on and safe
   * mode is DISABLED. The list is built either way, so with a null server it holds the fallback
   * object of each create method rather than being empty.
   */
  public ItemSet createDataConfig(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags, SurveyItemSet surveyMap, SafeModeState safeMode) {
    boolean enableData = server != null && report.isReportDataEnabled() && safeMode.equals(SafeModeState.DISABLED);
    ArrayList allConfigs = createAllConfigs(env, server, report, flags, surveyMap);
    return new ItemSet(enableData, allConfigs);
  }

  /**
   * Builds a ClientConfig that is always enabled from fields of the server configuration. The
   * server, its license and its data-collect section are dereferenced without checks, so none may
   * be null. convertTransitions sorts the server's transition list in place as a side effect.
   */
  public static ClientConfig createClientConfig(ServerConfiguration server) {
    ClientConfig clientConfig = new ClientConfig(true,
        server.getConfiguration().getInterval(),
        server.getConfiguration().getDqatype(),
        server.getConfiguration().getPortalurl(),
        convertTransitions(server.getConfiguration().getTransitions()),server.getConfiguration().getVersion(),
        server.getConfiguration().getCampaignid(),
        server.getConfiguration().getLoglevel(),
        server.getConfiguration().getLicense().isLicenseActive(),
        server.getConfiguration().isConfurlforcehttp(),
        false,
        server.getConfiguration().getClusterStatus(),
        server.getConfiguration().getDataCollect().getRoamingMode(),
        server.getConfiguration().getGroupId(),
        -1);
    return clientConfig;
  }

  /**
   * Returns a disabled config with no questionnaires when there is no server configuration, no
   * questionnaire section, or safe mode is anything but DISABLED.
   */
  public EventQuestionnaireConfig createEventQuestionnaireConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags, SafeModeState safeMode) {
    if(server == null || server.getConfiguration().getEventQuestionnaires() == null || !safeMode.equals(SafeModeState.DISABLED)){
      return new EventQuestionnaireConfig(false, 0, null);
    }

    // A null filter counts as allowing the manager. An empty questionnaire list keeps the config
    // disabled even though the list is still converted below.
    boolean enableQuestionnaires = report.isReportDataEnabled() && ( flags == null || flags.isAllowedManagerName("event_questionnaire_manager")) && server.getConfiguration().getEventQuestionnaires().getEventQuestionnaires().size() > 0;
    // The same maximum is stored on the config and copied into every converted ItemGroup.
    int maximumSurvey = server.getConfiguration().getEventQuestionnaires().getMaximumSurvey();
    return new EventQuestionnaireConfig(enableQuestionnaires,
        maximumSurvey,
        convertQuestionnaires(server.getConfiguration().getEventQuestionnaires().getEventQuestionnaires(),maximumSurvey,report));
  }

  /**
   * Always enabled and independent of the server, so it is the same in every ItemSet.
   */
  public final GpsEnabledConfig createBaseConfig() {
    GpsEnabledConfig baseConfig = new GpsEnabledConfig(true);
    return baseConfig;
  }

  /**
   * Carries only the gateways from the SDK config; the server configuration plays no part.
   */
  public final ListBackedCollectionConfig createProviderConfig(SdkConfig env) {
    ListBackedCollectionConfig providerConfig = new ListBackedCollectionConfig(env.getGateways());
    return providerConfig;
  }

  public final GpsFlagConfig createSimConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new GpsFlagConfig();
    }

    // The first false term skips the rest, so the module check and the service check run only when
    // reporting is on.
    boolean enableSim = report.isReportDataEnabled() && isModuleEnabled(flags,SimInformationProvider.class) && hasEnabledService(server);
    GpsFlagConfig simConfig = new GpsFlagConfig(enableSim);
    return simConfig;
  }

  public final ToggleConfig createRadioConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {

    if(server == null) {
      return new ToggleConfig();
    }

    // Same gating as the SIM config, with the module check made against RadioInformationProvider.
    boolean enableRadio = report.isReportDataEnabled() && isModuleEnabled(flags, RadioInformationProvider.class) && hasEnabledService(server);
    ToggleConfig radioConfig = new ToggleConfig(enableRadio);
    return radioConfig;
  }

  /**
   * Subclasses decide, per collector class, whether it may run under the filter. The create
   * methods pass the filter through unchanged, so implementations receive whatever the caller
   * gave, null included; the feature variant gates service, identity, activity, Wi-Fi, connection,
   * module and screen configs, and the module variant gates SIM, radio and GPS.
   */
  public abstract boolean isFeatureEnabled(ServiceModeFilter flags, Class classRef);
  public abstract boolean isModuleEnabled(ServiceModeFilter flags, Class classRef);

  public final GpsSettings createServiceConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) return new GpsSettings();

    // The service config is gated on the feature check for BatteryProvider.
    boolean enableSlm = report.isReportDataEnabled() && isFeatureEnabled(flags,BatteryProvider.class) && hasEnabledService(server);
    GpsSettings serviceConfig = new GpsSettings(enableSlm);
    return serviceConfig;
  }

  /**
   * Unlike most create methods, a null server still yields a filled config: it is disabled, uses
   * version -1, takes the SDK folder as the dqa value and passes the real reporting flag.
   */
  public final ClusterConfiguration createIdentityConfig(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    String dqa = env.getFolder();

    if(server == null){
      return new ClusterConfiguration(false,-1L,dqa,env.getClusterIdProvider(),report.isReportDataEnabled());
    }

    boolean enableIdentity = report.isReportDataEnabled() && isFeatureEnabled(flags,DeviceKpiProvider.class) && hasEnabledService(server);

    long dbVersion = server.getConfiguration().getVersion();

    // The server's dqa type overrides the SDK folder only when it is non-null; otherwise the
    // folder read above is kept.
    if(server.getConfiguration().getDqatype() != null) {
      dqa = server.getConfiguration().getDqatype();
    }

    ClusterConfiguration identityConfig = new ClusterConfiguration(enableIdentity,dbVersion,dqa,env.getClusterIdProvider(),report.isReportDataEnabled());
    return identityConfig;
  }

  /**
   * With no server configuration, every flag is off, the URL is empty, the cache duration is 0 and
   * roaming is OFF. This method does not consult the filter or the reporting flag for enabling.
   */
  public static IpConfig createIpConfig(SdkConfig env, ServerConfiguration server, SettingsManager report) {
    if(server == null) return new IpConfig(false, "", false,false, false, 0L,RoamingMode.OFF);

    KpiAnonymousFilter kpiAnonymousFilter = new KpiAnonymousFilter(env.isAnonymous(),env.getNonAnonymizedFields());
    Wifi wifi = server.getConfiguration().getWifi();
    // The public IP is sent only when the server's Wi-Fi section asks for it and the anonymous
    // filter leaves the public IP field readable. The private IP flag depends on the anonymous
    // filter alone.
    boolean enableIP = wifi.hasIpAddress() && !kpiAnonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PUBLIC);
    boolean sendPrivateIpAddress = !kpiAnonymousFilter.shouldBeAnonymous(AnonymousFilter.IP_PRIVATE);
    boolean sendIsp = wifi.hasInternetServiceProvider();
    String url = wifi.getUrl();
    // The URL falls back to the portal URL followed by /ws/6/ip when the Wi-Fi section gives none.
    // If both are missing, the early return below disables the whole config.
    if(url == null) {
      URL baseURL = server.getConfiguration().getPortalurl();
      if(baseURL != null) {
        url = baseURL + "/ws/6/ip";
      }
    }
    // Roaming follows the server's data-collect mode only when the user allows reporting while
    // roaming; otherwise it is OFF.
    RoamingMode roamingDataEnabled = report.isReportDataEnabledInRoaming() ? server.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF;

    // With no cache duration from the server, the value is 15 * 60 = 900.
    long ipCacheDuration = wifi.getCacheDuration() != null ? wifi.getCacheDuration() : 15 * 60;

    // Without any URL to query, the IP collection stays disabled
    if(url == null) {
      return new IpConfig(false, "", false,false, false, 0L,RoamingMode.OFF);
    }

    // Enabled when either the public IP or the ISP is to be sent. For example, with an IP request
    // and ISP off, the config is enabled, sends the IP and skips the ISP.
    return new IpConfig(enableIP||sendIsp,
        url,
        enableIP,
        sendIsp,
        sendPrivateIpAddress,
        ipCacheDuration,
        roamingDataEnabled);
  }

  public final GpsConfig createGpsConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new GpsConfig();
    }

    // Needs reporting, location allowed and the module check on LocationInformationProvider. It
    // also needs either the GPS section enabled or a GPS status equal to 1, and unlike the other
    // collectors it does not require any enabled service.
    boolean enableGps = report.isReportDataEnabled() && report.isLocationEnabled() && isModuleEnabled(flags,LocationInformationProvider.class)
        && (server.getConfiguration().getGps().isEnable() || server.getConfiguration().getGpsStatus() == 1);
    // The mode is read from the GPS section even when GPS ends up disabled.
    int mode = server.getConfiguration().getGps().getMode();
    GpsConfig gpsConfig = new GpsConfig(enableGps,mode);
    return gpsConfig;
  }

  public final FlagConfiguration createActivityConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new FlagConfiguration(false);
    }

    // Activity also needs location allowed and a location activity type that exists and is
    // enabled. The null check must come before isEnable, or a missing type would throw.
    boolean activityEnable = report.isReportDataEnabled() && report.isLocationEnabled() && isFeatureEnabled(flags,ActivityKpiProvider.class)&& hasEnabledService(server)
         &&  server.getConfiguration().getGps().getLocationActivityType()!=null && server.getConfiguration().getGps().getLocationActivityType().isEnable();
    FlagConfiguration activityConfig = new FlagConfiguration(activityEnable);
    return activityConfig;
  }

  public final WifiConfig createWifiConfig(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new WifiConfig();
    }

    boolean enableWifi = report.isReportDataEnabled() && isFeatureEnabled(flags,WifiKpiService.class) && hasEnabledService(server);

    // The ISP flag is taken from the server's Wi-Fi section, and the hidden disable-IP switch in
    // the SDK config overrides it to off.
    boolean enableIsp = server.getConfiguration().getWifi().hasInternetServiceProvider();
    if(env.isHiddenDisableIP()) {
      enableIsp = false;
    }

    RoamingMode roamingMode = report.isReportDataEnabledInRoaming()?server.getConfiguration().getDataCollect().getRoamingMode():RoamingMode.OFF;

    // Missing device capabilities leave both limits null and the RSSI table empty, never null. A
    // capabilities block without an RSSI degradation also gives an empty table.
    DeviceCapabilities deviceCapabilities = server. getConfiguration().getWifi().getDeviceCapabilities();
    Integer maxSpatialStream = deviceCapabilities!=null?deviceCapabilities.getSpatialStreams():null;
    Integer maxChannelHzWidth = deviceCapabilities!=null?deviceCapabilities.getMaximumBandwidth():null;
    RssiDegradation rssiDegradation =deviceCapabilities!=null? deviceCapabilities.getRssiDegradation():null;
    List RSSIDegradationTable =rssiDegradation != null ? rssiDegradation.getValues() :new ArrayList<>();

    WifiConfig wifiConfig = new WifiConfig(enableWifi, enableIsp,
                                           report.isWiFiModeEnabled(),
                                           roamingMode,
                                           maxSpatialStream,
                                           maxChannelHzWidth,
                                           RSSIDegradationTable);
    return wifiConfig;
  }

  public final RoamingSettings createConnectionConfig(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new RoamingSettings();
    }

    // The connection collector is gated on the feature check for ConnectionProvider plus reporting
    // and an enabled service.
    boolean isConnectionEnable = report.isReportDataEnabled() && isFeatureEnabled(flags,com.v3d.equalcore.internal.provider.impl.connection.ConnectionProvider.class) && hasEnabledService(server);

    boolean enableIsp = server.getConfiguration().getWifi().hasInternetServiceProvider();
    boolean enableWifiNetworksInfos = report.isWiFiModeEnabled();
    // Network info is on by default; only the hidden disable-IP switch below turns it off,
    // together with the ISP.
    boolean enableNetworks = true;

    if(env.isHiddenDisableIP()) {
      enableIsp = false;
      enableNetworks = false;
    }

    RoamingMode roamingMode = report.isReportDataEnabledInRoaming()?server.getConfiguration().getDataCollect().getRoamingMode():RoamingMode.OFF;
    RoamingSettings connectionConfig = new RoamingSettings(isConnectionEnable,enableWifiNetworksInfos,enableIsp,enableNetworks,roamingMode);
    return connectionConfig;
  }

  public final ConfigurationImpl createModuleConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new ConfigurationImpl();
    }

    // The module config covers network KPIs and is gated on the feature check for
    // NetworkKpiProvider.
    boolean isEnableModule = report.isReportDataEnabled() && isFeatureEnabled(flags,NetworkKpiProvider.class) && hasEnabledService(server);
    ConfigurationImpl moduleConfig = new ConfigurationImpl(isEnableModule);
    return moduleConfig;
  }

  public final GpsOption createSensorConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags) {
    if(server == null) {
      return new GpsOption();
    }

    // The screen-state collector is gated on the feature check for ScreenStateProvider.
    boolean enableScreen = report.isReportDataEnabled() && isFeatureEnabled(flags,ScreenStateProvider.class) && hasEnabledService(server);
    GpsOption sensorConfig = new GpsOption(enableScreen);
    return sensorConfig;
  }

  /**
   * The log URL comes from the plugin when it gives one, then from the server configuration, and
   * is null otherwise. The base URL prefers the server's portal URL, then the license server, then
   * the SDK base URL. For example, with no server and a license that names a server, the pair is
   * that server plus the plugin log URL or null.
   */
  public UrlPair createPortalConfig(ServerConfiguration server, License license, SdkConfig env, ConfigurationPlugin configPlugin) {
    URL logURL = (configPlugin == null) ? null : configPlugin.getLogsURL();
    URL logUrl = (logURL != null) ? logURL : (server!=null? server.getConfiguration().getLogurl() : null);
    if(server != null && server.getConfiguration().getPortalurl()!=null){
      return new UrlPair(server.getConfiguration().getPortalurl(),logUrl);
    }else if(license != null && license.getServer() != null) {
      return new UrlPair(license.getServer(), logUrl);
    }else {
      return new UrlPair(env.getBaseUrl(), logUrl);
    }
  }

  /**
   * Returns an empty map unless a server configuration exists and safe mode is DISABLED. The
   * surveys section itself is read without a null check.
   */
  public SurveyItemSet createSurveyMapConfig(ServerConfiguration server, SafeModeState safeMode) {
      if(server == null || !safeMode.equals(SafeModeState.DISABLED)){
          return new SurveyItemSet(new HashMap<Integer, Condition>(0));
      }
      HashMap<Integer,Condition> surveys = convertSurveys(server.getConfiguration().getSurveys().getSurvey());
      return new SurveyItemSet(surveys);
  }

  public DataCollectionConfig createApplicationStatsConfig(ServerConfiguration server, SettingsManager report, ServiceModeFilter flags, SafeModeState safeMode) {
      // A missing application statistics section or any safe mode other than DISABLED yields a
      // default-constructed config.
      if(server == null || server.getConfiguration().getApplicationStatistics() == null || !safeMode.equals(SafeModeState.DISABLED)){
          return new DataCollectionConfig();
      }

    // A null filter counts as allowing the applications statistics manager, as in the
    // questionnaire config.
    boolean enableApps = report.isReportDataEnabled() && (flags == null || flags.isAllowedManagerName("applications_statistics_manager"));

    ArrayList<String> regexList = new ArrayList<>();
    int monitoringCondition = 0;
    // Without parameters, the interval stays 3600, the monitoring condition stays 0 and the regex
    // list stays empty.
    int interval = 3600; // default when the configuration has no parameters
    ApplicationStatistics applicationStatistics = server.getConfiguration().getApplicationStatistics();
    ApplicationStatisticsParameters parameters = applicationStatistics.getSlm().getApplicationStatisticsParameters();
    if (parameters != null) {
      interval = parameters.getInterval();
      monitoringCondition = parameters.getMonitoringConditions();
      // Convert regexes to List of String
      List<ApplicationStatisticsRegex> regexes = parameters.getApplicationStatisticsRegex();
      // When parameters exist, their regex list is iterated without a null check. Regex strings
      // are copied in order.
      for (ApplicationStatisticsRegex regex : regexes) {
        regexList.add(regex.getRegex());
      }
    }

    boolean enableVolume = false;
    boolean enableUsage = false;
    boolean enableThroughput = false;
    int volumeOthers = 0;
    int usageOthers = 0;
    int throughputOthers = 0;

    // Each statistic type is enabled by the mere presence of its section, and its others count
    // defaults to 0 when the section is absent.
    ApplicationStatisticsServices appsServices = applicationStatistics.getSlm().getApplicationStatisticsServices();
    if (appsServices != null) {
      enableVolume = appsServices.getApplicationStatisticsVolume() != null;
      volumeOthers = appsServices.getApplicationStatisticsVolume() != null ? appsServices.getApplicationStatisticsVolume().getOthers() : 0;
      enableUsage = appsServices.getApplicationStatisticsUsage() != null;
      usageOthers = appsServices.getApplicationStatisticsUsage() != null ? appsServices.getApplicationStatisticsUsage().getOthers() : 0;
      enableThroughput = appsServices.getApplicationStatisticsThroughput() != null;
      throughputOthers = appsServices.getApplicationStatisticsThroughput() != null ?appsServices.getApplicationStatisticsThroughput().getOthers() : 0;
    }

      // The monitoring condition is not stored raw; it is passed through
      // DataCollectionConfig.isValidMode, and the campaign id is copied from the server.
      DataCollectionConfig applicationStatsConfig = new DataCollectionConfig(enableApps, interval, DataCollectionConfig.isValidMode(monitoringCondition), volumeOthers, usageOthers, throughputOthers, enableVolume, enableUsage, enableThroughput, regexList, server.getConfiguration().getCampaignid());
      return applicationStatsConfig;
  }

  public InformationConfig createInformationConfig(ServerConfiguration server,License license) {
      // Without a server configuration or an informations section, the config is disabled with an
      // empty dqa id and an empty list.
      if(server == null || server.getConfiguration().getInformations() == null){
          return new InformationConfig(false, "", new ArrayList());
      }
    Informations informations = server.getConfiguration().getInformations();
      // The license is dereferenced here, so it must be non-null whenever informations exist.
      InformationConfig informationConfig = new InformationConfig(true,
              license.getDqaId(),
              informations.getInformation());
      return informationConfig;

  }

  /**
   * Delegates to the server configuration, so it needs a non-null server; every create method
   * checks for null before calling it.
   */
  public final boolean hasEnabledService(ServerConfiguration server) {
    return server.hasOneServiceEnabled();
  }

  /**
   * Radio, wifi, module, service, identity, SIM, sensor, base, connection, activity, GPS, provider
   * and IP are added in that fixed order. The list is handed to ItemSet in that order.
   */
  public ArrayList createAllConfigs(SdkConfig env, ServerConfiguration server, SettingsManager report, ServiceModeFilter flags, SurveyItemSet surveyMapConfig) {
    // Each create method handles a null server itself, so the list always holds thirteen entries
    // whatever the input. The surveyMapConfig parameter is not read here.
    ArrayList toReturn = new ArrayList<>();

    // Radio
    ToggleConfig radioConfig = createRadioConfig(server,report,flags);
    toReturn.add(radioConfig);

    // WiFi
    WifiConfig wifiConfig = createWifiConfig(env,server,report,flags);
    toReturn.add(wifiConfig);

    // Module (network kpis)
    ConfigurationImpl moduleConfig = createModuleConfig(server,report,flags);
    toReturn.add(moduleConfig);

    // Service
    GpsSettings serviceConfig = createServiceConfig(server, report, flags);
    toReturn.add(serviceConfig);

    // Identity
    ClusterConfiguration identityConfig = createIdentityConfig(env, server, report, flags);
    toReturn.add(identityConfig);

    // SIM info
    GpsFlagConfig simConfig = createSimConfig(server,report,flags);
    toReturn.add(simConfig);

    // Screen kpis
    GpsOption sensorConfig = createSensorConfig(server, report, flags);
    toReturn.add(sensorConfig);

    // Base Config
    GpsEnabledConfig baseConfig = createBaseConfig();
    toReturn.add(baseConfig);

    // Connection
    RoamingSettings connectionConfig = createConnectionConfig(env, server, report, flags);
    toReturn.add(connectionConfig);

    FlagConfiguration activityConfig = createActivityConfig(server,report,flags);
    toReturn.add(activityConfig);

    // Location
    GpsConfig gpsConfig = createGpsConfig(server,report,flags);
    toReturn.add(gpsConfig);

    ListBackedCollectionConfig providerConfig = createProviderConfig(env);
    toReturn.add(providerConfig);

    IpConfig ipConfig = createIpConfig(env, server,report);
    toReturn.add(ipConfig);

    return toReturn;
  }

  public ClusterStatus getClusterStatus(ServerConfiguration server) {
    // With no server configuration, the cluster status is MASTER.
    return server != null ? server.getConfiguration().getClusterStatus() : ClusterStatus.MASTER;
  }

  public abstract ExecutionConfig getDataProvider();


  /**
   * Convert the whole list.
   *
   * @param filters Input {@link List} , coming from server
   * @return List of {@link FilterRule}.
   */
  public static List<FilterRule> convertFilters(List<TransitionFilter> filters) {
    // Null entries are skipped, so the result can be shorter than the input; each rule copies
    // type, values, operator and the reverse flag.
    List<FilterRule> filterRules = new ArrayList<>(filters.size());
    for (TransitionFilter filter : filters) {
      if (filter != null) {
        filterRules.add(new FilterRule(filter.getType(), filter.getValues(), filter.getOperator(), filter.isReverseFilter()));
      }
    }
    return filterRules;
  }

  /**
   * Sort and convert the whole list of transitions.
   *
   * @param configuration Input {@link Transitions} , coming from server
   * @return List of {@link CountedList}.
   */
  public static List<CountedList> convertTransitions(Transitions configuration) {
    // Sorts the server's own list in place by the natural order of Transition, and the converted
    // list keeps that order. The list must be non-null.
    Collections.sort(configuration.getTransitionsList());
    List<CountedList> transitions = new ArrayList<>(configuration.getTransitionsList().size());
    for (Transition transition : configuration.getTransitionsList()) {
      transitions.add(convertTransition(transition));
    }
    return transitions;
  }

  /**
   * Convert a single {@link Transition}, we just rebuild a new {@link CountedList} with filters converted
   * in {@link FilterRule}.
   *
   * @param transition input
   * @return {@link CountedList} object.
   */
  public static CountedList convertTransition(Transition transition) {
    // Keeps the transition id and converts its filters, dropping null filters.
    return new CountedList(transition.getId(), convertFilters(transition.getTransitionFilters()));
  }

  //////////////////////////////////////////////////////////////
  ///////////////////   EVENT QUESTIONNAIRE  ///////////////////
  //////////////////////////////////////////////////////////////

  /**
   * Convert a list of {@link EventQuestionnaire} into a list of {@link ItemGroup}.
   *
   * @param input  input
   * @param maximumSurvey maximum questionnaire count set in configuration
   * @param reportSettings report settings, nothing is converted when data reporting is disabled
   * @return list of {@link ItemGroup}
   */
  public final ArrayList<ItemGroup> convertQuestionnaires(ArrayList<EventQuestionnaire> input, int maximumSurvey, SettingsManager reportSettings ) {
    // When data reporting is off, the result is empty whatever the input holds. Questionnaires are
    // otherwise converted one for one, in input order.
    ArrayList<ItemGroup> returned = new ArrayList<>(input.size());

    if(reportSettings.isReportDataEnabled()) {
      for(EventQuestionnaire q : input) {
        returned.add(new ItemGroup(q.getIdentifier(),
            q.getSurveyId(),
            q.getRedisplayDelay(),
            q.getValidityDuration(),
            maximumSurvey,
            convertTriggers(q.getEventQuestionnaireTriggers())));
      }
    }

    return returned;
  }


  /**
   * Convert {@link EventQuestionnaireTrigger}
   *
   * @param input  input
   * @return list of converted triggers
   */
  public final ArrayList convertTriggers(ArrayList<EventQuestionnaireTrigger> input) {
    // Triggers with a null type or an unknown type name add nothing. The result can therefore be
    // shorter than the input and mixes three trigger classes.
    ArrayList returned = new ArrayList<>(input.size());

    for(EventQuestionnaireTrigger t : input) {
      if(t.getType() != null) {
        // Parameters are turned into a name-keyed map first, so each case below can look values up
        // by name.
        Map<String,NamedValue> parameters = convertTriggerParameters(t.getEventQuestionnaireTriggerParameters());

        switch(t.getType()) {
          case "date_time": {
            Date datetime = null;
            if(parameters.containsKey("date_time")){
              String datetimeStr = parameters.get("date_time").getValue();
              // Expects year-month-day, a literal T, then hour and minute, parsed in the default
              // locale. A missing or unparsable value still adds a TimestampItem, carrying a null
              // date.
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
              try {
                datetime = sdf.parse(datetimeStr);
              }catch (ParseException e){
                // an unparsable date leaves the trigger without date
              }
            }
            returned.add(new TimestampItem(datetime));
            break;
          }
          case "application_usage_launches":{
            String applicationName="";
            if(parameters.containsKey("application_name")){
              applicationName =  parameters.get("application_name").getValue();
            }
            // History data is used only when the value parses to 1. A value that is not an integer
            // makes Integer.parseInt throw NumberFormatException out of this method.
            boolean useHistoryData = parameters.containsKey("use_history_data")?(Integer.parseInt(parameters.get("use_history_data")
                    .getValue()) == 1):false;
            // A missing minimum launch count gives 0, and a missing application name gives an
            // empty string.
            int minimumAmount = parameters.containsKey("minimum_application_usage_launches")?Integer.parseInt(parameters.get("minimum_application_usage_launches").getValue()):0;
            returned.add(new ServiceKey(applicationName, useHistoryData, minimumAmount));
            break;
          }
          case "application_usage_duration":{
            String applicationName="";
            if(parameters.containsKey("application_name")){
              applicationName =  parameters.get("application_name").getValue();
            }
            boolean useHistoryData = parameters.containsKey("use_history_data")?(Integer.parseInt(parameters.get("use_history_data")
                    .getValue()) == 1):false;
            // Same parsing as the launch trigger, but the minimum is read from the usage time key.
            int minimumAmount = parameters.containsKey("minimum_application_usage_time")?Integer.parseInt(parameters.get("minimum_application_usage_time").getValue()):0;
            returned.add(new UsageDurationTrigger(applicationName, useHistoryData, minimumAmount));
            break;
          }
        }
      }
    }
    return returned;
  }

  /**
   * Transform a list from configuration into a map of name
   * and NamedValue.
   *
   * @param input Input.
   * @return {@link Map} instance.
   */
  public final Map<String, NamedValue> convertTriggerParameters(ArrayList<EventQuestionnaireTriggerParameter> input) {
    // Parameters with a null type are skipped. A repeated type overwrites the earlier entry, so
    // the last one wins.
    Map<String,NamedValue> returned = new HashMap<>(input.size());

    for(EventQuestionnaireTriggerParameter p : input) {
      if(p.getType() != null) {
        returned.put(p.getType(), new NamedValue(p.getValue()));
      }
    }

    return returned;
  }

  //////////////////////////////////////////////////////////////
  ///////////////////      SURVEY MAP        ///////////////////
  //////////////////////////////////////////////////////////////

  /**
   * Convert surveys to map of surveys
   *
   * @param input  input
   * @return HashMap of Condition
   */
  public final HashMap<Integer, Condition> convertSurveys(List<Survey> input) {
    // Surveys are keyed by their id, and a repeated id keeps only the last survey converted.
    HashMap<Integer, Condition> surveyMap = new HashMap<>(input.size());

    for(Survey s : input) {
      surveyMap.put(s.getId(), convertSurvey(s));
    }

    return surveyMap;
  }

  /**
   * Convert {@link Survey} into a {@link Condition},
   *
   * @param input Server input
   * @return Corresponding {@link Condition} instance.
   */
  public final Condition convertSurvey(Survey input) {
    // Questions are keyed by id, so a repeated id keeps the last one; the answers of each question
    // keep their input order.
    HashMap<Integer, QuestionConfig> questionMap = new HashMap<>();

    for(Question q : input.getQuestion()) {
      ArrayList<AnswerConfig> answers = new ArrayList<>();
      for(Answer a : q.getAnswer()) {
        answers.add(new AnswerConfig(a.getId(), a.getLabel(), a.isFreetext(), a.getNextquestionid(), a.getFreeSize(), a.getExitMessage()));
      }
      questionMap.put(q.getId(), new QuestionConfig(q.getId(), q.getLabel(), answers));
    }

    // Copies the survey's id, label, description, first question id and timeout, with -1 passed as
    // a fixed argument.
    return new Condition(input.getId(),
        input.getLabel(),
        input.getDescription(),
        input.getFirstquestionid(),
        input.getTimeOut(), -1,
        questionMap);
  }

}
