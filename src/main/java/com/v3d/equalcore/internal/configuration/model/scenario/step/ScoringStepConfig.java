/*
 * Holds the settings of one scoring measurement step: the target URLs, a map of string parameters,
 * an optional module number, an optional portal URL and a campaign id. Each typed getter reads one
 * key from the parameter map on every call and falls back to a fixed default, or to null, when the
 * key is missing or does not parse. equals and hashCode compare the URL text, parameters, module
 * and portal URL. getStepExecutor passes that hash to the best-server storage and wires
 * best-server selection, Wi-Fi access point scanning, gateway KPI mapping and KPI post-processing
 * into a ScoringStep that is handed this config.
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
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.NetworkScanSource;
import com.v3d.equalcore.RequestFactory;
import com.v3d.equalcore.ScanResultConverter;
import com.v3d.equalcore.ScoringStep;
import com.v3d.equalcore.ServerSelector;
import com.v3d.equalcore.ShooterKpiPartFactory;
import com.v3d.equalcore.SlotHolder;
import com.v3d.equalcore.NetworkTypeClassifier;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickScoringStepDetail;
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
 * Step configuration for the scoring service.
 */
public class ScoringStepConfig extends BaseStepConfig implements EQOnClickScoringStepDetail {

    /**
     * Kept as given; getStepExecutor casts this list to ArrayList, so it must be an ArrayList at
     * runtime.
     */
    public final List<URL> urls;
    /**
     * External forms computed once in the constructor; equals and hashCode use these strings, so
     * two configs match only when their URL text matches exactly and in the same order.
     */
    public final List<String> urlStrings;
    /**
     * Raw key/value map behind every typed getter; values are parsed on each call, not cached, and
     * the map takes part in equals and hashCode.
     */
    public final HashMap<String, String> parameters;
    public final Integer mscoreModule;
    public final URL portalUrl;
    /**
     * Not final and left out of equals and hashCode, so two configs that differ only in campaign
     * are equal and produce the same hash.
     */
    public int campaignId;

    /**
     * Used only by getGatewayDataFetcherConfigurations to turn the decoded "cpelist" text into
     * fetcher configurations.
     */
    public final MScoreStepConfigParser parser;

    /**
     * @param triggerFilters        start conditions
     * @param parameters            step parameters
     * @param portalUrl             portal URL, may be null
     * @param roamingConfiguration  roaming mode of the step
     * @param campaignId            ID of the campaign, if the step runs in the context of a campaign.
     */
    public ScoringStepConfig(boolean bypassUserActivity, boolean requiresWifi, @NonNull List<StepTriggerConfig> triggerFilters, @NonNull List<StepFilterConfig> executionFilters, @NonNull GpsConfiguration utrans,
                             @NonNull List<URL> urls, @NonNull HashMap<String, String> parameters, @Nullable Integer mscoreModule, @Nullable URL portalUrl, @NonNull RoamingMode roamingConfiguration, int campaignId) {
        super(bypassUserActivity, requiresWifi, triggerFilters, executionFilters, utrans, roamingConfiguration);
        this.urls = urls;
        this.parameters = parameters;
        this.mscoreModule = mscoreModule;
        this.portalUrl = portalUrl;
        // Must run after this.urls is assigned, because toUrlStrings sizes its result from the
        // urls field rather than from its argument.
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
    public final int parseIntOrDefault(String value, int defaultValue) {
        try {
            // Integer.parseInt throws NumberFormatException for null, padded input such as " 42",
            // non-numeric text or values beyond int range such as "3000000000"; each of these
            // returns defaultValue.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Long counterpart of parseIntOrDefault; a missing key passes null, which Long.parseLong
     * rejects, so the default is returned.
     */
    public final long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Keeps the list order and any duplicates, one external-form string per URL.
     */
    public final List<String> toUrlStrings(List<URL> urlList) {
        List<String> result = new ArrayList<>(urls.size());
        for (URL url : urlList) {
            result.add(url.toExternalForm());
        }
        return result;
    }

    /**
     * URL-decodes the value, splits it on commas and adds each trimmed token to a TreeSet, which
     * sorts and drops repeats; for example "40%2C36%2C40" decodes to "40,36,40" and yields {36,
     * 40}.
     */
    public final Set<Integer> parseChannels(String encodedStringSet) {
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
     * Boolean.parseBoolean does not throw; it returns true only for "true" in any letter case and
     * false for null or any other text, such as "1" or "yes".
     */
    public final boolean parseBooleanOrDefault(String value, boolean defaultValue) {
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

        ScoringStepConfig scoringStepConfig = (ScoringStepConfig) o;

        // List equality is positional, so the same URLs in another order make the configs unequal.
        if (!urlStrings.equals(scoringStepConfig.urlStrings)) return false;
        if (!parameters.equals(scoringStepConfig.parameters)) return false;
        if (mscoreModule != null ? !mscoreModule.equals(scoringStepConfig.mscoreModule) : scoringStepConfig.mscoreModule != null)
            return false;
        // Portal URLs are compared by external form; two nulls count as equal, while one null
        // against a URL does not.
        if (portalUrl != null && scoringStepConfig.portalUrl != null) {
            return portalUrl.toExternalForm().equals(scoringStepConfig.portalUrl.toExternalForm());
        } else return portalUrl == null && scoringStepConfig.portalUrl == null;
    }

    public int getCampaignId() {
        return this.campaignId;
    }

    @Override
    public EQService getService() {
        return EQService.SCORING;
    }

    @Override
    public long getVolumeInBytes() {
        // A missing or non-numeric "volume" gives 0 bytes.
        return parseLongOrDefault(parameters.get("volume"), 0);
    }

    @Override
    public boolean isDownload() {
        // A missing direction or "2" means download; any other value, such as "1", means upload.
        String direction = parameters.get("da_direction");
        return direction == null || "2".equals(direction);
    }

    @Override
    public int getTimeoutInMilliseconds() {
        // The default of 180_000 ms is three minutes.
        return parseIntOrDefault(parameters.get("emodel_duration"), 180_000);
    }

    @Override
    public int getSocketsNumber() {
        return parseIntOrDefault(parameters.get("nbsocket"), 1);
    }

    @Override
    public int getPort() {
        return parseIntOrDefault(parameters.get("port"), 80);
    }

    @Override
    public int getConstantBitRate() {
        return parseIntOrDefault(parameters.get("emodel_cbr"), 1000);
    }

    @Override
    public int getVariableBitRate() {
        return parseIntOrDefault(parameters.get("emodel_vbr"), 2000);
    }

    @Override
    public int getVariableBitRatePercentage() {
        return parseIntOrDefault(parameters.get("emodel_vbr_percent"), 10);
    }

    @Nullable
    @Override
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
    public EQBaseStepExecutor getStepExecutor (@NonNull Context context,
                                              @NonNull StepOptions stepOptions,
                                              @NonNull PermissionChecker permissionChecker,
                                              @NonNull KpiAnonymousFilter anonymousFilter,
                                              @NonNull ManagerRegistry managerRegistry,
                                              @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> plugins,
                                              @NonNull Looper looper) {
        // This fixed storage name, combined with this config's hashCode, is handed to
        // BestServerStorage, so configs with equal URL text, parameters, module and portal pass it
        // identical values.
        final String prefsName = "com.v3d.equalcore.best_score_server_prefs";
        BestServerStorage bestServerStorage = new BestServerStorage(context, prefsName, this.hashCode());
        // The cast throws ClassCastException if the urls list handed to the constructor is not an
        // ArrayList.
        StoredBestServerListProvider storedBestServerListProvider = new StoredBestServerListProvider(bestServerStorage, (ArrayList<URL>) getUrls());
        BestServerDnsResolver bestServerDnsResolver = new BestServerDnsResolver(new HostResolver());
        ServerSelector serverSelector = new ServerSelector();
        // The request is built from the same URLs, portal, module, service and parameters that
        // equals compares; the first argument is passed as null.
        BestServerSelector bestServerSelector = new BestServerSelector(bestServerStorage, storedBestServerListProvider, bestServerDnsResolver, serverSelector, new RequestFactory().createRequest(null, getPortalUrl(), getUrls(),
                getMscoreModule(), getService(), getParameters()), looper);
        // The Wi-Fi service is taken from the application context rather than from the given
        // context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiAccessPointScanner accessPointScanner = new WifiAccessPointScanner(context, NetworkScanSource.getInstance(), new ScanResultConverter(), wifiManager);
        // Any of the four thresholds may be null when its key is missing or non-numeric; see
        // parseLongOrNull.
        GatewayKpiMapper gatewayKpiMapper = new GatewayKpiMapper(getRSSI24GHzThreshold(), getRSSI5GHzThreshold(), getPHYRate24GHzThreshold(), getPHYRate5GHzThreshold());
        SlotHolder slotHolder = new SlotHolder();

        // The step receives this config itself, so it reads the parameter getters when it runs
        // rather than values copied here.
        return new ScoringStep(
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
        // Built from the same four values as equals, with the portal URL hashed by its external
        // form, so equal configs hash alike; campaignId plays no part.
        int result = urlStrings.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + (mscoreModule != null ? mscoreModule.hashCode() : 0);
        result = 31 * result + (portalUrl != null ? portalUrl.toExternalForm().hashCode() : 0);
        return result;
    }

    @NonNull
    public Set<Integer> getWifiChannels() {
        final String channelsParameter = parameters.get("wifichannels");
        // A missing or empty "wifichannels" value falls back to the full 5 GHz channel set; a
        // present value that yields no valid channel returns an empty set instead.
        if (channelsParameter != null && !channelsParameter.isEmpty()) {
            return parseChannels(channelsParameter);
        } else {
            return WiFiChannels.channels5GhzAll;
        }
    }

    public boolean shouldStartScan() {
        // True only when "wifiscan" is "true" in any letter case; a missing key gives false.
        return parseBooleanOrDefault(parameters.get("wifiscan"), false);
    }

    public boolean shouldStartCPEScan() {
        return parseBooleanOrDefault(parameters.get("cpescan"), false);
    }

    public int getCarrierInterferenceRSSI24GHzThreshold() {
        // Carrier-interference thresholds default to -70 for RSSI on both bands and 15 for SINR on
        // both bands when the key is missing or non-numeric.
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
        // Returns null when "cpelist" is absent or cannot be URL-decoded; otherwise the decoded
        // text is parsed and copied into a new ArrayList.
        if (listingFromFramework != null) {
            try {
                String listing = URLDecoder.decode(listingFromFramework, "UTF-8");
                return new ArrayList<>(parser.getGatewayDataFetcherConfigurations(listing));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A decoding failure is only logged at verbose level before null is returned.
                EQLog.v("V3D-EQ-SCENARIO", e.toString());
            }
        }
        return null;
    }

    @Nullable
    public Long getRSSI24GHzThreshold() {
        // Gateway thresholds have no default: a missing or non-numeric value yields null, which
        // getStepExecutor passes on to GatewayKpiMapper.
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
     * Returns null rather than a default so callers can tell an unset threshold from a real one;
     * "-65" gives -65L while "abc" or a missing key gives null.
     */
    public final Long parseLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return null;
        }
    }
}
