/*
 * Turns server-side scenario step definitions into typed StepConfig objects and attaches GPS,
 * trigger, filter, Wi-Fi and roaming settings to each. createStepConfigs loops over the steps and
 * calls createStepConfig, which picks a builder by the step's runtime type. Each builder gets its
 * GPS settings from buildGpsConfig, which combines the stored device state and server
 * configuration with the step's own GPS block. Helper builders turn bearer URL lists and parameter
 * lists into maps and lists. A step that throws is left out of the result. copyWithIndex and
 * normalizeEvent are separate helpers.
 */
package unnamed;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.QuestionConfig;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.CoverageStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.FtpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterUDPStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VoiceStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.configuration.server.model.Parameter;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.steps.Coveragetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptesturl;
import com.v3d.equalcore.internal.configuration.server.model.steps.MscoreServer;
import com.v3d.equalcore.internal.configuration.server.model.steps.Mscoretest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Pause;
import com.v3d.equalcore.internal.configuration.server.model.steps.Pingtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ScoringTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ShooterUdpTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Step;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtesturl;
import com.v3d.equalcore.internal.configuration.server.model.steps.Videotest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Voicetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Webtest;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class StepConfigFactory {
    /**
     * Only buildGpsConfig reads this field. createStepConfig and the voice and MScore builders use
     * the configuration passed in as an argument instead.
     */
    protected final ServerConfiguration serverConfiguration;
    /**
     * buildGpsConfig checks the location flag here. The Wi-Fi flag comes from the settings given
     * to createStepConfigs.
     */
    protected final SettingsManager deviceState;

    public StepConfigFactory(ServerConfiguration server, SettingsManager device) {
        serverConfiguration = server;
        deviceState = device;
    }

    /**
     * Produce a GpsConfig from a device state, a server configuration and a step gps configuration
     *
     * @param p                  The device state
     * @param serverConfiguration the serverConfiguration configuration
     * @param g                  the gps config to check
     * @return the gps configuration to use
     */
    public static GpsConfiguration createGpsConfiguration(SettingsManager p, ServerConfiguration serverConfiguration, com.v3d.equalcore.internal.configuration.server.model.Gps g) {
        // check if the server GPS configuration is enabled and the given one is not disabled
        if (serverConfiguration == null || !serverConfiguration.getConfiguration().getGps().isEnable() || (g != null && !g.isEnable()))
            return new GpsConfiguration(2, -1, -1, -1, -1, false);

        // check if the phone location is enabled
        if (!p.isLocationEnabled())
            return new GpsConfiguration(3, -1, -1, -1, -1, false);

        // get the global GPS configuration
        com.v3d.equalcore.internal.configuration.server.model.Gps configGPS = serverConfiguration.getConfiguration().getGps();

        // use SSM configuration if available, otherwise the global one, and use global ActivityRecognition
        GpsConfiguration gpsConfig = new GpsConfiguration(
                1,
                g != null ? g.getSearchtime() : configGPS.getSearchtime(),
                g != null ? g.getAccuracy() : configGPS.getAccuracy(),
                g != null ? g.getMode() : configGPS.getMode(),
                g != null ? g.getLocationtype() : configGPS.getLocationtype(),
                configGPS.getLocationActivityType() != null && configGPS.getLocationActivityType().isEnable()
        );

        // Three outcomes. A null server configuration, disabled global GPS or a disabled step
        // block gives first argument 2 with every other value -1 or false. Location off gives 3.
        // Otherwise it gives 1. The step block wins as a whole rather than field by field: if g is
        // non-null, all four of its values are used, even where the global block differs. Only the
        // activity flag always comes from the global block.
        return gpsConfig;
    }

    /**
     * Convert an event to the one to use
     *
     * @param originEvent the original event
     * @return the converted event
     */
    public static EQKpiEvents normalizeEvent(EQKpiEvents originEvent) {
        // RSSI changed events are converted to radio updated events
        if (originEvent == EQKpiEvents.RADIO_RSSI_CHANGED) {
            // Every other value, null included, falls through and is returned unchanged.
            return EQKpiEvents.RADIO_UPDATED;
        }

        // Nothing to do
        return originEvent;
    }

    /**
     * Produce a GpsConfig from the device state, the server configuration and a step gps configuration
     *
     * @param g the gps config to check
     * @return the gps configuration to have
     */
    public GpsConfiguration buildGpsConfig(com.v3d.equalcore.internal.configuration.server.model.Gps g) {
        // Delegates to the static builder with this instance's deviceState and serverConfiguration
        // fields.
        return createGpsConfiguration(deviceState, serverConfiguration, g);
    }

    /**
     * Return a copy of a exiting condition with a new index
     */
    public Condition copyWithIndex(Condition oldCondition, int position) {
        // Copy the filters
        HashMap newFilters = new HashMap<>();
        // Each key must be an Integer and each value a QuestionConfig, or the casts below throw
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) oldCondition.getParams().entrySet()) {
            // New lists and new AnswerConfig objects mean that changing the copy's items leaves
            // the original condition's items untouched.
            ArrayList newItems = new ArrayList<>();
            for (AnswerConfig record : (ArrayList<AnswerConfig>) ((QuestionConfig) entry.getValue()).getItems()) {
                newItems.add(
                        new AnswerConfig(
                                record.getCode(),
                                record.getLabel(),
                                record.isActive(),
                                record.getLevel(),
                                record.getStrength(),
                                record.getTag()
                        )
                );
            }
            // The key is kept and the question is rebuilt with the same id and name around the
            // copied items.
            newFilters.put(
                    (Integer) entry.getKey(),
                    new QuestionConfig(
                            ((QuestionConfig) entry.getValue()).getId(),
                            ((QuestionConfig) entry.getValue()).getName(),
                            newItems
                    )
            );
        }
        //Create a copy of the condition with new index and cloned params.
        Condition condition = new Condition(
                oldCondition.getId(),
                oldCondition.getKey(),
                oldCondition.getLabel(),
                oldCondition.getPriority(),
                oldCondition.getWeight(),
                position,
                newFilters
        );
        // Only the sixth constructor argument changes to position. All other condition fields come
        // from the old condition.
        return condition;
    }

    /**
     * Chooses a builder by step type. Pause ignores triggers, filters, GPS and Wi-Fi. Coverage
     * takes everything except the Wi-Fi flag.
     */
    public final StepConfig createStepConfig(ServerConfiguration serverConfiguration, com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Step s, List triggers, List filters, boolean originProvider, boolean wifiEnable, RoamingMode roamingMode) throws MalformedURLException {
        if (s instanceof Coveragetest) {
            return new CoverageStepConfig(s.isUseractivity(), triggers, filters, buildGpsConfig(globalGps), roamingMode);
        } else if (s instanceof Ftptest) {
            return createFtpStepConfig(globalGps, (Ftptest) s, triggers, filters, wifiEnable, roamingMode);
        } else if (s instanceof Throughputtest) {
            return createHttpStepConfig(globalGps, (Throughputtest) s, triggers, filters, wifiEnable, roamingMode);
        } else if (s instanceof Pause) {
            return createPauseStepConfig((Pause) s, roamingMode);
        } else if (s instanceof Pingtest) {
            return createPingStepConfig(globalGps, (Pingtest) s, triggers, filters, wifiEnable, roamingMode);
        } else if (s instanceof Videotest) {
            return createVideoStepConfig(globalGps, (Videotest) s, triggers, filters, originProvider, wifiEnable, roamingMode);
        } else if (s instanceof Voicetest) {
            return createVoiceStepConfig(globalGps, (Voicetest) s, triggers, filters, serverConfiguration, wifiEnable, roamingMode);
        } else if (s instanceof Webtest) {
            return createWebStepConfig(globalGps, (Webtest) s, triggers, filters, wifiEnable, roamingMode);
        } else {
            //get portal url
            URL portal = serverConfiguration.getConfiguration().getPortalurl();
            // The portal URL is read before these type checks, so an unknown step also reads it. A
            // failure in that configuration chain surfaces before the unknown-step exception.
            if (s instanceof ShooterUdpTest) {
                return createShooterUdpStepConfig(globalGps, (ShooterUdpTest) s, triggers, filters, serverConfiguration, wifiEnable, portal, roamingMode);
            } else if (s instanceof Mscoretest) {
                return createMscoreStepConfig(globalGps, (Mscoretest) s, triggers, filters, serverConfiguration, wifiEnable, portal, roamingMode);
            } else if (s instanceof ScoringTest) {
                return createScoringStepConfig(globalGps, (ScoringTest) s, triggers, filters, serverConfiguration, wifiEnable, portal, roamingMode);
            }

            // createStepConfigs catches this exception and leaves the step out.
            throw new RuntimeException("Try to add an unknown steps to the SSM scripts (" + s + ")");
        }
    }

    public final FtpStepConfig createFtpStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Ftptest ftptest, List triggers, List filters, boolean wifiEnable, RoamingMode roamingMode) {
        // The direction comes from the first URL entry only. An empty list throws
        // IndexOutOfBoundsException.
        return new FtpStepConfig(
                ftptest.isUseractivity(),
                wifiEnable,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                ((Ftptesturl) ftptest.getFtptesturl().get(0)).getDirection(),
                true,
                buildFtpDetailMap(ftptest.getFtptesturl()),
                roamingMode);
    }

    public final HttpStepConfig createHttpStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Throughputtest throughputtest, List triggers, List filters, boolean wifiEnable, RoamingMode roamingMode) {
        // This mirrors the FTP builder: the first entry's direction, and one detail per bearer.
        return new HttpStepConfig(throughputtest.isUseractivity(),
                wifiEnable,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                ((Throughputtesturl) throughputtest.getThroughputtesturl().get(0)).getDirection(),
                true,
                buildHttpDetailMap(throughputtest.getThroughputtesturl()),
                roamingMode);
    }

    public final PauseStepConfig createPauseStepConfig(Pause pause, RoamingMode roamingMode) {
        // Only the period and roaming mode are used.
        return new PauseStepConfig(pause.getPeriod(), roamingMode);
    }

    public final PingStepConfig createPingStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Pingtest pingtest, List triggers, List filters, boolean wifiEnable, RoamingMode roamingMode) {
        // The URL and timeout come directly from the step.
        return new PingStepConfig(
                pingtest.isUseractivity(),
                wifiEnable,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                pingtest.getUrl(),
                pingtest.getTimeout(),
                roamingMode);
    }

    public ScoringStepConfig createScoringStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps g, ScoringTest sc, List triggers, List filters, ServerConfiguration serverConfiguration, boolean origin, URL portal, RoamingMode roamingMode) throws MalformedURLException {
        // Build the matching MScore servers
        List<URL> mscoreServers = buildMscoreUrls(sc.getMscoreServers().getServers());
        //get the module
        Integer module = sc.getModule();

        // The Wi-Fi flag arrives as origin and takes the same position that other builders give
        // wifiEnable. The campaign id comes from the configuration passed in. A bad server URL
        // throws MalformedURLException before construction.
        ScoringStepConfig mScoreStepConfig = new ScoringStepConfig(
                sc.isUseractivity(),
                origin,
                triggers,
                filters,
                buildGpsConfig(g),
                mscoreServers,
                buildParameterMap(sc.getParameter()),

                module,
                portal,
                roamingMode,
                serverConfiguration.getConfiguration().getCampaignid()
        );
        return mScoreStepConfig;
    }

    public ShooterStepConfig createMscoreStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps g, Mscoretest mt, List triggers, List filters, ServerConfiguration serverConfiguration, boolean origin, URL portal, RoamingMode roamingMode) throws MalformedURLException {
        // Build the matching MScore servers
        List<URL> mscoreServers = buildMscoreUrls(mt.getMscoreServers().getServers());
        //get the module
        Integer module = mt.getModule();

        // This matches the scoring builder but produces a ShooterStepConfig.
        ShooterStepConfig mScoreStepConfig = new ShooterStepConfig(
                mt.isUseractivity(),
                origin,
                triggers,
                filters,
                buildGpsConfig(g),
                mscoreServers,
                buildParameterMap(mt.getParameter()),
                module,
                portal,
                roamingMode,
                serverConfiguration.getConfiguration().getCampaignid()
        );
        return mScoreStepConfig;
    }

    public ShooterUDPStepConfig createShooterUdpStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps g, ShooterUdpTest sut, List triggers, List filters, ServerConfiguration serverConfiguration, boolean origin, URL portal, RoamingMode roamingMode) throws MalformedURLException {
        // Build the matching MScore servers
        List<URL> mscoreServers = buildMscoreUrls(sut.getMscoreServers().getServers());
        //get the module
        Integer module = sut.getModule();

        // The UDP variant builds its parameters through buildShooterParameterMap. That method's
        // body is identical to buildParameterMap.
        ShooterUDPStepConfig shooterUDPStepConfig = new ShooterUDPStepConfig(
                sut.isUseractivity(),
                origin,
                triggers,
                filters,
                buildGpsConfig(g),
                mscoreServers,
                buildShooterParameterMap(sut.getParameter()),
                module,
                portal,
                roamingMode,
                serverConfiguration.getConfiguration().getCampaignid()
        );
        return shooterUDPStepConfig;
    }

    public final VideoStepConfig createVideoStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Videotest videotest, List triggers, List filters, boolean originProvider, boolean wifiEnabled, RoamingMode roamingMode) {
        // The provider number is used as an ordinal into the enum's values. For example, 0 selects
        // the first constant. An out-of-range value throws ArrayIndexOutOfBoundsException, and
        // createStepConfigs then drops the step.
        return new VideoStepConfig(videotest.isUseractivity(),
                wifiEnabled,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                EQOnClickVideoStepDetail.EQVideoProvider.values()[videotest.getProvider()],
                videotest.getVideoid(),
                videotest.getTimeout(),
                originProvider,
                roamingMode
        );
    }

    public final VoiceStepConfig createVoiceStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Voicetest voicetest, List triggers, List filters, ServerConfiguration serverConfiguration, boolean wifiEnable, RoamingMode roamingMode) {
        // Voice configuration can be null
        if (serverConfiguration.getConfiguration().getVoice() == null)
            return new VoiceStepConfig(voicetest.isUseractivity(),
                    wifiEnable,
                    triggers,
                    filters,
                    new GpsConfiguration(2, -1, -1, -1, -1, false),
                    false,
                    "",
                    -1,
                    -1,
                    roamingMode);

        //get VOCAL extra time
        int extraTime = serverConfiguration.getConfiguration().getVoice().getSlmVoice().getVoiceparams().getStatusCalculation().getRadioextratime();
        // With voice settings present, GPS is built normally. The enabled flag comes from the
        // server's voice settings, while the phone number and timeout come from the step. When the
        // voice settings are null, the branch above ignores the step's number and uses the same
        // disabled GPS values as createGpsConfiguration.
        return new VoiceStepConfig(voicetest.isUseractivity(),
                wifiEnable,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                serverConfiguration.getConfiguration().getVoice().getSlmVoice().isEnable(),
                voicetest.getPhonenumber(),
                voicetest.getTimeout(),
                extraTime,
                roamingMode
        );
    }

    public final WebStepConfig createWebStepConfig(com.v3d.equalcore.internal.configuration.server.model.Gps globalGps, Webtest webtest, List triggers, List filters, boolean wifiEnable, RoamingMode roamingMode) {
        // The URL and timeout come directly from the step.
        return new WebStepConfig(
                webtest.isUseractivity(),
                wifiEnable,
                triggers,
                filters,
                buildGpsConfig(globalGps),
                webtest.getUrl(),
                webtest.getTimeout(),
                roamingMode);
    }

    /**
     * The Wi-Fi flag and the roaming mode are read again for each step, inside the try. If the
     * roaming lookup fails, every step fails and the result is an empty list. Kept steps stay in
     * input order. For example, if the second of three steps is of an unknown type, the result
     * holds two configs.
     */
    public ArrayList<StepConfig> createStepConfigs(ServerConfiguration serverConfiguration, SettingsManager settings, com.v3d.equalcore.internal.configuration.server.model.Gps g, ArrayList<Step> steps, List triggers, List filters, boolean originProvider) {
        ArrayList<StepConfig> stepConfigs = new ArrayList<StepConfig>();
        for (Step step : steps) {
            try {
                stepConfigs.add(
                        createStepConfig(
                                serverConfiguration,
                                g,
                                step,
                                triggers,
                                filters,
                                originProvider,
                                settings.isWiFiModeEnabled(),
                                serverConfiguration.getConfiguration().getDataCollect().getRoamingMode()));
            } catch (Exception e) {
                // Silent catch just ignore buggy step
            }
        }
        return stepConfigs;
    }

    /**
     * Produce a map of FTP details by bearer
     */
    public final HashMap buildFtpDetailMap(List<Ftptesturl> ftpTestUrls) {
        // The map is keyed by bearer. If two entries share a bearer, the later one overwrites the
        // earlier one. An empty list gives an empty map.
        HashMap map = new HashMap<>();
        for (Ftptesturl ftpTestUrl : ftpTestUrls) {
            map.put(ftpTestUrl.getBearer(), new FtpStepDetailConfig(ftpTestUrl));
        }
        return map;
    }

    public final HashMap buildHttpDetailMap(List<Throughputtesturl> throughputUrl) {
        // Same bearer keying as the FTP map: a later duplicate wins.
        HashMap map = new HashMap<>();
        for (Throughputtesturl ftpTestUrl : throughputUrl) {
            map.put(ftpTestUrl.getBearer(), new HttpStepDetailConfig(ftpTestUrl));
        }
        return map;
    }

    /**
     * Produce a List of MScore server URLs
     */
    public final List<URL> buildMscoreUrls(List<MscoreServer> mscoreServerList) throws MalformedURLException {
        List<URL> mScoreServers = new ArrayList<URL>();
        //loop on server url in the configuration
        for (MscoreServer server : mscoreServerList) {
            // Check if we need to add http or not
            if (!server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("http://") && !server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("https://")) {
                mScoreServers.add(new URL("http://" + server.getUrl()));
            } else {
                mScoreServers.add(new URL(server.getUrl()));
            }
        }
        return mScoreServers;
    }

    public final HashMap<String, String> buildParameterMap(List<Parameter> parameterList) {
        //Hashmap to store the parameter.
        HashMap<String, String> map = new HashMap<String, String>();
        // If a key is repeated, the later value replaces the earlier one.
        for (Parameter parameter : parameterList) {
            map.put(parameter.getKey(), parameter.getValue());
        }
        return map;
    }

    public final HashMap<String, String> buildShooterParameterMap(List<Parameter> parameterList) {
        //Hashmap to store the parameter.
        HashMap<String, String> map = new HashMap<String, String>();
        // Same keying rule as buildParameterMap: the last duplicate wins.
        for (Parameter parameter : parameterList) {
            map.put(parameter.getKey(), parameter.getValue());
        }
        return map;
    }

}
