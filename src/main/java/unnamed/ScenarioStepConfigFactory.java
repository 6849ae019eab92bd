/*
 * Converts server-side scenario steps into runtime step configurations. createStepConfigs walks
 * the steps, reads the wifi and roaming modes for each, and calls createStepConfig, which picks
 * one create method by the step's type. Every create method copies the step's own fields and adds
 * a GPS configuration from buildGpsConfiguration, which resolves the step's GPS settings against
 * the settings manager and server configuration held since construction. Server-based steps also
 * get their server addresses turned into URLs, their parameters into a map, the portal URL and the
 * campaign id; copyWithCount is a separate helper that deep-copies a condition.
 */
package unnamed;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.QuestionConfig;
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns server-side scenario steps into runtime step configs, resolving GPS settings from the
 * device state and server configuration.
 */
public abstract class ScenarioStepConfigFactory {

	/**
	 * Consulted only through buildGpsConfiguration, for the location state; createStepConfigs
	 * reads the wifi mode from its own packageState argument, which need not be this instance.
	 */
	public final SettingsManager deviceState;
	/**
	 * GPS resolution always uses this field, even though createStepConfig and the create methods
	 * take a serverConfiguration parameter of their own that shadows it for the portal URL, voice
	 * settings and campaign id.
	 */
	public final ServerConfiguration serverConfiguration;

	public ScenarioStepConfigFactory(ServerConfiguration serverConfiguration, SettingsManager packageState) {
		this.serverConfiguration = serverConfiguration;
		this.deviceState = packageState;
	}
	
	/** Returns the GPS configuration resolved for the given step GPS settings. */
	public final GpsConfiguration buildGpsConfiguration(Gps gps) {
		// Passes the stored settings and configuration, so a null gps means the step defers to the
		// global GPS settings.
		return resolveGpsConfiguration(deviceState, serverConfiguration, gps);
	}
	
	/** Returns a copy of the condition, with copied parameter groups and items, using the given count. */
	public Condition copyWithCount(Condition condition, int param) {
		// Keys are kept while every group and item is rebuilt, so changes to the copy's groups or
		// item lists never reach the original's; the values read from each item are passed on as
		// they are.
		HashMap<Integer, QuestionConfig> copyParam = new HashMap<>();
		// The params are cast without a check, so they must be a map from Integer to
		// QuestionConfig; a null map throws NullPointerException here.
		for (Map.Entry<Integer, QuestionConfig> integerNamedItemGroupEntry : ((Map<Integer, QuestionConfig>) condition.getParams()).entrySet()) {
			ArrayList<AnswerConfig> copyItems = new ArrayList<>();
			for (AnswerConfig identityRecord : integerNamedItemGroupEntry.getValue().getItems()) {
				AnswerConfig itemCopy = new AnswerConfig(
						identityRecord.getCode(),
						identityRecord.getLabel(),
						identityRecord.isActive(),
						identityRecord.getLevel(),
						identityRecord.getStrength(),
						identityRecord.getTag()
				);
				copyItems.add(itemCopy);
			}
			QuestionConfig namedItemGroup = new QuestionConfig(
					integerNamedItemGroupEntry.getValue().getId(),
					integerNamedItemGroupEntry.getValue().getName(),
					copyItems
			);
			copyParam.put(integerNamedItemGroupEntry.getKey(), namedItemGroup);
		}
		
		// Everything but the sixth argument comes from the original, and the given param takes its
		// place. For example a condition with groups {1: two items} copied with 5 gives the same
		// id, key, label, priority and weight, the value 5, and {1: a new group with two new
		// items}.
		Condition copy = new Condition(
				condition.getId(),
				condition.getKey(),
				condition.getLabel(),
				condition.getPriority(),
				condition.getWeight(),
				param,
				copyParam
		);
		
		return copy;
	}
	
	/** Creates the step config matching the type of the given step. */
	public final StepConfig createStepConfig(ServerConfiguration serverConfiguration, Gps gps, Step step, List targets, List conditions, boolean cellTopEnabled, boolean wiFiMode, RoamingMode roamingMode) throws MalformedURLException {
		// Checks run in a fixed order and the first matching type wins; an unmatched step throws,
		// which createStepConfigs catches to drop that step.
		if (step instanceof Coveragetest) {
			// Coverage steps take no wifi mode, unlike the other measurement steps.
			return new CoverageStepConfig(step.isUseractivity(), targets, conditions, this.buildGpsConfiguration(gps), roamingMode);
		}
		if (step instanceof Throughputtest) {
			// A Throughputtest becomes an HTTP step config.
			return this.createHttpStep(gps, (Throughputtest) step, targets, conditions, wiFiMode, roamingMode);
		}
		if (step instanceof Ftptest) {
			return this.createFtpStep(gps, (Ftptest) step, targets, conditions, wiFiMode, roamingMode);
		}
		if (step instanceof Pause) {
			// A pause carries only its period and the roaming mode; targets, conditions and GPS
			// are not passed.
			return this.createPauseStep((Pause) step, roamingMode);
		}
		if (step instanceof Pingtest) {
			return this.createPingStep(gps, (Pingtest) step, targets, conditions, wiFiMode, roamingMode);
		}
		if (step instanceof Videotest) {
			return this.createVideoStep(gps, (Videotest) step, targets, conditions, cellTopEnabled, wiFiMode, roamingMode);
		}
		if (step instanceof Voicetest) {
			return this.createVoiceStep(gps, (Voicetest) step, targets, conditions, serverConfiguration, wiFiMode, roamingMode);
		}
		if (step instanceof Webtest) {
			return this.createWebStep(gps, (Webtest) step, targets, conditions, wiFiMode, roamingMode);
		}
		// Read only for the server-based step types below; a configuration without a portal URL
		// may come back as null here.
		URL portalurl = serverConfiguration.getConfiguration().getPortalurl();
		if (step instanceof ShooterUdpTest) {
			return this.createShooterUdpStep(gps, (ShooterUdpTest) step, targets, conditions, serverConfiguration, wiFiMode, portalurl, roamingMode);
		}
		if (step instanceof Mscoretest) {
			return this.createShooterStep(gps, (Mscoretest) step, targets, conditions, serverConfiguration, wiFiMode, portalurl, roamingMode);
		}
		if (step instanceof ScoringTest) {
			return this.createScoringStep(gps, (ScoringTest) step, targets, conditions, serverConfiguration, wiFiMode, portalurl, roamingMode);
		}
		// The message embeds the step's toString; nothing else about the dropped step is kept.
		throw new RuntimeException("Try to add an unknown steps to the SSM scripts (" + step + ")");
	}
	
	/** Creates an FtpStepConfig from the given Ftptest. */
	public final FtpStepConfig createFtpStep(Gps gps, Ftptest step, List targets, List conditions, boolean wiFiMode, RoamingMode roamingMode) {
		
		// The direction is taken from the first URL only, so an empty URL list throws; details are
		// keyed by bearer and a later duplicate bearer replaces an earlier one.
		return new FtpStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets, conditions,
				this.buildGpsConfiguration(gps),
				step.getFtptesturl().get(0).getDirection(),
				true,
				this.buildFtpDetails(step.getFtptesturl()),
				roamingMode
		);
	}
	
	/** Creates an HttpStepConfig from the given Throughputtest. */
	public final HttpStepConfig createHttpStep(Gps gps, Throughputtest step, List targets, List conditions, boolean wiFiMode, RoamingMode roamingMode) {
		

		// Built like createFtpStep: the direction comes from the first throughput URL, so an empty
		// list throws IndexOutOfBoundsException, and the per-bearer details come from
		// buildHttpDetails.
		return new HttpStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				step.getThroughputtesturl().get(0).getDirection(),
				true,
				this.buildHttpDetails(step.getThroughputtesturl()),
				roamingMode
		
		);
	}
	
	/** Creates a PauseStepConfig from the given Pause. */
	public final PauseStepConfig createPauseStep(Pause step, RoamingMode roamingMode) {
		return new PauseStepConfig(step.getPeriod(), roamingMode);
	}
	
	/** Creates a PingStepConfig from the given Pingtest. */
	public final PingStepConfig createPingStep(Gps gps, Pingtest step, List targets, List conditions, boolean wiFiMode, RoamingMode roamingMode) {
		// The ping target and timeout come straight from the step.
		return new PingStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				step.getUrl(),
				step.getTimeout(),
				roamingMode
		);
	}
	
	
	public final ScoringStepConfig createScoringStep(Gps gps, ScoringTest step, List targets, List conditions, ServerConfiguration serverConfiguration, boolean wiFiMode, URL portalurl, RoamingMode roamingMode) throws MalformedURLException {
		// A malformed address throws MalformedURLException out of this method; when called through
		// createStepConfigs that drops the step.
		List<URL> mscoreServers = toUrls(step.getMscoreServers().getServers());
		Integer module = step.getModule();
		
		// Built with the full parameter map from toParameterMap, including any port key, and the
		// campaign id of the passed configuration.
		return new ScoringStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				mscoreServers,
				toParameterMap(step.getParameter()),
				module,
				portalurl,
				roamingMode,
				serverConfiguration.getConfiguration().getCampaignid()
		);
	}
	
	public final ShooterStepConfig createShooterStep(Gps gps, Mscoretest step, List targets, List conditions, ServerConfiguration serverConfiguration, boolean wiFiMode, URL portalurl, RoamingMode roamingMode) throws MalformedURLException {
		List<URL> mscoreServers = new ArrayList<>();
		
		// Same normalisation as toUrls, written inline: addresses keep their order, and a
		// malformed one throws MalformedURLException, which drops the step when called through
		// createStepConfigs.
		for (MscoreServer server : step.getMscoreServers().getServers()) {
			if (server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("http://")
					|| server.getUrl().toLowerCase(Locale.ENGLISH).startsWith("https://")) {
				mscoreServers.add(new URL(server.getUrl()));
			} else {
				mscoreServers.add(new URL("http://" + server.getUrl()));
			}
		}
		
		Integer module = step.getModule();
		
		// Unlike the UDP variant, this keeps the port key in the parameter map.
		return new ShooterStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				mscoreServers,
				toParameterMap(step.getParameter()),
				module,
				portalurl,
				roamingMode,
				serverConfiguration.getConfiguration().getCampaignid()
		);
	}
	
	/** Creates a ShooterUDPStepConfig from the given ShooterUdpTest. */
	public ShooterUDPStepConfig createShooterUdpStep(Gps gps, ShooterUdpTest step, List targets, List conditions, ServerConfiguration configuration, boolean wiFiMode, URL portalurl, RoamingMode roamingMode) throws MalformedURLException {
		List<URL> mscoreServers = toUrls(step.getMscoreServers().getServers());
		Integer module = step.getModule();
		
		// Parameters come from toUdpParameterMap, and the campaign id is read from the
		// configuration argument, not the field.
		return new ShooterUDPStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				mscoreServers,
				toUdpParameterMap(step.getParameter()),
				module,
				portalurl,
				roamingMode,
				configuration.getConfiguration().getCampaignid()
		);
	}
	
	/** Creates a VideoStepConfig from the given Videotest. */
	public final VideoStepConfig createVideoStep(Gps gps, Videotest step, List targets, List conditions, boolean cellTopEnabled, boolean wiFiMode, RoamingMode roamingMode) {
		// getProvider is used as an index into the provider enum's values, so 0 picks the first
		// constant; a value outside the range throws ArrayIndexOutOfBoundsException, dropping the
		// step when called through createStepConfigs.
		return new VideoStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				EQOnClickVideoStepDetail.EQVideoProvider.values()[step.getProvider()],
				step.getVideoid(),
				step.getTimeout(),
				cellTopEnabled,
				roamingMode
		);
	}
	
	/** Creates a VoiceStepConfig from the given Voicetest. */
	public final VoiceStepConfig createVoiceStep(Gps gps, Voicetest step, List targets, List conditions, ServerConfiguration serverConfiguration, boolean wiFiMode, RoamingMode roamingMode) {
		// Without voice settings the step gets GPS mode 2 with no parameters, voice disabled, an
		// empty number and -1 timing values.
		if (serverConfiguration.getConfiguration().getVoice() == null) {
			return new VoiceStepConfig(
					step.isUseractivity(),
					wiFiMode,
					targets,
					conditions,
					new GpsConfiguration(2, -1, -1, -1, -1, false),
					false,
					"",
					-1,
					-1,
					roamingMode
			);
		}
		
		// Once voice settings exist, every link of this chain must be present; a null slm voice,
		// voice params or status calculation throws NullPointerException, so createStepConfigs
		// drops the step.
		int radioextratime = serverConfiguration.getConfiguration().getVoice().getSlmVoice().getVoiceparams().getStatusCalculation().getRadioextratime();
		// The enable flag comes from the server voice settings, while the phone number and timeout
		// come from the step.
		return new VoiceStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				serverConfiguration.getConfiguration().getVoice().getSlmVoice().isEnable(),
				step.getPhonenumber(),
				step.getTimeout(),
				radioextratime,
				roamingMode
		);
	}
	
	/** Creates a WebStepConfig from the given Webtest. */
	public final WebStepConfig createWebStep(Gps gps, Webtest step, List targets, List conditions, boolean wiFiMode, RoamingMode roamingMode) {
		// The page URL and timeout come straight from the step.
		return new WebStepConfig(
				step.isUseractivity(),
				wiFiMode,
				targets,
				conditions,
				this.buildGpsConfiguration(gps),
				step.getUrl(),
				step.getTimeout(),
				roamingMode
		);
	}
	
	/** Creates step configs from the given steps, skipping steps that fail. */
	public ArrayList<StepConfig> createStepConfigs(ServerConfiguration serverConfiguration, SettingsManager packageState, Gps gps, ArrayList<Step> steps, List targets, List conditions, boolean cellTopEnabled) {
		// Successful configs keep the order of their steps.
		ArrayList<StepConfig> stepConfigs = new ArrayList<StepConfig>();
		// The wifi mode and roaming mode are read again for each step. Any exception drops only
		// that step, so the result can be shorter than the input, or empty.
		for (Step step : steps) {
			try {
				// Both modes are looked up before createStepConfig runs, so a configuration
				// without data-collect settings throws here for every step and the result is
				// empty.
				stepConfigs.add(this.createStepConfig(serverConfiguration, gps, step, targets, conditions, cellTopEnabled, packageState.isWiFiModeEnabled(), serverConfiguration.getConfiguration().getDataCollect().getRoamingMode()));
				continue;
			}
			catch (Exception e) {
				continue;
			}
		}
		// A new list is returned on each call; the input list is left as it was.
		return stepConfigs;
	}
	
	/** Maps the bearer of each FTP test URL to its {@link FtpStepDetailConfig}. */
	public final HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> buildFtpDetails(List<Ftptesturl> ftpsettings) {
		// A HashMap, so the order of the URL list is not kept.
		HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> data = new HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig>();
		// Later entries with the same bearer overwrite earlier ones.
		for (Ftptesturl ftptesturl : ftpsettings) {
			// Each detail object is built from the whole Ftptesturl entry, and a null bearer is
			// stored under the null key.
			data.put(ftptesturl.getBearer(), new FtpStepDetailConfig(ftptesturl));
		}
		return data;
	}
	
	/** Maps the bearer of each throughput test URL to its {@link HttpStepDetailConfig}. */
	public final HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> buildHttpDetails(List<Throughputtesturl> ftpsettings) {
		HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> data = new HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig>();
		// As with FTP, a later entry with the same bearer replaces an earlier one, and the list
		// order is not kept in the map.
		for (Throughputtesturl throughputsettings : ftpsettings) {
			data.put(throughputsettings.getBearer(), new HttpStepDetailConfig(throughputsettings));
		}
		return data;
	}
	
	/** Converts the server addresses to URLs, defaulting to http:// when no scheme is given. */
	public final List<URL> toUrls(List<MscoreServer> urls) throws MalformedURLException {
		// The result keeps the order of the input and has one URL per server.
		List<URL> dataUrls = new ArrayList<>();
		
		for (MscoreServer str : urls) {
			if (str.getUrl().toLowerCase(Locale.ENGLISH).startsWith("http://") || str.getUrl().toLowerCase(Locale.ENGLISH).startsWith("https://")) {
				dataUrls.add(new URL(str.getUrl()));
			} else {
				dataUrls.add(new URL("http://" + str.getUrl()));
			}
		}
		
		return dataUrls;
	}
	
	/** Converts the list of server configuration parameters to a map. */
	public final HashMap<String, String> toParameterMap(List<Parameter> params) {
		// Keys and values are copied as given, with no trimming or validation.
		HashMap<String, String> result = new HashMap<>();
		// Duplicate keys keep the last value.
		for (Parameter param : params) {
			result.put(param.getKey(), param.getValue());
		}
		return result;
	}
	
	/** Converts the list of server configuration parameters to a map without the port. */
	public final HashMap<String, String> toUdpParameterMap(List<Parameter> params) {
		HashMap<String, String> result = new HashMap<>();
		for (Parameter param : params) {
			// The "port" key is dropped from UDP parameters; the match is exact and
			// case-sensitive.
			if (param.getKey().equals("port"))
				continue;
			result.put(param.getKey(), param.getValue());
		}
		return result;
	}
	
	/**
	 * Returns mode 2 when GPS is disabled globally, for the step, or no server configuration
	 * exists; mode 3 when location is off on the device; otherwise mode 1 with the step GPS
	 * settings, falling back to the global ones.
	 */
	public static GpsConfiguration resolveGpsConfiguration(SettingsManager packageState, ServerConfiguration serverConfiguration, Gps stepGps) {
		// The order of the checks matters: a disabled GPS wins over location being off, so global
		// GPS on, step GPS off and location off gives mode 2, not 3. A null stepGps means the step
		// does not override the global settings.
		if (serverConfiguration == null ||
				!serverConfiguration.getConfiguration().getGps().isEnable() ||
				(stepGps != null && !stepGps.isEnable())) {
			// Both fallback modes fill the four numeric fields with -1 and the flag with false.
			return new GpsConfiguration(2, -1, -1, -1, -1, false);
		}
		if (!packageState.isLocationEnabled()) {
			return new GpsConfiguration(3, -1, -1, -1, -1, false);
		}
		Gps gps = serverConfiguration.getConfiguration().getGps();
		// The step's block replaces the global one as a whole, so its search time, accuracy, mode
		// and location type are all used even where the global values differ.
		if (stepGps != null) {
			gps = stepGps;
		}
		// The activity-type flag always comes from the global GPS settings, even when the step
		// supplies its own.
		return new GpsConfiguration(1,
				gps.getSearchtime(),
				gps.getAccuracy(),
				gps.getMode(),
				gps.getLocationtype(),
				serverConfiguration.getConfiguration().getGps().getLocationActivityType() != null
						&& serverConfiguration.getConfiguration().getGps().getLocationActivityType().isEnable());
	}
}
