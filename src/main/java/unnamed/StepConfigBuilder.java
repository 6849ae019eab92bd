/*
 * Converts server-script steps into StepConfig objects for a test scenario. createStepConfigs
 * walks a step list and calls createStepConfig for each step, which picks a typed factory by the
 * step's runtime class. Each factory copies the step's fields and the shared event lists into its
 * config type, and most of them build a GpsConfiguration through createGpsConfig. That GPS path
 * reads the configuration and deviceState fields given at construction, while the other server
 * values come from the configuration passed on each call. Helpers turn URL and parameter lists
 * into bearer-keyed maps, URL lists with a default scheme, and string maps.
 */
package unnamed;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.SettingsManager;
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
import com.v3d.equalcore.internal.configuration.server.model.Gps;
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
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class StepConfigBuilder {
    /**
     * Read only by createGpsConfig; the configuration parameters of the other methods are separate
     * values and need not be the same object.
     */
    public final ServerConfiguration configuration;
    /**
     * Asked whether location is enabled each time a GPS configuration is built.
     */
    public final SettingsManager deviceState;

    public StepConfigBuilder(ServerConfiguration configuration, SettingsManager deviceState) {
        this.configuration = configuration;
        this.deviceState = deviceState;
    }

    /**
     * Yields one of three GpsConfiguration shapes, told apart by the leading code. Code 1 carries
     * real search time, accuracy, mode and location type. Code 3 has -1 fields when GPS is on but
     * device location is off. Code 2 has -1 fields in every other case.
     */
    public static GpsConfiguration createGpsConfiguration(SettingsManager equalManager, ServerConfiguration configuration, Gps gpsScript) {
        // GPS must be on in the global section and not switched off by the script GPS; a null
        // script GPS counts as not disabling it. A non-null configuration must have a non-null GPS
        // section, or this line throws NullPointerException.
        if (configuration != null && configuration.getConfiguration().getGps().isEnable() && (gpsScript == null || gpsScript.isEnable())) {
            Gps ugpss;

            if (equalManager.isLocationEnabled()) {
                ugpss = gpsScript;
                // Script GPS settings override the global ones; without a script GPS, the global
                // section supplies every value.
                if (ugpss == null) {
                    ugpss = configuration.getConfiguration().getGps();
                }

                // The activity-type flag is always read from the global GPS section, even when the
                // script GPS supplied the other values, and it is false when that section has no
                // activity type.
                return new GpsConfiguration(1, ugpss.getSearchtime(), ugpss.getAccuracy(), ugpss.getMode(), ugpss.getLocationtype(),
                        configuration.getConfiguration().getGps().getLocationActivityType() != null && configuration.getConfiguration().getGps().getLocationActivityType().isEnable());

            } else {
                return new GpsConfiguration(3, -1L, -1, -1, -1, false);
            }
        }

        // Example: a null configuration, or a script GPS whose isEnable is false, lands here with
        // code 2.
        return new GpsConfiguration(2, -1L, -1, -1, -1, false);
    }

    /**
     * Get a normalized event, so that only one event triggers an update when the RSSI changes.
     * @param event the event
     * @return the EQKpiEvents
     */
    public static EQKpiEvents normalizeEvent(EQKpiEvents event) {
        // Every other event, including null, is returned unchanged.
        return event == EQKpiEvents.RADIO_RSSI_CHANGED ? EQKpiEvents.RADIO_UPDATED : event;
    }


    public final GpsConfiguration createGpsConfig(Gps script) {
        // Passes the fields, not a caller's configuration, so GPS decisions always follow the
        // configuration given at construction.
        return StepConfigBuilder.createGpsConfiguration(deviceState, configuration, script);
    }


    /**
     * Picks the factory by testing the step's class in a fixed order. A Voicetest is matched only
     * when voiceTestUplinkEnable is true; otherwise it falls through to the shooter checks and
     * ends in the RuntimeException below.
     */
    public final StepConfig createStepConfig(ServerConfiguration configuration, Gps sharedGps, Step scriptStep, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean forceVideoScellOff, boolean wifiEnable, boolean voiceTestUplinkEnable, RoamingMode roamingMode) throws MalformedURLException {

        if (scriptStep instanceof Coveragetest) {

            Coveragetest coveragetest = (Coveragetest) scriptStep;
            return new CoverageStepConfig(coveragetest.isUseractivity(), additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps), roamingMode);
        } else if (scriptStep instanceof Throughputtest) {

            Throughputtest throughputtest = (Throughputtest) scriptStep;

            return createHttpStepConfig(sharedGps, throughputtest, additionalStepEvents, additionalPauseEvents, wifiEnable, roamingMode);



        } else if (scriptStep instanceof Ftptest) {

            Ftptest ftptest = (Ftptest) scriptStep;

            return createFtpStepConfig(sharedGps, ftptest, additionalStepEvents, additionalPauseEvents, wifiEnable, roamingMode);


        } else if (scriptStep instanceof Pause) {

            Pause pause = (Pause) scriptStep;

            // Pause configs take only the period and the roaming mode; GPS, Wi-Fi and the event
            // lists are not used.
            return createPauseStepConfig(pause, roamingMode);

        } else if (scriptStep instanceof Pingtest) {

            Pingtest pingtest = (Pingtest) scriptStep;

            return createPingStepConfig(sharedGps, pingtest, additionalStepEvents, additionalPauseEvents, wifiEnable, roamingMode);

        } else if (scriptStep instanceof Videotest) {

            Videotest videotest = (Videotest) scriptStep;

            return createVideoStepConfig(sharedGps, videotest, additionalStepEvents, additionalPauseEvents, forceVideoScellOff, wifiEnable, roamingMode);

        } else if (scriptStep instanceof Voicetest && voiceTestUplinkEnable) {


            Voicetest voicetest = (Voicetest) scriptStep;

            return createVoiceStepConfig(sharedGps, voicetest, additionalStepEvents, additionalPauseEvents, configuration, wifiEnable, roamingMode);

        } else if (scriptStep instanceof Webtest) {
            Webtest webtest = (Webtest) scriptStep;
            return createWebStepConfig(sharedGps, webtest, additionalStepEvents, additionalPauseEvents, wifiEnable, roamingMode);

        } else {

            // Read before the remaining type checks, so even an unmatched step needs a non-null
            // configuration section to reach the exception below.
            URL portalURL = configuration.getConfiguration().getPortalurl();

            if (scriptStep instanceof Mscoretest) {

                Mscoretest mscoretest = (Mscoretest) scriptStep;

                return createShooterStepConfig(sharedGps, mscoretest, additionalStepEvents, additionalPauseEvents, configuration, wifiEnable,
                        portalURL, roamingMode);

            } else if (scriptStep instanceof ScoringTest) {


                ScoringTest scoringTest = (ScoringTest) scriptStep;

                return createScoringStepConfig(sharedGps, scoringTest, additionalStepEvents, additionalPauseEvents, configuration, wifiEnable,
                        portalURL, roamingMode);
            } else if (scriptStep instanceof ShooterUdpTest) {
                ShooterUdpTest shooterUdpTest = (ShooterUdpTest) scriptStep;
                return createShooterUdpStepConfig(sharedGps, shooterUdpTest, additionalStepEvents, additionalPauseEvents, configuration, wifiEnable,
                        portalURL, roamingMode);


            } else {
                // Any step type not listed above, or a Voicetest with the uplink flag off, fails
                // here; createStepConfigs catches this and skips the step.
                throw new RuntimeException("Try to add an unknown steps to the SSM scripts (" + scriptStep + ")");
            }

        }

    }

    public final FtpStepConfig createFtpStepConfig(Gps sharedGps, final Ftptest ftptest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean wifiEnable, RoamingMode roamingMode) {
        // Direction comes from the first URL entry only, so an empty URL list throws
        // IndexOutOfBoundsException; the per-bearer details still cover every entry.
        return new FtpStepConfig(ftptest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                ftptest.getFtptesturl().get(0).getDirection(), true, buildFtpDetails(ftptest.getFtptesturl()), roamingMode);
    }

    public final HttpStepConfig createHttpStepConfig(Gps sharedGps, final Throughputtest throughputtest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean wifiEnable, RoamingMode roamingMode) {
        // Same shape as the FTP factory: the first entry's direction, and a details map built from
        // all throughput URLs keyed by bearer.
        return new HttpStepConfig(throughputtest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                throughputtest.getThroughputtesturl().get(0).getDirection(), true, buildHttpDetails(throughputtest.getThroughputtesturl()), roamingMode);
    }

    public final PauseStepConfig createPauseStepConfig(Pause pause, RoamingMode roamingMode) {
        return new PauseStepConfig(pause.getPeriod(), roamingMode);
    }

    public final PingStepConfig createPingStepConfig(Gps sharedGps, final Pingtest pingtest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean wifiEnable, RoamingMode roamingMode) {
        return new PingStepConfig(pingtest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps), pingtest.getUrl(), pingtest.getTimeout(), roamingMode);
    }

    public final ScoringStepConfig createScoringStepConfig(Gps sharedGps, ScoringTest scoringTest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, ServerConfiguration configuration, boolean wifiEnable, URL portalURL, RoamingMode roamingMode) throws MalformedURLException {
        // Server URLs are built first, so a malformed address throws MalformedURLException before
        // the config is created.
        List<URL> url = buildMscoreUrls(scoringTest.getMscoreServers().getServers());
        Integer module = scoringTest.getModule();

        // The campaign id comes from the configuration argument, while the GPS part comes from the
        // builder's own configuration field.
        return new ScoringStepConfig(scoringTest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                url, buildParameterMap(scoringTest.getParameter()), module, portalURL, roamingMode, configuration.getConfiguration().getCampaignid());
    }

    public final ShooterStepConfig createShooterStepConfig(Gps sharedGps, Mscoretest mscoretest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, ServerConfiguration configuration, boolean wifiEnable, URL portalURL, RoamingMode roamingMode) throws MalformedURLException {
        // Built the same way as the scoring config, from the Mscoretest's servers, module and
        // parameters.
        List<URL> url = buildMscoreUrls(mscoretest.getMscoreServers().getServers());
        Integer module = mscoretest.getModule();
        return new ShooterStepConfig(mscoretest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                url, buildParameterMap(mscoretest.getParameter()), module, portalURL, roamingMode, configuration.getConfiguration().getCampaignid());
    }

    public final ShooterUDPStepConfig createShooterUdpStepConfig(Gps sharedGps, ShooterUdpTest shooterUdpTest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, ServerConfiguration configuration, boolean wifiEnable, URL portalURL, RoamingMode roamingMode) throws MalformedURLException {
        // Same assembly again for the UDP variant, from the ShooterUdpTest's servers, module and
        // parameters.
        List<URL> url = buildMscoreUrls(shooterUdpTest.getMscoreServers().getServers());
        Integer module = shooterUdpTest.getModule();
        return new ShooterUDPStepConfig(shooterUdpTest.isUseractivity(), wifiEnable, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                url, buildParameterMap(shooterUdpTest.getParameter()), module, portalURL, roamingMode, configuration.getConfiguration().getCampaignid());
    }

    public final VideoStepConfig createVideoStepConfig(Gps sharedGps, Videotest videotest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean forceVideoScellOff, boolean wifiActivity, RoamingMode roamingMode) {
        // The provider number indexes EQVideoProvider.values() by ordinal. Provider 0 selects the
        // first constant, and an out-of-range number throws ArrayIndexOutOfBoundsException.
        return new VideoStepConfig(videotest.isUseractivity(), wifiActivity, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                EQOnClickVideoStepDetail.EQVideoProvider.values()[videotest.getProvider()], videotest.getVideoid(), videotest.getTimeout(), forceVideoScellOff, roamingMode);
    }

    public final VoiceStepConfig createVoiceStepConfig(Gps sharedGps, Voicetest voicetest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, ServerConfiguration configuration, boolean wifiActivity, RoamingMode roamingMode) {

        if (configuration.getConfiguration().getVoice() == null) {
            // Without a voice section, the config gets the same code-2 GpsConfiguration with -1
            // fields, a false enable flag, a placeholder phone number, and -1 for timeout and
            // radio extra time. It ignores sharedGps and the voicetest's own number and timeout.
            return new VoiceStepConfig(voicetest.isUseractivity(), wifiActivity, additionalStepEvents, additionalPauseEvents, new GpsConfiguration(2, -1L, -1, -1, -1, false), false, "", -1, -1, roamingMode);

        }


        // Every link of this chain must be non-null, or the call throws NullPointerException. When
        // called from createStepConfigs, that exception is swallowed and the step is dropped.
        int radioExtraTime = configuration.getConfiguration().getVoice().getSlmVoice()
                .getVoiceparams().getStatusCalculation().getRadioextratime();
        return new VoiceStepConfig(voicetest.isUseractivity(), wifiActivity, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps),
                configuration.getConfiguration().getVoice().getSlmVoice().isEnable(),
                voicetest.getPhonenumber(), voicetest.getTimeout(), radioExtraTime, roamingMode);
    }

    public final WebStepConfig createWebStepConfig(Gps sharedGps, Webtest webtest, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean wifiActivity, RoamingMode roamingMode) {
        // Web and ping configs carry the same common fields plus the step's URL and timeout.
        return new WebStepConfig(webtest.isUseractivity(), wifiActivity, additionalStepEvents, additionalPauseEvents, createGpsConfig(sharedGps), webtest.getUrl(), webtest.getTimeout(), roamingMode);
    }


    public ArrayList<StepConfig> createStepConfigs(ServerConfiguration configuration, SettingsManager equalManager, Gps sharedGps, ArrayList<Step> scriptSteps, List<StepTriggerConfig> additionalStepEvents, List<StepFilterConfig> additionalPauseEvents, boolean forceVideoScellOff, boolean wifiActivity) {
        // The result keeps the input order but can be shorter than scriptSteps, since any step
        // whose creation throws is left out; an empty input gives an empty list.
        ArrayList<StepConfig> stepConfigs = new ArrayList<>();

        for (Step step : scriptSteps) {
            // Catching Exception covers unknown step types, malformed mscore URLs and empty URL
            // lists alike, and nothing is logged.
            try {
                // The Wi-Fi flag comes from wifiActivity, and voice steps are always built, as in
                // the other step builders. Roaming mode is re-read per step, so a null
                // configuration section drops every step.
                stepConfigs.add(createStepConfig(configuration, sharedGps, step, additionalStepEvents, additionalPauseEvents,

                        forceVideoScellOff, wifiActivity, true, configuration.getConfiguration().getDataCollect().getRoamingMode()));

            } catch (Exception ignored) {
                //do nothing
            }
        }

        return stepConfigs;
    }

    /**
     * One entry per bearer; when two URL entries share a bearer, the later one replaces the
     * earlier. Example: entries with bearers A, B, A leave two keys, with A mapped to the third
     * entry's details.
     */
    public final HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> buildFtpDetails(List<Ftptesturl> url) {
        HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> details = new HashMap<>();
        for (Ftptesturl scriptFtpDetail : url) {
            details.put(scriptFtpDetail.getBearer(), new FtpStepDetailConfig(scriptFtpDetail));
        }

        return details;
    }

    /**
     * Same bearer keying as buildFtpDetails, so duplicate bearers also keep the last entry.
     */
    public final HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> buildHttpDetails(List<Throughputtesturl> url) {
        HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> details = new HashMap<>();
        for (Throughputtesturl scriptHttpDetail : url) {
            details.put(scriptHttpDetail.getBearer(), new HttpStepDetailConfig(scriptHttpDetail));
        }

        return details;
    }

    /**
     * Keeps the server order. Each address is checked for an http or https prefix
     * case-insensitively using Locale.ENGLISH, so an uppercase HTTPS prefix is kept as given.
     */
    public final List<URL> buildMscoreUrls(List<MscoreServer> servers) throws MalformedURLException {
        List<URL> result = new ArrayList<>();
        for (MscoreServer server : servers) {
            if (server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("http://") || server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("https://")) {
                result.add(new URL(server.getUrl()));
            } else {
                result.add(new URL("http://" + server.getUrl()));
            }


        }
        return result;
    }

    /**
     * Later parameters with the same key overwrite earlier ones, so the map holds one value per
     * distinct key.
     */
    public final HashMap<String, String> buildParameterMap(List<Parameter> parameters) {
        HashMap<String, String> hashMap = new HashMap<>();

        for (Parameter parameter : parameters) {
            hashMap.put(parameter.getKey(), parameter.getValue());
        }
        return hashMap;
    }
}
