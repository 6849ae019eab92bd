/*
 * Holds the settings of one shooter measurement step: target URLs, a map of string parameters, an
 * optional module number, an optional portal URL and a campaign id. Typed getters parse one key
 * from the parameter map on each call and fall back to a fixed default, or to null, when the key
 * is missing or invalid; the service type and timeout come from "da_service" and "timeout". equals
 * and hashCode compare URL text, parameters, module and portal URL, and getStepExecutor passes
 * that hash to the best-server storage while assembling best-server selection, Wi-Fi scanning,
 * gateway KPI mapping and post-processing into a ShooterStepExecutor.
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
import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.BestServerDnsResolver;
import com.v3d.equalcore.BestServerSelector;
import com.v3d.equalcore.StoredBestServerListProvider;
import com.v3d.equalcore.BestServerStorage;
import com.v3d.equalcore.GatewayKpiMapper;
import com.v3d.equalcore.HostResolver;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.NetworkTypeClassifier;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.NetworkScanSource;
import com.v3d.equalcore.RequestFactory;
import com.v3d.equalcore.ScanResultConverter;
import com.v3d.equalcore.ServerSelector;
import com.v3d.equalcore.ShooterKpiPartFactory;
import com.v3d.equalcore.ShooterStepExecutor;
import com.v3d.equalcore.SlotHolder;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickShooterStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.shooter.MScoreStepConfigParser;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.provider.impl.wifi.WiFiChannels;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Step configuration for the shooter service.
 */
public class ShooterStepConfig extends BaseStepConfig implements EQOnClickShooterStepDetail {

    /**
     * getStepExecutor casts this list to ArrayList, so the list given to the constructor must be
     * one.
     */
    public final List<URL> urls;
    /**
     * Computed once from urls; the basis of equals and hashCode, so URLs match only by exact text
     * and position.
     */
    public final List<String> urlStrings;
    /**
     * Source of every typed getter; values stay strings and are parsed on each call.
     */
    public final HashMap<String, String> parameters;
    public final Integer mscoreModule;
    public final URL portalUrl;
    /**
     * Mutable and excluded from equals and hashCode, so configs differing only in campaign compare
     * equal.
     */
    public int campaignId;

    /**
     * Only getGatewayDataFetcherConfigurations uses this to read the decoded "cpelist" text.
     */
    public final MScoreStepConfigParser parser;

    /**
     * @param triggerFilters        start conditions
     * @param parameters            step parameters
     * @param portalUrl             portal URL, may be null
     * @param roamingConfiguration  roaming mode of the step
     * @param campaignId            ID of the campaign, if the step runs in the context of a campaign.
     */
    public ShooterStepConfig(boolean bypassUserActivity, boolean requiresWifi, @NonNull List<StepTriggerConfig> triggerFilters, @NonNull List<StepFilterConfig> executionFilters, @NonNull GpsConfiguration utrans,
                             @NonNull List<URL> urls, @NonNull HashMap<String, String> parameters, @Nullable Integer mscoreModule, @Nullable URL portalUrl, @NonNull RoamingMode roamingConfiguration, int campaignId) {
        super(bypassUserActivity, requiresWifi, triggerFilters, executionFilters, utrans, roamingConfiguration);
        this.urls = urls;
        this.parameters = parameters;
        this.mscoreModule = mscoreModule;
        this.portalUrl = portalUrl;
        // Has to follow the urls assignment, since toUrlStrings reads the urls field to size its
        // list.
        this.urlStrings = toUrlStrings(urls);
        this.campaignId = campaignId;

        parser = new MScoreStepConfigParser();
    }

    /**
     * Parse an integer from config, optional.
     *
     * @param value        value to parse
     * @param defaultValue value to use if parse failed
     * @return parsed value
     */
    private int parseIntOrDefault(String value, int defaultValue) {
        try {
            // Null, surrounding spaces, letters or a number outside int range all make
            // Integer.parseInt throw, so each returns defaultValue; "8080" gives 8080.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private long parseLongOrDefault(String value, long defaultValue) {
        // Same fallback rule as parseIntOrDefault but for long values.
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * One external-form string per URL, in list order, duplicates kept.
     */
    private List<String> toUrlStrings(List<URL> urlList) {
        List<String> result = new ArrayList<>(urls.size());
        for (URL url : urlList) {
            result.add(url.toExternalForm());
        }
        return result;
    }

    /**
     * Decodes the value, splits on commas and collects trimmed integers in ascending order without
     * repeats; "1%2C6%2C11%2C6" becomes "1,6,11,6" and then {1, 6, 11}.
     */
    private Set<Integer> parseChannels(String encodedStringSet) {
        Set<Integer> set = new TreeSet<>();
        try {
            String[] tokens = URLDecoder.decode(encodedStringSet, "UTF-8").split(",");
            for (String token : tokens) {
                set.add(Integer.parseInt(token.trim()));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            EQLog.e("V3D-EQ-CONFIG", e.getMessage());
        }
        return set;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" ignoring case and false for anything else,
     * null included, without throwing.
     */
    private boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShooterStepConfig shooterStepConfig = (ShooterStepConfig) o;

        // Positional comparison of the URL strings: a reordered list makes the configs unequal.
        if (!urlStrings.equals(shooterStepConfig.urlStrings)) return false;
        if (!parameters.equals(shooterStepConfig.parameters)) return false;
        if (mscoreModule != null ? !mscoreModule.equals(shooterStepConfig.mscoreModule) : shooterStepConfig.mscoreModule != null)
            return false;
        // Non-null portal URLs are compared by external form; otherwise both must be null.
        if (portalUrl != null && shooterStepConfig.portalUrl != null) {
            return portalUrl.toExternalForm().equals(shooterStepConfig.portalUrl.toExternalForm());
        } else return portalUrl == null && shooterStepConfig.portalUrl == null;
    }

    public int getCampaignId() {
        return this.campaignId;
    }

    @Override
    public EQService getService() {
        return EQService.SHOOTER;
    }

    @Override
    public long getVolumeInBytes() {
        // A missing or non-numeric "volume" gives 0 bytes.
        return parseLongOrDefault(parameters.get("volume"), 0);
    }

    @Override
    public int getType() { return parseIntOrDefault(parameters.get("da_service"), 1); }

    @Override
    public boolean isDownload() {
        String direction = parameters.get("da_direction");
        // Download when the direction is missing or exactly "2"; any other value, such as "1",
        // selects upload.
        return direction == null || "2".equals(direction);
    }

    @Override
    public int getTimeoutInMilliseconds() {
        // Unlike the scoring step, the timeout is read from "timeout"; the default 180_000 ms is
        // three minutes.
        return parseIntOrDefault(parameters.get("timeout"), 180_000);
    }

    @Override
    public int getSocketsNumber() {
        return parseIntOrDefault(parameters.get("nbsocket"), 1);
    }

    @Override
    public int getPort() {
        return parseIntOrDefault(parameters.get("port"), 80);
    }

    @Nullable
    public Integer getMscoreModule() {
        return mscoreModule;
    }

    @Nullable
    public URL getPortalUrl() {
        return portalUrl;
    }

    @NonNull
    @Override
    public List<URL> getUrls() {
        return urls;
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @NonNull
    @Override
    public HashMap<String, String> getParameters() {
        return parameters;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor (
            @NonNull Context context,
            @NonNull StepOptions stepOptions,
            @NonNull PermissionChecker permissionChecker,
            @NonNull KpiAnonymousFilter anonymousFilter,
            @NonNull ManagerRegistry managerRegistry,
            @NonNull KpiProviderHost kpiProviderHost,
            @Nullable List<KpiEnrichmentPlugin> plugins,
            @NonNull Looper looper
    ) {
        // Same fixed storage name as the scoring step; this config's hashCode is passed with it,
        // so configs with equal URL text, parameters, module and portal give the storage the same
        // value.
        final String prefsName = "com.v3d.equalcore.best_score_server_prefs";
        BestServerStorage bestServerStorage = new BestServerStorage(context, prefsName, this.hashCode());
        // Throws ClassCastException here if urls is not an ArrayList.
        StoredBestServerListProvider storedBestServerListProvider = new StoredBestServerListProvider(bestServerStorage, (ArrayList<URL>) getUrls());
        BestServerDnsResolver bestServerDnsResolver = new BestServerDnsResolver(new HostResolver());
        ServerSelector serverSelector = new ServerSelector();
        // The request is built from the same values that equals compares, with a null first
        // argument.
        BestServerSelector bestServerSelector = new BestServerSelector(bestServerStorage, storedBestServerListProvider, bestServerDnsResolver, serverSelector, new RequestFactory().createRequest(null, getPortalUrl(), getUrls(),
                getMscoreModule(), getService(), getParameters()), looper);
        // The Wi-Fi service is fetched through the application context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiAccessPointScanner accessPointScanner = new WifiAccessPointScanner(context, NetworkScanSource.getInstance(), new ScanResultConverter(), wifiManager);
        // Thresholds missing or non-numeric in the parameters reach GatewayKpiMapper as null.
        GatewayKpiMapper gatewayKpiMapper = new GatewayKpiMapper(getRSSI24GHzThreshold(), getRSSI5GHzThreshold(), getPHYRate24GHzThreshold(), getPHYRate5GHzThreshold());
        SlotHolder slotHolder = new SlotHolder();

        // The executor gets this config itself and reads its getters while running.
        return new ShooterStepExecutor(
                context,
                this,
                anonymousFilter,
                stepOptions,
                managerRegistry,
                kpiProviderHost,
                plugins,
                looper,
                bestServerSelector,
                new NetworkTypeClassifier(),
                new ShooterKpiPartFactory(),
                accessPointScanner,
                new KpiPostProcessorEngine(slotHolder.getSlotK(), context, anonymousFilter, managerRegistry),
                gatewayKpiMapper
        );
    }

    @Override
    public int hashCode() {
        // Uses the same four values as equals, hashing the portal by external form so equal
        // configs get equal hashes; campaignId is ignored.
        int result = urlStrings.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + (mscoreModule != null ? mscoreModule.hashCode() : 0);
        result = 31 * result + (portalUrl != null ? portalUrl.toExternalForm().hashCode() : 0);
        return result;
    }

    @NonNull
    public Set<Integer> getWifiChannels() {
        final String channelsParameter = parameters.get("wifichannels");
        // With no "wifichannels" value, or an empty one, the full 5 GHz channel set is used; a
        // value with no valid channel gives an empty set.
        if (channelsParameter != null && !channelsParameter.isEmpty()) {
            return parseChannels(channelsParameter);
        } else {
            return WiFiChannels.channels5GhzAll;
        }
    }

    public boolean shouldStartScan() {
        String wifiScanParameter = parameters.get("wifiscan");
        // Accepts "true" in any letter case or exactly "yes"; "Yes" or a missing key gives false.
        return parseBooleanOrDefault(wifiScanParameter, false) || ("yes".equals(wifiScanParameter));
    }

    public boolean shouldStartCPEScan() {
        // Only "true" in any letter case enables the CPE scan; "yes" does not, unlike
        // shouldStartScan.
        return parseBooleanOrDefault(parameters.get("cpescan"), false);
    }

    public int getCarrierInterferenceRSSI24GHzThreshold() {
        // Carrier-interference defaults are -70 for RSSI and 15 for SINR on both bands.
        return parseIntOrDefault(parameters.get("ci_rssi_24ghz_threshold"), -70);
    }

    public int getCarrierInterferenceRSSI5GHzThreshold() {
        return parseIntOrDefault(parameters.get("ci_rssi_5ghz_threshold"), -70);
    }

    public int getCarrierInterferenceSINR24GHzThreshold() {
        return parseIntOrDefault(parameters.get("ci_sinr_24ghz_threshold"), 15);
    }

    public int getCarrierInterferenceSINR5GHzThreshold() {
        return parseIntOrDefault(parameters.get("ci_sinr_5ghz_threshold"), 15);
    }

    @Nullable
    public List<GatewayDataFetcherConfiguration> getGatewayDataFetcherConfigurations() {
        String listingFromFramework = parameters.get("cpelist");
        // Null when "cpelist" is missing or fails URL decoding; otherwise the decoded text is
        // parsed and copied into a new ArrayList.
        if (listingFromFramework != null) {
            try {
                String listing = URLDecoder.decode(listingFromFramework, "UTF-8");
                return new ArrayList<>(parser.getGatewayDataFetcherConfigurations(listing));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Logs only the exception message, at verbose level, before falling through to
                // null.
                EQLog.v("V3D-EQ-SCENARIO", e.getMessage());
            }
        }
        return null;
    }

    @Nullable
    public Long getRSSI24GHzThreshold() {
        // No default applies: a missing or non-numeric threshold stays null.
        return parseLongOrNull(parameters.get("cpe_rssi_24ghz_threshold"));
    }

    @Nullable
    public Long getRSSI5GHzThreshold() {
        return parseLongOrNull(parameters.get("cpe_rssi_5ghz_threshold"));
    }

    @Nullable
    public Long getPHYRate24GHzThreshold() {
        return parseLongOrNull(parameters.get("cpe_phy_rate_24ghz_threshold"));
    }

    @Nullable
    public Long getPHYRate5GHzThreshold() {
        return parseLongOrNull(parameters.get("cpe_phy_rate_5ghz_threshold"));
    }

    /**
     * Returns null instead of a default so an unset threshold stays distinguishable; "300" gives
     * 300L, while "" or a missing key gives null.
     */
    private Long parseLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return null;
        }
    }
}
