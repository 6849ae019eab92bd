/*
 * Holds the configuration of a UDP shooter measurement step and reads most settings from a string
 * parameter map, falling back to fixed defaults when a key is missing or not a number. The
 * constructor derives the test mode from the "test" parameter and builds the URL strings once. The
 * getters then expose port, socket count, timeout, volume, interference thresholds and Wi-Fi
 * channels. getStepExecutor combines this config with a new Wi-Fi access point scanner and a KPI
 * post-processor engine to create the executor. Equality and hashing use the URL strings, the
 * parameter map, the module and the portal URL.
 */
package com.v3d.equalcore.internal.configuration.model.scenario.step;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.NetworkScanSource;
import com.v3d.equalcore.ScanResultConverter;
import com.v3d.equalcore.SlotHolder;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickShooterUDPStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.shooter.MScoreStepConfigParser;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.provider.impl.wifi.WiFiChannels;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.internal.scenario.step.shooter.ShooterUDPStepExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ShooterUDPStepConfig extends BaseStepConfig implements EQOnClickShooterUDPStepDetail {

    /**
     * Kept as given; urlStrings is derived from it once in the constructor, and equals and
     * hashCode compare those strings rather than these objects.
     */
    @NonNull
    public final List<URL> urls;
    @NonNull
    public final List<String> urlStrings;
    /**
     * Raw key/value settings; every parsing getter reads and parses this map again on each call,
     * so a change to the same map object shows up in later results.
     */
    @NonNull
    public final HashMap<String, String> parameters;
    @Nullable
    public final Integer mscoreModule;
    @Nullable
    public final URL portalUrl;
    /**
     * 2 means download and 1 means upload; it stays 0 when "test" is missing or holds any other
     * value, and isDownload treats 0 the same as upload.
     */
    public int testMode;
    public int campaignId;
    public final MScoreStepConfigParser mscoreParser;

    public ShooterUDPStepConfig(final boolean byPassForeground, final boolean wiFiModeEnabled, @NonNull final List<StepTriggerConfig> triggers,
                                @NonNull final List<StepFilterConfig> filters,
                                @NonNull final GpsConfiguration gpsConfiguration, @NonNull final List<URL> urls,
                                @NonNull final HashMap<String, String> parameters, @Nullable Integer mscoreModule,
                                @Nullable URL portalUrl, @NonNull RoamingMode roamingMode, int campaignId) {

        super(byPassForeground, wiFiModeEnabled, triggers, filters, gpsConfiguration, roamingMode);
        this.urls = urls;
        this.parameters = parameters;

        /**
         * UDP Shooter Download test
         */
        String udpIdTest = parameters.get("test");
        // Matching ignores case, so "UDPDL" also selects download; a null value skips both
        // branches.
        if (udpIdTest != null && udpIdTest.equalsIgnoreCase("udpdl")) {
            // DOWNLOAD test mode
            testMode = 2;
        }
        /**
         * UDP Shooter Upload test
         */
        else if (udpIdTest != null && udpIdTest.equalsIgnoreCase("udpul")) {
            // UPLOAD test mode
            testMode = 1;
        }

        this.mscoreModule = mscoreModule;
        this.portalUrl = portalUrl;
        // Must run after this.urls is assigned, because toUrlStrings sizes its list from the field
        // rather than from its argument.
        this.urlStrings = toUrlStrings(urls);

        this.campaignId = campaignId;

        this.mscoreParser = new MScoreStepConfigParser();
    }

    public int getCampaignId () {
        return this.campaignId;
    }

    /**
     * This getter and the three below share one pattern: RSSI thresholds default to -70 and SINR
     * thresholds to 15 when the key is absent or not an integer, so "abc" here yields -70.
     */
    public int getCarrierInterferenceRSSI24GHzThreshold() {
        String rawValue = parameters.get("ci_rssi_24ghz_threshold");
        return parseIntOrDefault(rawValue, -70);
    }

    public int getCarrierInterferenceRSSI5GHzThreshold() {
        String rawValue = parameters.get("ci_rssi_5ghz_threshold");
        return parseIntOrDefault(rawValue, -70);
    }

    public int getCarrierInterferenceSINR24GHzThreshold() {
        String rawValue = parameters.get("ci_sinr_24ghz_threshold");
        return parseIntOrDefault(rawValue, 15);
    }

    public int getCarrierInterferenceSINR5GHzThreshold() {
        String rawValue = parameters.get("ci_sinr_5ghz_threshold");
        return parseIntOrDefault(rawValue, 15);
    }

    @NonNull
    public EQDirection getDirection() {
        // Any mode other than download, including the unset 0, maps to OUTGOING.
        return isDownload() ? EQDirection.INCOMING :
                EQDirection.OUTGOING;
    }

    @NonNull
    private List<String> toUrlStrings(@NonNull final List<URL> urls) {
        final List<String> urlStrings = new ArrayList<>(this.urls.size());
        for (URL url : urls) {
            urlStrings.add(url.toExternalForm());
        }
        return urlStrings;
    }

    @NonNull
    public String getKeyUdpShooterTestName() {
        // Also returns "udpul" for the unset mode, so the result can differ from the raw "test"
        // parameter.
        return isDownload() ? "udpdl" :
                "udpul";
    }

    @Nullable
    public Integer getMscoreModule() {
        return mscoreModule;
    }

    @NonNull
    @Override
    public HashMap<String, String> getParameters() {
        return parameters;
    }

    @Override
    public int getPort() {
        String rawValue = parameters.get("port");
        return parseIntOrDefault(rawValue, 8080);
    }

    @Nullable
    public URL getPortalUrl() {
        return portalUrl;
    }

    @Override
    public EQService getService() {
        return EQService.UDP_SHOOTER;
    }

    @Override
    public int getSocketsNumber() {
        final String rawValue = parameters.get("nbsocket");
        return parseIntOrDefault(rawValue, 1);
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions options, @NonNull PermissionChecker permissionChecker,
                                              @NonNull KpiAnonymousFilter anonymousFilter, @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> kpiEnrichmentPlugins,
                                              @NonNull Looper handlerLooper) {
        // The WifiManager is taken from the application context rather than from the context
        // passed in.
        WifiManager wiFiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiAccessPointScanner accessPointScanner =  new WifiAccessPointScanner(context, NetworkScanSource.getInstance(), new ScanResultConverter(), wiFiManager);
        // A new scanner and a new post-processor engine are built on each call, so each executor
        // gets its own instances.
        KpiPostProcessorEngine postProcessorEngine = new KpiPostProcessorEngine(new SlotHolder().getSlotK(), context, anonymousFilter, managerRegistry);

        return new ShooterUDPStepExecutor(context, this, options, managerRegistry, kpiProviderHost, anonymousFilter, kpiEnrichmentPlugins, handlerLooper, accessPointScanner, postProcessorEngine);
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public int getTimeoutInMilliseconds() {
        final String rawTimeout = parameters.get("timeout");
        // The default of 180000 ms is three minutes; a non-numeric value also falls back to it.
        return parseIntOrDefault(rawTimeout, 180000);
    }

    @Override
    public int getType() {
        final String rawValue = parameters.get("da_service");
        return parseIntOrDefault(rawValue, 1);
    }

    @NonNull
    @Override
    public List<URL> getUrls() {
        return urls;
    }

    @Override
    public long getVolumeInBytes() {
        final String rawVolume = parameters.get("volume");
        // Parsed as a long so that volumes above Integer.MAX_VALUE fit; the default is 1000000000
        // bytes.
        return parseLongOrDefault(rawVolume, 1000000000L);
    }

    @NonNull
    public Set<Integer> getWifiChannels() {
        final String rawChannels = parameters.get("wifichannels");

        // An absent or empty value returns the shared WiFiChannels.channels5GhzAll set directly.
        if (rawChannels == null || rawChannels.isEmpty()) {
            return WiFiChannels.channels5GhzAll;
        }

        return parseWifiChannels(rawChannels);
    }

    @NonNull
    private Set<Integer> parseWifiChannels(final String rawChannels) {

        // TreeSet keeps the channels sorted and drops duplicates, so "44,36,44" yields {36, 44}.
        final Set<Integer> channels = new TreeSet<>();

        try {
            // The value is URL-decoded before splitting, so a percent-encoded comma also works as
            // a separator; a malformed escape throws IllegalArgumentException, which the catch
            // handles.
            final String decodedString = URLDecoder.decode(rawChannels, "UTF-8");
            String[] splitChannels = decodedString.split(",");

            for (String channelStr : splitChannels) {
                // A bad token throws NumberFormatException, a subclass of
                // IllegalArgumentException, and this ends the loop; channels parsed before it stay
                // in the set, so "36, 40,x" yields {36, 40}.
                int channel = Integer.parseInt(channelStr.trim());
                channels.add(channel);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            EQLog.e("V3D-EQ-CONFIG", e.getMessage());
        }

        return channels;
    }

    @Override
    public boolean isDownload() {
        return testMode == 2;
    }

    private long parseLongOrDefault(final String rawLong, long defaultValue) {
        try {
            return Long.parseLong(rawLong);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A null input also returns the default, because Integer.parseInt(null) throws
     * NumberFormatException, which the catch handles.
     */
    private int parseIntOrDefault(final String rawInt, int defaultValue) {
        try {
            return Integer.parseInt(rawInt);
        } catch (Exception e) {
            return defaultValue;
        }

    }

    private boolean parseBooleanOrDefault(final String rawValue, final boolean defaultValue) {
        try {
            return Boolean.parseBoolean(rawValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean shouldStartScan() {
        String wifiScanToken = parameters.get("wifiscan");
        // True for "true" in any letter case or for exactly "yes"; null or any other value gives
        // false.
        return parseBooleanOrDefault(wifiScanToken, false) || "yes".equals(wifiScanToken);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (o == null || getClass() != o.getClass()) return false;
        final ShooterUDPStepConfig that = (ShooterUDPStepConfig) o;
        // testMode, campaignId and the base-class settings are not compared, so two configs that
        // differ only in those count as equal.
        if (!this.urlStrings.equals(that.urlStrings)) return false;
        if (!this.parameters.equals(that.parameters)) return false;
        if (this.mscoreModule != null ? !this.mscoreModule.equals(that.mscoreModule) : that.mscoreModule != null) return false;
        // Two null portal URLs are equal and a single null is unequal; otherwise the text forms
        // are compared, which avoids URL.equals and its possible host-name resolution.
        return this.portalUrl == null || that.portalUrl == null ? this.portalUrl == that.portalUrl : this.portalUrl.toExternalForm().equals(that.portalUrl.toExternalForm());
    }

    @Override
    public int hashCode() {
        int hashCode;

        hashCode = this.urlStrings.hashCode();
        // Uses the same four fields as equals, so equal objects get equal hash codes.
        hashCode = 31 * hashCode + this.parameters.hashCode();
        hashCode = 31 * hashCode + (this.mscoreModule != null ? this.mscoreModule.hashCode() : 0);
        hashCode = 31 * hashCode + (this.portalUrl != null ? portalUrl.toExternalForm().hashCode() : 0);
        return hashCode;
    }
}
