/*
 * Turns a server configuration, SDK defaults, user settings and a permission filter into one
 * configuration object per SDK service, plus a top-level execution config. buildConfiguration is
 * the entry point: it reads license, version, campaign and URL values, then calls buildManagerMap,
 * which calls one create method or helper builder per service and stores each result under a
 * manager-name key. Most create methods share one pattern: with no server configuration, or a
 * safe-mode state other than DISABLED, they return a disabled default. Otherwise they read one
 * section of the server model and AND the user's report-data setting with a per-manager permission
 * check. License gating happens once, in buildManagerMap, by handing null instead of the server
 * configuration to the services that depend on the license.
 */
package com.v3d.equalcore.internal.configuration.merger.full;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.DataCollectionConfig;
import com.v3d.equalcore.AlwaysAllowedPolicy;
import com.v3d.equalcore.BooleanCriterion;
import com.v3d.equalcore.BooleanFlagCriteria;
import com.v3d.equalcore.ConstantFlagCriteria;
import com.v3d.equalcore.BooleanValueWrapper;
import com.v3d.equalcore.FlagPair;
import com.v3d.equalcore.GpsCriteria;
import com.v3d.equalcore.GpsConfigResolver;
import com.v3d.equalcore.GpsState;
import com.v3d.equalcore.ItemGroup;
import com.v3d.equalcore.QuestionConfig;
import com.v3d.equalcore.RoamingConfig;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.SpoolerSettings;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.HandsFreeConfig;
import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.FilterRule;
import com.v3d.equalcore.UrlPair;
import com.v3d.equalcore.UrlEndpointConfig;
import com.v3d.equalcore.CountedList;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.UsageDurationTrigger;
import com.v3d.equalcore.ServiceKey;
import com.v3d.equalcore.StatusResult;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.internal.configuration.server.model.Configuration;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.Informations;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.Transition;
import com.v3d.equalcore.internal.configuration.server.model.TransitionFilter;
import com.v3d.equalcore.internal.configuration.server.model.Transitions;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaire;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTriggerParameter;
import com.v3d.equalcore.internal.configuration.server.model.mscore.Mscore;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatistics;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsParameters;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsRegex;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsServices;
import com.v3d.equalcore.internal.configuration.server.model.slm.handsfree.HandsFreeParams;
import com.v3d.equalcore.internal.configuration.server.model.survey.Answer;
import com.v3d.equalcore.internal.configuration.server.model.survey.Question;
import com.v3d.equalcore.internal.configuration.server.model.survey.Survey;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;
import com.v3d.equalcore.StatusTuple;
import com.v3d.equalcore.TimestampItem;
import com.v3d.equalcore.ConstantCondition;
import com.v3d.equalcore.ProbeConfiguration;
import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.ServerConfiguration2;
import com.v3d.equalcore.AgentInfoConfiguration;
import com.v3d.equalcore.License;
import com.v3d.equalcore.NamedValue;
import com.v3d.equalcore.InformationConfig;
import com.v3d.equalcore.EventQuestionnaireConfig;
import com.v3d.equalcore.TicketRoamingKey;
import com.v3d.equalcore.EnabledFlag;
import com.v3d.equalcore.ClientConfig;
import com.v3d.equalcore.ExecutionConfig;
import com.v3d.equalcore.NetstatConfig;
import com.v3d.equalcore.GeocodingConfiguration;

import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ScenarioBuilder;
import unnamed.ProviderBuilder;
import unnamed.StepConfigFactory;
import unnamed.TbmBuilder;
import unnamed.SurveyScenarioBuilder;

/**
 * Every field is final and set once in the constructor, so the result of one merge depends only on
 * the inputs passed there. Create a new instance to merge a different server configuration.
 */
public class FullConfigurationMerger {

    /**
     * May be null when no server configuration is available. Each method here that reads it
     * through getConfiguration() tests for null first and falls back to default values.
     */
    public final ServerConfiguration serverConfiguration;
    public final SettingsManager features;
    public final SdkConfig defaults;
    /**
     * Answers isAllowedManagerName for the manager keys used below, and isPassiveMode for the boot
     * config.
     */
    public final ServiceModeFilter permissions;
    /**
     * Supplies the fallback server URL and the DQA id used by createUpdateConfig,
     * createInformation and createPortalConfig.
     */
    public final License urls;
    public final ProviderBuilder providerBuilder;
    public final ScenarioBuilder scenarioBuilder;
    public final SurveyScenarioBuilder surveyScenarioBuilder;
    public final TbmBuilder tbmBuilder;
    /**
     * Its buildConfiguration result may be null, in which case buildManagerMap leaves out the
     * ticket_manager key entirely.
     */
    public final FullTicketMerger ticketBuilder;
    /**
     * Any value other than SafeModeState.DISABLED makes most builders below return their disabled
     * defaults.
     */
    public final SafeModeState safeModeState;
    /**
     * May be null; only createPortalConfig reads it, to override the log URL.
     */
    public final ConfigurationPlugin configurationPlugin;

    /**
     * Builds the helper builders from the same server configuration and settings given here. They
     * therefore hold the unfiltered server configuration, while some of their methods later
     * receive the license-filtered one from buildManagerMap as an argument.
     */
    public FullConfigurationMerger(SdkConfig defaults, ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions, License urls, SafeModeState safeModeState, ConfigurationPlugin configurationPlugin) {
        this.defaults = defaults;
        this.serverConfiguration = serverConfiguration;
        this.features = features;
        this.permissions = permissions;
        this.urls = urls;
        this.providerBuilder = new ProviderBuilder(serverConfiguration, features);
        this.scenarioBuilder = new ScenarioBuilder(defaults, serverConfiguration, features, permissions);
        this.surveyScenarioBuilder = new SurveyScenarioBuilder(serverConfiguration, features);
        this.tbmBuilder = new TbmBuilder(serverConfiguration, features);
        this.ticketBuilder = new FullTicketMerger(serverConfiguration, features, urls);
        this.safeModeState = safeModeState;
        this.configurationPlugin = configurationPlugin;
    }

    /**
     * Returns an enabled flag regardless of server configuration, license or safe mode.
     */
    public final BooleanFlagCriteria createUserInterfaceData() {
        return new BooleanFlagCriteria(true);
    }

    /**
     * Yields one of three results. It is fully disabled with roaming OFF when there is no
     * configuration or safe mode is active. It is disabled but with a resolved roaming mode when
     * the server has no Mscore section. Otherwise it is enabled only if the launcher flag, the
     * report-data setting and the anite_client_manager permission all hold. The parameters shadow
     * the fields of the same names.
     */
    public final ProbeConfiguration createAniteClientConfig(final ServerConfiguration serverConfiguration, SettingsManager features, final ServiceModeFilter permissions) {

        if(serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new ProbeConfiguration(false, -1, -1, new GpsConfiguration(), null, RoamingMode.OFF, -1);
        }
        Configuration data = serverConfiguration.getConfiguration();
        Mscore aniteClient = data.getMscore();

        RoamingMode roamingMode = RoamingMode.OFF;
        // Roaming data collection follows the server only when the user allows reporting in
        // roaming; otherwise it stays OFF.
        if(features.isReportDataEnabledInRoaming()) {
            roamingMode = data.getDataCollect().getRoamingMode();
        }

        if (aniteClient == null) {
            return new ProbeConfiguration(false, -1, -1, new GpsConfiguration(), null, roamingMode, -1);
        } else {
            boolean enabled = aniteClient.isLauncher() && features.isReportDataEnabled() && permissions.isAllowedManagerName("anite_client_manager");

            // The GPS part comes from createGpsConfiguration, which reads the field rather than
            // the parameter. In buildManagerMap the two are the same object whenever this line is
            // reached, because a null parameter returns earlier.
            return new ProbeConfiguration(enabled, aniteClient.getLaunchport(), aniteClient.getPosttimeout(), createGpsConfiguration(), data.getPortalurl(), roamingMode, data.getCampaignid());
        }
    }

    /**
     * The fallback uses status 2, -1 for every numeric setting and no activity detection.
     */
    public final GpsConfiguration createGpsConfiguration() {
        if (serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new GpsConfiguration(2,
                    -1, -1, -1,
                    -1, false);
        }
        Gps gps = serverConfiguration.getConfiguration().getGps();

        // 2: GPS disabled by the server, 3: location not allowed on the device, 1: enabled
        int status;
        // Checks run in this order, so the server switch wins over the device setting. For
        // example, GPS disabled on the server and location off on the device gives status 2, not
        // 3.
        if(!gps.isEnable()) {
            status = 2;
        } else if (!features.isLocationEnabled()) {
            status = 3;
        } else {
            status = 1;
        }

        // The last argument is true only when the server sends an activity-type block and that
        // block is enabled; a missing block yields false.
        return new GpsConfiguration(status,
                    gps.getSearchtime(),
                    gps.getAccuracy(),
                    gps.getMode(),
                    gps.getLocationtype(),
                gps.getLocationActivityType()!=null && gps.getLocationActivityType().isEnable());
    }

    /**
     * Returns an enabled value with no dependence on configuration or safe mode.
     */
    public final BooleanValueWrapper createResultsConfig() {
        return new BooleanValueWrapper(true);
    }

    /**
     * Both branches take the cluster id provider from the SDK defaults. The fallback also reports
     * the license as INACTIVE and uses the defaults folder as the DQA type.
     */
    public final ServerConfiguration2 createAgentInfo(ServerConfiguration configuration) {

        // buildManagerMap passes the unfiltered server configuration here, so agent info is built
        // from server values even when the license is inactive.
        if(configuration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new ServerConfiguration2(false, -1, -1, -1, false, EQLicenseStateIdle.INACTIVE,
                    defaults.getFolder(), -1, null,
                    false, RoamingMode.OFF, defaults.getClusterIdProvider(), new AgentInfoConfiguration());

        } else {
            Configuration data = configuration.getConfiguration();
            boolean wiFiModeOnly = data.getBatteryProtection().isEnable();
            int threeshold  = data.getBatteryProtection().getThreshold();
            long cfgVersion = data.getVersion();

            int campaignId = data.getCampaignid();

            boolean licenseActive = data.getLicense().isLicenseActive();

            EQLicenseStateIdle licenseStateIdle = data.getLicenseStateIdle();

            // When the server omits the DQA type, the defaults folder is used instead, the same
            // fallback used by createUpdateConfig.
            String dqaType = data.getDqatype() != null ? data.getDqatype() : defaults.getFolder();
            int dqaLastVersion = data.getDqalastversion();

            URL dqaUrl = data.getDqaurl() != null ? data.getDqaurl() : null;

            boolean gpsEnable = data.getGps().isEnable();

            // Roaming mode is taken straight from the server here, without checking the user's
            // roaming setting as the other builders do.
            RoamingMode roamingMode = data.getDataCollect().getRoamingMode();

            return new ServerConfiguration2(wiFiModeOnly, threeshold, cfgVersion, campaignId, licenseActive, licenseStateIdle, dqaType, dqaLastVersion, dqaUrl, gpsEnable, roamingMode, defaults.getClusterIdProvider(), new AgentInfoConfiguration(configuration.getConfiguration()));
        }
    }

    /**
     * The fallback is an empty map, so survey lookups find nothing while safe mode is active or
     * the configuration is filtered out.
     */
    public final SurveyItemSet createSurveyManager(ServerConfiguration serverConfiguration) {
        if (serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new SurveyItemSet(new HashMap<>(0));
        } else {
            // Expects a non-null survey list; an empty list gives an empty SurveyItemSet.
            return new SurveyItemSet(toSurveyMap(serverConfiguration.getConfiguration().getSurveys().getSurvey()));
        }
    }

    /**
     * Keys the map by survey id, sized to the list. If two surveys share an id, the later one
     * replaces the earlier.
     */
    public final HashMap<Integer, Condition> toSurveyMap(List<Survey> surveys) {
        HashMap<Integer, Condition> surveyMap = new HashMap<>(surveys.size());

        for (Survey survey : surveys) {
            surveyMap.put(survey.getId(), createSurveyConfig(survey));
        }

        return surveyMap;
    }

    /**
     * Converts one survey into a Condition holding a question map keyed by question id, where a
     * later question with a duplicate id overwrites an earlier one. Within each question, answers
     * keep the server's order and carry their next-question id, free-text flags and exit message
     * unchanged.
     */
    public final Condition createSurveyConfig(Survey survey) {
        HashMap<Integer, QuestionConfig> questionMap = new HashMap<>();
        for (Question q : survey.getQuestion()) {
            ArrayList<AnswerConfig> answerList = new ArrayList<>();
            for (Answer a : q.getAnswer()) {
                answerList.add(new AnswerConfig(a.getId(), a.getLabel(), a.isFreetext(), a.getNextquestionid(), a.getFreeSize(), a.getExitMessage()));
            }

            questionMap.put(q.getId(), new QuestionConfig(q.getId(), q.getLabel(), answerList));
        }

        return new Condition(survey.getId(), survey.getLabel(), survey.getDescription(), survey.getFirstquestionid(), survey.getTimeOut(), -1, questionMap);
    }

    /**
     * Values have different types per key, so the map is raw. Consumers look up entries by
     * manager-name key and cast them. A new map and new config objects are built on every call.
     */
    public final HashMap buildManagerMap() {
        HashMap serviceConfig = new HashMap<>();
        // Debug, boot, spooler and agent info receive the unfiltered server configuration, so only
        // the null and safe-mode checks inside them can disable them.
        serviceConfig.put("debug_manager", createDebugConfig(serverConfiguration, features, permissions));
        serviceConfig.put("boot_manager", createBootConfig(serverConfiguration, features, permissions));
        serviceConfig.put("spooler_manager", createSpoolerConfig(serverConfiguration, features, permissions));
        serviceConfig.put("agent_info_manager", createAgentInfo(serverConfiguration));
        serviceConfig.put("device_information_manager", createDeviceInformation());
        // The DAO and coupon managers get an always-allowed policy, independent of settings and
        // configuration.
        serviceConfig.put("dao_manager", new AlwaysAllowedPolicy());
        serviceConfig.put("coupon_manager", new AlwaysAllowedPolicy());
        serviceConfig.put("results_manager", createResultsConfig());
        serviceConfig.put("alerting_manager", createAlertingConfig());
        serviceConfig.put("user_interface_data_manager", createUserInterfaceData());
        serviceConfig.put("agent_settings_manager", createAgentSettings(defaults));
        serviceConfig.put("counter_manager", new ConstantFlagCriteria());
        // This flag mirrors the report-data setting directly and ignores safe mode.
        serviceConfig.put("permission_manager", new BooleanFlagCriteria(features.isReportDataEnabled()));
        // The same ClientConfig instance is stored again under transition_detection_service
        // further down, so both keys refer to one object.
        ClientConfig updateConfig = createUpdateConfig(defaults, features, serverConfiguration);
        serviceConfig.put("update_configuration_manager", updateConfig);
        ServerConfiguration realServerConfiguration ;
        // Survey, scenario, questionnaire, comlink, probe, provider and SLM configs get the server
        // configuration only when the license is active or the licence check is disabled. Otherwise they
        // get null and fall back to their disabled defaults. Debug, boot, spooler, agent info and
        // update config always get the unfiltered server configuration, so they still work on an
        // inactive license.
        if(isLicenseActive4() || defaults.isLicenseCheckDisabled()) {
            realServerConfiguration = serverConfiguration;
        } else {
            realServerConfiguration = null;
        }
        // When the license gate yields null, this is an empty SurveyItemSet. The same object is
        // then passed to the survey scenario, ticket and provider builders, so all of them see one
        // survey set.
        SurveyItemSet surveys = createSurveyManager(realServerConfiguration);
        serviceConfig.put("survey_manager", surveys);

        serviceConfig.put("data_connectivity_manager", new EnabledFlag());

        RoamingMode roamingMode = RoamingMode.OFF;
        // With roaming reporting allowed but no server configuration, the mode becomes WIFI_ONLY
        // rather than OFF. Roaming disallowed always gives OFF.
        if(features.isReportDataEnabledInRoaming()) {
            if(serverConfiguration != null) {
                // Reads the field, not realServerConfiguration, so with an inactive license the
                // scenario roaming mode still comes from the server.
                roamingMode = serverConfiguration.getConfiguration().getDataCollect().getRoamingMode();
            } else {
                roamingMode = RoamingMode.WIFI_ONLY;
            }
        }
        // Scenario reporting needs both the report-data setting and an inactive safe mode. The
        // scenario and survey scenario configs themselves are built from the license-filtered
        // configuration.
        RoamingScenarioSettings scenarioConfig = new RoamingScenarioSettings(features.isReportDataEnabled() && safeModeState.equals(SafeModeState.DISABLED),
                                                             features.isWiFiModeEnabled(),
                                                             roamingMode,
                                                             scenarioBuilder.createScenarioConfig(realServerConfiguration, features, permissions),
                                                            surveyScenarioBuilder.createSurveyScenarioConfig(realServerConfiguration, features, permissions, surveys));

        serviceConfig.put("scenario_manager", scenarioConfig);
        serviceConfig.put("event_questionnaire_manager", createEventQuestionnaire(realServerConfiguration, features, permissions));
        serviceConfig.put("comlink_manager", createComlinkConfig(realServerConfiguration, features, permissions));
        // Gets no server configuration argument and works from the one given to the ticket
        // merger's constructor. A null result means no ticket_manager entry.
        TicketRoamingKey ticketConfig = ticketBuilder.buildConfiguration(permissions, safeModeState, surveys);
        if (ticketConfig != null) {
            serviceConfig.put("ticket_manager", ticketConfig);
        }
        serviceConfig.put("anite_client_manager", createAniteClientConfig(realServerConfiguration, features, permissions));
        // The three TBM configs receive only permissions and safe mode; their server data comes
        // from the builder's constructor, which got the unfiltered configuration.
        serviceConfig.put("tbm_manager_rat", tbmBuilder.createRatConfig(permissions, safeModeState));
        serviceConfig.put("tbm_manager_dat", tbmBuilder.createDatConfig(permissions, safeModeState));
        serviceConfig.put("tbm_manager_battery", tbmBuilder.createBatteryConfig(permissions, safeModeState));
        // Receives the shared survey set, so provider steps refer to the same surveys as the
        // survey manager.
        serviceConfig.put("provider_manager", providerBuilder.createProviderConfig(defaults, realServerConfiguration, features, permissions, surveys, safeModeState));
        serviceConfig.put("applications_statistics_manager", createApplicationStatistics(realServerConfiguration));
        serviceConfig.put("hands_free_detection_service", createHandsFree(realServerConfiguration));
        serviceConfig.put("network_connectivity_manager", createNetstatConfig(realServerConfiguration));
        serviceConfig.put("data_connection", createDataConnection(realServerConfiguration));
        // Reuses the update configuration object, so transition filters for this service are those
        // from createUpdateConfig.
        serviceConfig.put("transition_detection_service", updateConfig);
        serviceConfig.put("user_metrics_manager", createUserMetrics(defaults));

        serviceConfig.put("information_manager", createInformation(realServerConfiguration));

        return serviceConfig;
    }

    /**
     * Needs three conditions: the report-data setting, the best-user-techno default, and an
     * inactive safe mode. The SDK defaults come from the parameter, which buildManagerMap fills
     * with the field.
     */
    public final BooleanCriterion createUserMetrics(SdkConfig defaults) {
        boolean enabled = features.isReportDataEnabled() && defaults.isBestUserTechno() && safeModeState.equals(SafeModeState.DISABLED);
        return new BooleanCriterion(enabled);
    }

    /**
     * Falls back to disabled with zero maximum and no list when the questionnaire section is
     * missing, besides the usual null and safe-mode cases. Otherwise it is enabled only with
     * reporting on, the manager permitted and at least one questionnaire present. The maximum is
     * copied into every built ItemGroup.
     */
    public final EventQuestionnaireConfig createEventQuestionnaire(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {

        if(serverConfiguration == null || serverConfiguration.getConfiguration().getEventQuestionnaires() == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new EventQuestionnaireConfig(false, 0, null );
        }

        boolean enabled = (features.isReportDataEnabled() && permissions.isAllowedManagerName("event_questionnaire_manager") && serverConfiguration.getConfiguration().getEventQuestionnaires().getEventQuestionnaires().size() > 0);
        int maxSurvey = serverConfiguration.getConfiguration().getEventQuestionnaires().getMaximumSurvey();

        return new EventQuestionnaireConfig(enabled, maxSurvey, toQuestionnaires(serverConfiguration.getConfiguration().getEventQuestionnaires().getEventQuestionnaires(), maxSurvey));
    }

    /**
     * Returns an empty list when reporting is off. The enabled flag computed by the caller is
     * already false in that case, so the two agree.
     */
    public ArrayList toQuestionnaires(ArrayList<EventQuestionnaire> questionnaires, int maxSurvey) {
        ArrayList<ItemGroup> list = new ArrayList<>(questionnaires.size());
        if(features.isReportDataEnabled()) {
            for (EventQuestionnaire q : questionnaires) {
                list.add(new ItemGroup(
                        q.getIdentifier(),
                        q.getSurveyId(),
                        q.getRedisplayDelay(),
                        q.getValidityDuration(),
                        maxSurvey,
                        toTriggers(q.getEventQuestionnaireTriggers())
                ));
            }
        }

        return list;
    }

    /**
     * Builds one trigger object per recognised type, in server order. Triggers with a null type,
     * or a type matching none of the three cases, add nothing, so the result can be shorter than
     * the input.
     */
    public final ArrayList toTriggers(ArrayList<EventQuestionnaireTrigger> triggers) {
        ArrayList<Object> list = new ArrayList<>(triggers.size());

        for (EventQuestionnaireTrigger t : triggers) {
            if (t.getType() == null) {
                continue;
            }

            // Parameters are looked up by their type string, so a trigger's parameter list acts as
            // a key-value set.
            Map<String, NamedValue> properties = toParameterMap(t.getEventQuestionnaireTriggerParameters());

            switch (t.getType()) {
                case "application_usage_duration":
                    // A missing application_name leaves an empty name rather than null.
                    String appName = "";
                    if (properties.containsKey("application_name")) {
                        appName = properties.get("application_name").getValue();
                    }

                    boolean useHistory = false;

                    if (properties.containsKey("use_history_data")) {
                        // Only the value 1 enables history: "1" gives true, while "0" or "2" give
                        // false. A non-numeric value throws NumberFormatException, which is not
                        // caught here and leaves the whole merge.
                        int v = Integer.parseInt(properties.get("use_history_data").getValue());
                        useHistory = (v == 1);
                    }

                    int minimumDuration = 0;

                    if (properties.containsKey("minimum_application_usage_time")) {
                        // A missing key keeps the minimum at 0; a non-numeric value throws as
                        // above.
                        minimumDuration = Integer.parseInt(properties.get("minimum_application_usage_time").getValue());
                    }

                    list.add(new UsageDurationTrigger(appName, useHistory, minimumDuration));
                    break;

                // Mirrors the usage-duration case but reads minimum_application_usage_launches and
                // builds a ServiceKey.
                case "application_usage_launches":
                    String appLaunchName = "";
                    if (properties.containsKey("application_name")) {
                        appLaunchName = properties.get("application_name").getValue();
                    }

                    boolean useLaunchHistory = false;

                    if (properties.containsKey("use_history_data")) {
                        int v = Integer.parseInt(properties.get("use_history_data").getValue());
                        useLaunchHistory = (v == 1);
                    }

                    int minimumLaunchExpected = 0;

                    if (properties.containsKey("minimum_application_usage_launches")) {
                        minimumLaunchExpected = Integer.parseInt(properties.get("minimum_application_usage_launches").getValue());
                    }

                    list.add(new ServiceKey(appLaunchName, useLaunchHistory, minimumLaunchExpected));

                    break;

                case "date_time":

                    Date value = null;

                    if (properties.containsKey("date_time")) {
                        String dateTime = properties.get("date_time").getValue();
                        // The pattern is year-month-day, a literal T, then hours and minutes. It
                        // is read in the default locale and default time zone, and parsing starts
                        // at the beginning of the text, so trailing text such as seconds is
                        // ignored.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                        try {
                            value = format.parse(dateTime);
                        } catch (ParseException e) {
                            // an unparsable date leaves the trigger without a date
                        }
                    }

                    // A date_time trigger is added even when the date is missing or unparsable,
                    // carrying a null date.
                    list.add(new TimestampItem(value));
                    break;
            }
        }

        return list;
    }

    /**
     * Keys by parameter type and wraps the raw string value. Entries with a null type are skipped,
     * and for duplicate types the last one wins.
     */
    public final Map<String, NamedValue> toParameterMap(ArrayList<EventQuestionnaireTriggerParameter> parameters) {
        Map<String, NamedValue> map = new HashMap<>(parameters.size());

        for (EventQuestionnaireTriggerParameter p : parameters) {
            if (p.getType() == null) {
                continue;
            }

            map.put(p.getType(), new NamedValue(p.getValue()));
        }

        return map;
    }

    /**
     * Besides the usual null and safe-mode checks, it falls back when the server has no
     * application statistics section. The enabled flag needs both the report-data setting and the
     * manager permission.
     */
    public final DataCollectionConfig createApplicationStatistics(ServerConfiguration configuration) {
        if(configuration == null || configuration.getConfiguration().getApplicationStatistics() == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new DataCollectionConfig();
        }
        boolean enable = features.isReportDataEnabled() && permissions.isAllowedManagerName("applications_statistics_manager");

        // These defaults remain in effect when the server sends no parameters or services block.
        int timeout = 3600;
        int conditions = 0;
        ArrayList<String> parameters = new ArrayList<>();
        int volumeOthers = 0;
        int usageOthers = 0;
        int throughputOthers = 0;
        boolean volumeEnable = false;
        boolean usageEnable = false;
        boolean throughputEnable = false;
        int campaignId = configuration.getConfiguration().getCampaignid();

        ApplicationStatistics applicationStatistics = configuration.getConfiguration().getApplicationStatistics();
        // Assumes getSlm() is non-null whenever the application statistics section exists.
        ApplicationStatisticsParameters applicationStatisticsParameters = applicationStatistics.getSlm().getApplicationStatisticsParameters();
        if(applicationStatisticsParameters != null) {
            timeout = applicationStatisticsParameters.getInterval();
            conditions = applicationStatisticsParameters.getMonitoringConditions();
            // Regexes are collected in server order.
            for ( ApplicationStatisticsRegex applicationStatisticsRegex : applicationStatisticsParameters.getApplicationStatisticsRegex()) {
                parameters.add(applicationStatisticsRegex.getRegex());
            }
        }

        ApplicationStatisticsServices applicationStatisticsServices = applicationStatistics.getSlm().getApplicationStatisticsServices();
        // Each service counts as enabled only when its block is present, and its "others" value is
        // read only from that block. For example, a volume block with others 5 and no other blocks
        // gives volume enabled with 5, and usage and throughput disabled with 0.
        if(applicationStatisticsServices != null){
            volumeEnable = applicationStatisticsServices.getApplicationStatisticsVolume() != null;
            volumeOthers = applicationStatisticsServices.getApplicationStatisticsVolume() != null ? applicationStatisticsServices.getApplicationStatisticsVolume().getOthers() : 0;
            usageEnable = applicationStatisticsServices.getApplicationStatisticsUsage() != null;
            usageOthers = applicationStatisticsServices.getApplicationStatisticsUsage() != null ? applicationStatisticsServices.getApplicationStatisticsUsage().getOthers() : 0;
            throughputEnable = applicationStatisticsServices.getApplicationStatisticsThroughput() != null;
            throughputOthers = applicationStatisticsServices.getApplicationStatisticsThroughput() != null ? applicationStatisticsServices.getApplicationStatisticsThroughput().getOthers() : 0;
        }
        // The monitoring conditions value is passed through DataCollectionConfig.isValidMode
        // rather than stored raw.
        return new DataCollectionConfig(enable, timeout, DataCollectionConfig.isValidMode(conditions), volumeOthers , usageOthers, throughputOthers, volumeEnable, usageEnable, throughputEnable, parameters, campaignId);
    }

    /**
     * Active needs a positive comlink interval, the report-data and messages settings, and the
     * comlink_manager permission. For example, interval 0 keeps it inactive even with messages
     * enabled. The condition flag depends only on the messages setting, and the interval is passed
     * unchanged.
     */
    public final RoamingConfig createComlinkConfig(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        if(serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new RoamingConfig(false, false, 0, false, RoamingMode.OFF);
        }

        boolean isActive = (serverConfiguration.getConfiguration().getComlink().getInterval() > 0
                && features.isReportDataEnabled()
                && features.isMessagesEnabled()
                && permissions.isAllowedManagerName("comlink_manager"));

        boolean conditionEnable = features.isMessagesEnabled();

        return new RoamingConfig(isActive, conditionEnable, serverConfiguration.getConfiguration().getComlink().getInterval(), features.isWiFiModeEnabled(),
                features.isReportDataEnabledInRoaming() ? serverConfiguration.getConfiguration().getDataCollect().getRoamingMode() : RoamingMode.OFF);
    }

    /**
     * Not stored in the manager map; buildConfiguration passes it directly into the execution
     * config.
     */
    public final StatusResult createSmsEnrichment() {
        if(serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new StatusResult();
        }
        return new StatusResult(serverConfiguration.getConfiguration().getSmsEnrichment().isEnable(),
                serverConfiguration.getConfiguration().getSmsEnrichment().getGateway());

    }

    public final AlwaysAllowedPolicy createAlertingConfig() {
        return new AlwaysAllowedPolicy();
    }

    /**
     * Falls back when the boot section or its location block is missing. Even the fallback carries
     * the real passive-mode flag from the permissions.
     */
    public final GpsState createBootConfig(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        if(serverConfiguration == null || serverConfiguration.getConfiguration().getBoot() == null || serverConfiguration.getConfiguration().getBoot().getLocation() == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new GpsState(false, -1, permissions.isPassiveMode(), new GpsConfiguration());
        }
        boolean enable = serverConfiguration.getConfiguration().getBoot() != null &&
                            features.isLocationEnabled() &&
                            features.isReportDataEnabled() &&
                            permissions.isAllowedManagerName("boot_manager");
        // The interval and GPS settings come from the boot location block; GpsConfigResolver
        // combines that block's GPS data with the user settings and server configuration.
        return new GpsState(enable,
                serverConfiguration.getConfiguration().getBoot().getLocation().getInterval(),
                permissions.isPassiveMode(),
                GpsConfigResolver.resolveGpsConfiguration(features, serverConfiguration, serverConfiguration.getConfiguration().getBoot().getLocation().getGps()));
    }

    public final ConstantCondition createDeviceInformation() {
        return new ConstantCondition();
    }

    /**
     * Active needs the report-data setting, the server's netstat SLM switch and the
     * network_connectivity_manager permission. The GPS configuration is built even when inactive.
     */
    public final NetstatConfig createNetstatConfig(ServerConfiguration serverConfiguration) {
        if(serverConfiguration == null || serverConfiguration.getConfiguration().getNetstat() == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new NetstatConfig(false, -1, new GpsConfiguration());
        }
        boolean isActive = (features.isReportDataEnabled()) && (serverConfiguration.getConfiguration().getNetstat().getSlm().isEnable()) && (permissions.isAllowedManagerName("network_connectivity_manager"));
        int campaignId = serverConfiguration.getConfiguration().getCampaignid();
        GpsConfiguration gpsConfig = StepConfigFactory.createGpsConfiguration(features, serverConfiguration, serverConfiguration.getConfiguration().getNetstat().getSlm().getGps());
        return new NetstatConfig(isActive,
                campaignId,
                gpsConfig);
    }

    /**
     * Unlike most builders, the report-data setting here decides whether anything is read from the
     * server at all. Without it the default HandsFreeConfig is returned, not a disabled one built
     * from server values.
     */
    public HandsFreeConfig createHandsFree(ServerConfiguration serverConfiguration) {
        if (features.isReportDataEnabled() && serverConfiguration != null && serverConfiguration.getConfiguration().getHandsFree() != null && safeModeState.equals(SafeModeState.DISABLED)) {
            // Assumes the hands-free section always has an SLM block with parameters.
            HandsFreeParams params = serverConfiguration.getConfiguration().getHandsFree().getSlm().getHandsFreeParams();
            return new HandsFreeConfig(true, false, params.getInterval(), params.getTechnodetail(), params.getUsageDuration());
        }
        return new HandsFreeConfig();
    }

    /**
     * Falls back when the server has no PDP section. Otherwise it is active with reporting on, the
     * PDP SLM switch set and the data_connection permission, with GPS settings from the PDP SLM
     * block.
     */
    public final GpsCriteria createDataConnection(ServerConfiguration serverConfiguration) {
        if(serverConfiguration == null || serverConfiguration.getConfiguration().getPdp() == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return new GpsCriteria();
        }
        boolean isActive = features.isReportDataEnabled() && serverConfiguration.getConfiguration().getPdp().getSlm().isEnable() && permissions.isAllowedManagerName("data_connection");
        GpsConfiguration gpsConfig = StepConfigFactory.createGpsConfiguration(features, serverConfiguration, serverConfiguration.getConfiguration().getPdp().getSlm().getGps());
        return new GpsCriteria(isActive, gpsConfig);
    }

    /**
     * Enabled with reporting on and the debug_manager permission. The interval is fixed at 14400,
     * while log level and log URL come from the server.
     */
    public final UrlEndpointConfig createDebugConfig(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        if(serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {
            return  new UrlEndpointConfig();
        }
        boolean enabled = features.isReportDataEnabled() && permissions.isAllowedManagerName("debug_manager");
        return new UrlEndpointConfig(enabled,
                14400,
                serverConfiguration.getConfiguration().getLoglevel(),
                serverConfiguration.getConfiguration().getLogurl());
    }

    /**
     * With a server configuration it returns the server interval, whatever the settings. Without
     * one it returns 3600 when reporting is on and update_configuration_manager is not permitted,
     * and -1 otherwise. For example, reporting on with the manager permitted gives -1.
     */
    public int getUpdateInterval(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        if(serverConfiguration != null) {
            return serverConfiguration.getConfiguration().getInterval();
        } else {
            if(features.isReportDataEnabled() && !permissions.isAllowedManagerName("update_configuration_manager")) {
                return 3600;
            } else {
                return -1;
            }
        }
    }

    /**
     * Has no safe-mode check, so the update configuration is built from server data even while
     * safe mode is active.
     */
    public final ClientConfig createUpdateConfig(SdkConfig defaults, SettingsManager features, ServerConfiguration serverConfiguration) {
        if(serverConfiguration != null) {
            boolean reportData = features.isReportDataEnabled();
            int interval = serverConfiguration.getConfiguration().getInterval();
            String dqaType = serverConfiguration.getConfiguration().getDqatype() != null ? serverConfiguration.getConfiguration().getDqatype() : defaults.getFolder();
            URL portalUrl = serverConfiguration.getConfiguration().getPortalurl() != null ? serverConfiguration.getConfiguration().getPortalurl() : defaults.getBaseUrl();
            // Sorts the model's transition list in place as a side effect; see toTransitionList.
            List<CountedList> list  = toTransitionList(serverConfiguration.getConfiguration().getTransitions());
            long version = serverConfiguration.getConfiguration().getVersion();
            int campaignId = serverConfiguration.getConfiguration().getCampaignid();
            boolean activeLicense = serverConfiguration.getConfiguration().getLicense().isLicenseActive();
            int logLevel = serverConfiguration.getConfiguration().getLoglevel();
            boolean forceHttpForConfiguration = serverConfiguration.getConfiguration().isConfurlforcehttp();

            RoamingMode roamingMode = RoamingMode.OFF;
            if(features.isReportDataEnabledInRoaming()) {
                roamingMode = serverConfiguration.getConfiguration().getDataCollect().getRoamingMode();
            }
            int groupId = serverConfiguration.getConfiguration().getGroupId();

            // The last argument always comes from the SDK defaults, in both branches.
            return new ClientConfig(reportData,
                    interval,
                    dqaType,
                    portalUrl,
                    list,
                    version,
                    campaignId,
                    logLevel,
                    activeLicense,
                    forceHttpForConfiguration,
                    features.isWiFiModeEnabled(),
                    getClusterStatus(),
                    roamingMode,
                    groupId,
                    defaults.getConfigurationVersion());
        } else {
            boolean reportData = features.isReportDataEnabled();
            // The fallback uses interval 3600, log level 5, MASTER cluster status, group 0,
            // version and campaign -1, and no transitions. The portal URL comes from
            // urls.getServer() when set, else from the defaults base URL.
            return new ClientConfig(reportData,
                    3600,
                    defaults.getFolder(),
                    (urls.getServer() != null) ? urls.getServer() : defaults.getBaseUrl(),
                    new ArrayList<CountedList>(),
                    -1L,
                    -1,
                    5,
                    false,
                    false,
                    features.isWiFiModeEnabled(),
                    ClusterStatus.MASTER,
                    RoamingMode.OFF,
                    0,
                    defaults.getConfigurationVersion());
        }
    }

    /**
     * Collections.sort reorders the model's own list, so Transition must be Comparable. The
     * returned configs follow that sorted order, and repeated calls give the same order.
     */
    public static List<CountedList> toTransitionList(Transitions transitions) {
        Collections.sort(transitions.getTransitionsList());
        List<CountedList> list = new ArrayList<>(transitions.getTransitionsList().size());
        for (Transition t : transitions.getTransitionsList()) {
            list.add(toTransitionConfig(t));
        }
        return list;
    }

    public static CountedList toTransitionConfig(Transition trans) {
        return new CountedList(trans.getId(), toFilters(trans.getTransitionFilters()));
    }

    /**
     * Null filters are dropped, so the result can be shorter than the input. Each filter's type,
     * values, operator and reverse flag are copied into a FilterRule.
     */
    public static List toFilters(List<TransitionFilter> filters) {
        List<FilterRule> list = new ArrayList<>(filters.size());

        for (TransitionFilter f : filters) {
            if (f != null) {
                list.add(new FilterRule(f.getType(), f.getValues(), f.getOperator(), f.isReverseFilter()));
            }
        }

        return list;
    }

    /**
     * Yields three results. With no configuration or safe mode active, it is disabled with
     * interval 900 and -1 limits. With a configuration but the enable check failing, it is
     * disabled with every value -1. Otherwise it uses the server's spooler interval and limits.
     * Every branch takes the group id from the field.
     */
    public final SpoolerSettings createSpoolerConfig(ServerConfiguration serverConfiguration, SettingsManager features, ServiceModeFilter permissions) {
        if(serverConfiguration == null || !safeModeState.equals(SafeModeState.DISABLED)) {

            // Passing null gives the default KPI thresholds of 100000 and 30.
            return new SpoolerSettings(false,
                    900,
                    -1,
                    -1,
                    -1,
                    createKpiConfig(null, features),
                    new GeocodingConfiguration(),
                    RoamingMode.OFF,
                    getGroupId4());
        } else {
            int interval = -1;
            int expirationTime = -1;
            int relativeSize = -1;
            int absoluteSize = -1;

            boolean isEnable = features.isReportDataEnabled() && permissions.isAllowedManagerName("debug_manager");
            if(!isEnable) {
                return new SpoolerSettings(false,
                        interval,
                        expirationTime,
                        relativeSize,
                        absoluteSize,
                        createKpiConfig(null, features),
                        new GeocodingConfiguration(),
                        RoamingMode.OFF,
                        getGroupId4());
            }
            expirationTime = serverConfiguration.getConfiguration().getSpoolerLimit().getExpirationtime();
            relativeSize = serverConfiguration.getConfiguration().getSpoolerLimit().getMaxsizerelative();
            absoluteSize = serverConfiguration.getConfiguration().getSpoolerLimit().getMaxsizeabsolute();
            interval = serverConfiguration.getConfiguration().getSpooler().getInterval();

            RoamingMode roamingMode = RoamingMode.OFF;
            if(features.isReportDataEnabledInRoaming()) {
                roamingMode = serverConfiguration.getConfiguration().getDataCollect().getRoamingMode();
            }

            // The KPI and geocoding configs are built from the same configuration, and
            // createGeocodingConfig builds a KPI config again internally to read its active flag.
            StatusTuple kpi = createKpiConfig(serverConfiguration, features);
            GeocodingConfiguration geocoding = createGeocodingConfig(serverConfiguration, features);

            return new SpoolerSettings(isEnable,
                                                interval,
                                                expirationTime,
                                                absoluteSize,
                                                relativeSize,
                                                kpi,
                                                geocoding,
                                                roamingMode,
                                                getGroupId4());
        }
    }

    /**
     * Has no safe-mode check of its own; the shown caller reaches it only on the enabled spooler
     * path. Assumes the GPS section is non-null whenever a configuration is given.
     */
    public final GeocodingConfiguration createGeocodingConfig(ServerConfiguration conf, SettingsManager features) {
        if(conf == null || conf.getConfiguration().getGps().getGeocoding() == null) {
            return new GeocodingConfiguration();
        } else {
            GeocodingConfiguration geocoding;

            // Geocoding is enabled only when the server enables it and device location is allowed.
            boolean isEnable = conf.getConfiguration().getGps().getGeocoding().isEnable() && features.isLocationEnabled();
            int timeout = conf.getConfiguration().getGps().getGeocoding().getTimeout();
            boolean isKPIEnable = createKpiConfig(conf, features).isActive();
            // Reuses the spooler interval rather than a geocoding-specific one.
            int interval = conf.getConfiguration().getSpooler().getInterval();
            RoamingMode roamingMode = RoamingMode.OFF;

            if(features.isReportDataEnabledInRoaming()) {
                roamingMode = conf.getConfiguration().getDataCollect().getRoamingMode();
            }

            geocoding = new GeocodingConfiguration(isEnable,
                    timeout,
                    isKPIEnable,
                    interval,
                    roamingMode);
            return geocoding;
        }
    }

    /**
     * The first value is the user's WiFi-only setting in both branches. Without a configuration
     * the size and time thresholds default to 100000 and 30.
     */
    public final StatusTuple createKpiConfig(ServerConfiguration configuration, SettingsManager features) {
        if(configuration == null) {
            return new StatusTuple(features.isWiFiModeEnabled(), 100000, 30);
        } else {
            return new StatusTuple(features.isWiFiModeEnabled(),
                    configuration.getConfiguration().getKpinotificationsize(),
                    configuration.getConfiguration().getKpinotificationtime());
        }
    }

    /**
     * Shared by createUpdateConfig and buildConfiguration, so both report the same cluster status.
     */
    public final ClusterStatus getClusterStatus() {
        if(serverConfiguration !=null) {
            return serverConfiguration.getConfiguration().getClusterStatus();
        } else {
            //Default value
            return ClusterStatus.MASTER;
        }
    }

    /**
     * Takes HTTP encryption from the argument and KPI compression from the field; buildManagerMap
     * passes the field, so both come from one SdkConfig.
     */
    public final FlagPair createAgentSettings(SdkConfig defaults){
        return new FlagPair(defaults.isHttpEncryption(), this.defaults.isKpiCompression());
    }

    /**
     * Enabled only when the server sends an informations section. Then it carries the DQA id from
     * urls and the server's information list; otherwise it carries an empty id and list.
     */
    public final InformationConfig createInformation(ServerConfiguration serverConfiguration) {
        InformationConfig informationConfig;
        if(serverConfiguration != null) {
            Informations informations = serverConfiguration.getConfiguration().getInformations();
            if(informations != null) {
                informationConfig = new InformationConfig(true, urls.getDqaId(), informations.getInformation());
            } else {
                informationConfig = new InformationConfig(false, "", new ArrayList<>());
            }
        }else {
            informationConfig = new InformationConfig(false, "", new ArrayList<>());
        }
        return informationConfig;
    }

    /**
     * False without a server configuration. buildManagerMap uses it, together with the
     * license-check override, to decide license gating, and it is also the first value of the
     * execution config.
     */
    public final boolean isLicenseActive4() {
        return (serverConfiguration != null) && (serverConfiguration.getConfiguration().getLicense().isLicenseActive());
    }

    /**
     * Returns null without a server configuration, unlike createPortalConfig, which falls back to
     * other URLs.
     */
    public final URL getPortalUrl() {
        if(serverConfiguration == null) {
            return null;
        } else {
            return serverConfiguration.getConfiguration().getPortalurl();
        }
    }

    /**
     * Returns 0 without a server configuration, the same group fallback used by
     * createUpdateConfig.
     */
    public int getGroupId4() {
        if(serverConfiguration == null) {
            return 0;
        } else {
            return serverConfiguration.getConfiguration().getGroupId();
        }
    }

    /**
     * Returns -1 without a server configuration.
     */
    public final int getCampaignId() {
        if(serverConfiguration == null) {
            return -1;
        } else {
            return serverConfiguration.getConfiguration().getCampaignid();
        }
    }

    /**
     * Returns -1 without a server configuration, matching the fallback version in
     * createUpdateConfig.
     */
    public final long getVersion4() {
        if(serverConfiguration == null) {
            return -1;
        } else {
            return serverConfiguration.getConfiguration().getVersion();
        }
    }

    /**
     * Reports INACTIVE without a server configuration, matching createAgentInfo's fallback.
     */
    public final EQLicenseStateIdle getLicenseState() {
        if(serverConfiguration == null) {
            return EQLicenseStateIdle.INACTIVE;
        } else {
            return serverConfiguration.getConfiguration().getLicenseStateIdle();
        }
    }

    /**
     * The log URL prefers the plugin's URL, then the server's log URL, else stays null. The portal
     * URL prefers the server's, then urls.getServer(), then the defaults base URL. For example,
     * with no plugin and a server configuration lacking a portal URL but with urls.getServer()
     * set, the result pairs that server URL with the server's log URL.
     */
    public final UrlPair createPortalConfig(ConfigurationPlugin plugin) {
        URL pluginLogUrl = plugin == null ? null : plugin.getLogsURL();
        URL logUrl = null;
        if(pluginLogUrl != null) {
            logUrl = pluginLogUrl;
        } else if(serverConfiguration != null) {
            logUrl = serverConfiguration.getConfiguration().getLogurl();
        }
        if(serverConfiguration != null && serverConfiguration.getConfiguration().getPortalurl() != null) {
            return new UrlPair(serverConfiguration.getConfiguration().getPortalurl(), logUrl);
        } else if(urls.getServer() != null){
            return new UrlPair(urls.getServer(), logUrl);
        } else {
            return new UrlPair(defaults.getBaseUrl(), logUrl);
        }
    }

    /**
     * Arguments are evaluated left to right, so buildManagerMap runs after the license and version
     * getters. Each call builds a fresh manager map. The top-level update interval comes from
     * getUpdateInterval, whose fallback without a server configuration differs from the 3600
     * default used inside createUpdateConfig.
     */
    public ExecutionConfig buildConfiguration() {
        return new ExecutionConfig(isLicenseActive4(),
                getLicenseState(),
                getVersion4(),
                getCampaignId(),
                getUpdateInterval(serverConfiguration, features, permissions),
                createPortalConfig(configurationPlugin),
                createGpsConfiguration(),
                createSmsEnrichment(),
                buildManagerMap(),
                getPortalUrl(),
                getClusterStatus(),
                getGroupId4());
    }
}
