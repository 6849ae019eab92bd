package com.v3d.equalcore.internal.provider.impl.gateway;

import com.v3d.equalcore.PermissionChecker;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.gateway.GatewayManager;
import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.NetworkAddressUtils;
import com.v3d.equalcore.ListBackedCollectionConfig;
import com.v3d.equalcore.RawGatewayFactory;
import com.v3d.equalcore.GatewayKpiMapper;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQWiFiStatusChanged;
import com.v3d.equalcore.AbstractKpiProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * GatewayKpiProvider is responsible for fetching the gateway Kpi.
 */
public class GatewayKpiProvider extends AbstractKpiProvider implements KpiEventListener, RawGatewayFactory {

    /**
     * Cached {@link RawGateway} instance.
     */
    public RawGateway cachedGateway = null;

    /**
     * The last time we fetched the {@link RawGateway}
     */
    public long lastFetchTime = 0;

    /**
     * Selected gateway (stored from the selection callback)
     */
    public RawGateway selectedGateway = null;

    /**
     * Fetched time stamp to use of the gateway.
     */
    public long selectedFetchTime = 0;

    /**
     * The 'primary' fetcher that is used to fetch the Gateway KPI.
     */
    public GatewayDataFetcher primaryFetcher;

    /**
     * The Gateway fetcher chosen through {@link #selectGateway(List, GatewayDataFetcherSelectorCallback)}
     */
    public GatewayDataFetcher selectedFetcher;

    /**
     * The Gateway manager for the primary fetcher selection.
     */
    public final GatewayManager primaryGatewayManager;

    /**
     * The Gateway manager for the selected fetchers
     */
    public final GatewayManager selectionGatewayManager;

    /**
     * Converter between library and internal models.
     */
    public final GatewayKpiMapper gatewayConverter;

    public GatewayKpiProvider(Context aContext, ListBackedCollectionConfig aConfig, ConfigurationManager aConfManager,
                              PermissionChecker aScenarioSettings, KpiProviderHost.SnapshotListener snapshotListener,
                              KpiProviderHost aHost, LocationClient aLocationClient, Looper aLooper) {
        super(aContext, aConfig, aConfManager, aScenarioSettings, aHost, aLocationClient, aLooper, snapshotListener, 2);

        final Handler handler = new Handler(aLooper);
        primaryGatewayManager = new GatewayManager(aContext, handler);
        selectionGatewayManager = new GatewayManager(aContext, handler);

        gatewayConverter = new GatewayKpiMapper();
    }

    /**
     * Returns the gateway already held and only starts a refresh when it is missing or at least
     * 500 ms old, so the fresh result shows up on a later call. The configurations argument is not
     * used here.
     */
    @Override
    public RawGateway createGateway(List configurations) {
        RawGateway returnValue = selectedGateway;
        // Example: fetched at t=1000 ms, a call at t=1499 reuses it, a call at t=1500 refetches.
        if (returnValue == null || System.currentTimeMillis() - selectedFetchTime >= 500) {
            // Fetch data again
            fetchSelectedKpi();
        }
        return returnValue;
    }

    public void selectGateway(List<? extends GatewayDataFetcherConfiguration> configurations,
                              GatewayDataFetcherSelectorCallback callback) {
        // Reset Current data
        selectedGateway = null;
        selectedFetchTime = 0;
        // Build Fetcher Configurations
        List<? extends GatewayDataFetcherConfiguration> applicableConfigurations;
        // A copy is taken so later changes to the caller's list do not affect selection; a null
        // list falls back to the configured or default set.
        if (configurations != null) {
            applicableConfigurations = new ArrayList<>(configurations);
        } else {
            applicableConfigurations = getFetcherConfigurations();
        }
        selectionGatewayManager.selectGateway((List<GatewayDataFetcherConfiguration>) applicableConfigurations, (fetcher) -> {
            authenticateAndSelect(callback, fetcher);
        });
    }

    /**
     * Authenticates the provided fetcher, and if successful assigns it to {@code #selectedFetcher}
     * and triggers a fetch.
     *
     * @param gatewayDataFetcher the data fetcher that was provided from the {@link GatewayManager}
     */
    public final void authenticateAndSelect(
            GatewayDataFetcherSelectorCallback callback,
            final GatewayDataFetcher gatewayDataFetcher) {
        if (gatewayDataFetcher != null) {
            gatewayDataFetcher.authenticate((isAuthenticated) -> onSelectionAuthenticated(gatewayDataFetcher, callback, isAuthenticated));
        } else {
            selectedFetcher = null;
        }
    }

    /**
     * A convenience method to cache the data fetcher.
     *
     * @param fetcher         The fetcher to cache
     * @param callback        The callback provided to the gateway selection
     * @param isAuthenticated The result of the authentication.
     */
    public final void onSelectionAuthenticated(final GatewayDataFetcher fetcher,
                                               GatewayDataFetcherSelectorCallback callback,
                                               final boolean isAuthenticated) {
        if (isAuthenticated) {
            selectedFetcher = fetcher;
            fetchSelectedKpi();
            if (callback != null) {
                callback.onSelectionComplete(fetcher);
            }
        }
    }


    /**
     * Builds every box type crossed with every protocol with no URL, then adds one HTTPS entry per
     * known URL for the two BBOX types.
     */
    private List<? extends GatewayDataFetcherConfiguration> buildDefaultConfigurations() {
        final List<GatewayDataFetcherConfiguration> configurations = new ArrayList<>();
        // Initial default configurations
        for (GatewayDataFetcherConfiguration.BoxType boxType : GatewayDataFetcherConfiguration.BoxType.values()) {
            for (GatewayDataFetcherConfiguration.Protocol protocol : GatewayDataFetcherConfiguration.Protocol.values()) {
                configurations.add(new GatewayDataFetcherConfiguration(boxType, protocol, null));
            }
        }
        List<GatewayDataFetcherConfiguration.BoxType> urlTypes = Arrays.asList(GatewayDataFetcherConfiguration.BoxType.BBOX, GatewayDataFetcherConfiguration.BoxType.BBOX_DIGEST);
        for (GatewayDataFetcherConfiguration.BoxType urlType : urlTypes) {
            for (String gatewayUrl : GatewayDataFetcherConfiguration.BoxType.getUrlsFromBoxType(urlType)) {
                configurations.add(new GatewayDataFetcherConfiguration(urlType, GatewayDataFetcherConfiguration.Protocol.HTTPS, gatewayUrl));
            }
        }
        return configurations;
    }


    /**
     * Same shape as the defaults but limited to the named box types; unknown names are dropped, so
     * an empty or all-unknown list yields no configurations.
     */
    public final List<? extends GatewayDataFetcherConfiguration> buildConfigurations(List<String> boxTypes) {
        final List<GatewayDataFetcherConfiguration> configurations = new ArrayList<>();
        final List<GatewayDataFetcherConfiguration.BoxType> types = toBoxTypes(boxTypes);
        // Initial default configurations
        for (GatewayDataFetcherConfiguration.BoxType boxType : types) {
            for (GatewayDataFetcherConfiguration.Protocol protocol : GatewayDataFetcherConfiguration.Protocol.values()) {
                configurations.add(new GatewayDataFetcherConfiguration(boxType, protocol, null));
            }
        }
        // Add additional URL types
        List<GatewayDataFetcherConfiguration.BoxType> urlTypes = new ArrayList<>(Arrays.asList(
                GatewayDataFetcherConfiguration.BoxType.BBOX,
                GatewayDataFetcherConfiguration.BoxType.BBOX_DIGEST));
        // Removes URL box types that were not asked for, so URL entries are added only for
        // requested BBOX types.
        for (Iterator<GatewayDataFetcherConfiguration.BoxType> iterator =
             urlTypes.iterator(); iterator.hasNext(); ) {
            GatewayDataFetcherConfiguration.BoxType boxType = iterator.next();
            if (!types.contains(boxType)) {
                iterator.remove();
            }
        }
        for (GatewayDataFetcherConfiguration.BoxType urlType : urlTypes) {
            for (String gatewayUrl : GatewayDataFetcherConfiguration.BoxType.getUrlsFromBoxType(urlType)) {
                configurations.add(new GatewayDataFetcherConfiguration(urlType, GatewayDataFetcherConfiguration.Protocol.HTTPS, gatewayUrl));
            }
        }
        return configurations;

    }

    /**
     * A null item list means no restriction and falls back to all box types; an empty list means
     * nothing is tried.
     */
    public final List<? extends GatewayDataFetcherConfiguration> getFetcherConfigurations() {
        final List<String> boxTypes = ((ListBackedCollectionConfig) getConfiguration()).getItems();
        if (boxTypes != null) {
            return buildConfigurations(boxTypes);
        } else {
            return buildDefaultConfigurations();
        }
    }

    /**
     * Names that getBoxType cannot map come back as null and are skipped; duplicates are kept.
     */
    public final List<GatewayDataFetcherConfiguration.BoxType> toBoxTypes(List<String> boxTypes) {
        final List<GatewayDataFetcherConfiguration.BoxType> list = new ArrayList<>();
        for (String boxType : boxTypes) {
            final GatewayDataFetcherConfiguration.BoxType type = GatewayDataFetcherConfiguration.BoxType.getBoxType(boxType);
            if (type != null) {
                list.add(type);
            }
        }
        return list;
    }

    /**
     * Resets the cached gateway and selects the primary gateway fetcher.
     */
    private void selectPrimaryGateway() {
        // Cache is cleared before selection so populateKpi stops reporting data from the previous
        // gateway.
        cachedGateway = null;
        lastFetchTime = 0;
        List<? extends GatewayDataFetcherConfiguration> allConfigurations = getFetcherConfigurations();
        // The main data fetcher type
        primaryGatewayManager.selectGateway((List<GatewayDataFetcherConfiguration>) allConfigurations, (fetcher) -> {
            authenticatePrimary(fetcher);
        });
    }

    /**
     * Authenticates the provided fetcher, and if successful assigns it to {@code #primaryFetcher}
     *
     * @param gatewayDataFetcher the data fetcher that was provided from the {@link GatewayManager}
     */
    public final void authenticatePrimary(
            final GatewayDataFetcher gatewayDataFetcher) {
        if (gatewayDataFetcher != null) {
            gatewayDataFetcher.authenticate((isAuthenticated) -> onPrimaryAuthenticated(gatewayDataFetcher, isAuthenticated));
        } else {
            primaryFetcher = null;
        }
    }

    /**
     * A convenience method to cache the data fetcher.
     *
     * @param fetcher         The fetcher to cache
     * @param isAuthenticated The result of the authentication
     */
    public final void onPrimaryAuthenticated(final GatewayDataFetcher fetcher,
                                             final boolean isAuthenticated) {
        if (isAuthenticated) {
            this.primaryFetcher = fetcher;
        }
    }

    /**
     * Fills the part from the cached gateway when its data is at most 60 s old, then schedules
     * refreshes; the fetch runs asynchronously, so the current call returns the older data.
     */
    public final GatewayKpiPart populateKpi(final GatewayKpiPart part) {
        // Read the current WiFi state
        EQWiFiKpiPart wifiKpiPart = new EQWiFiKpiPart();
        wifiKpiPart = (EQWiFiKpiPart) agentManager.fillKpi(wifiKpiPart);
        // Populate the gateway KPI from a recent gateway
        RawGateway gateway = cachedGateway;
        // Example: gateway timestamp 100000 ms, now 160000 passes, now 160001 does not.
        if (gateway != null && System.currentTimeMillis() - gateway.getTimestamp() <= 60000) {
            GatewayKpiPart gtwKpi = gatewayConverter.buildKpiPart(gateway, NetworkAddressUtils.toIpString(wifiKpiPart.getPrivateIp()));
            part.copy(gtwKpi);
        }
        // Selection is retried on every call while no primary fetcher has authenticated.
        if (primaryFetcher == null) {
            // Our primary fetcher was not assigned, attempt to do so.
            selectPrimaryGateway();
        }
        // Freshness for fetching uses lastFetchTime, which marks when a request was sent, not when
        // data arrived.
        if (cachedGateway == null || System.currentTimeMillis() - lastFetchTime >= 500) {
            // There is no cached gateway, or the last fetch is at least 500 ms old.
            fetchPrimaryKpi();
        }
        return part;
    }

    /**
     * The timestamp is set before the request so repeated calls within 500 ms do not issue another
     * fetch; a null result leaves the cache unchanged.
     */
    public final synchronized void fetchPrimaryKpi() {
        if (primaryFetcher != null) {
            lastFetchTime = System.currentTimeMillis();
            primaryFetcher.fetchKpi(new GatewayDataFetcher.GatewayDataFetcherCallback<RawGateway>() {
                @Override
                public void onCompleted(GatewayDataFetcher fetcher, RawGateway gateway) {
                    if (gateway != null) {
                        cachedGateway = gateway;
                    }
                }
            });
        }
    }

    /**
     * A null result keeps the previous selectedGateway.
     */
    private synchronized void fetchSelectedKpi() {
        if (selectedFetcher != null) {
            selectedFetchTime = System.currentTimeMillis();
            selectedFetcher.fetchKpi(new GatewayDataFetcher.GatewayDataFetcherCallback<RawGateway>() {
                @Override
                public void onCompleted(GatewayDataFetcher fetcher, RawGateway gateway) {
                    if (gateway != null) {
                        selectedGateway = gateway;
                    }
                }
            });
        }
    }

    /**
     * Only GatewayKpiPart is handled; any other KPI type throws.
     */
    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        if (kpi instanceof GatewayKpiPart) {
            return populateKpi((GatewayKpiPart) kpi);
        } else {
            throw new UnsupportedOperationException();
        }
    }


    @Override
    public boolean accepts(EQKpiInterface kpi) {
        return false;
    }

    /**
     * @return the unique identifier for this provider.
     */
    @Override
    public String getIdentifier() {
        return "GATEWAY";
    }

    /**
     * Gets the list of KPI classes this provider fills, which extend {@link EQKpiInterface}
     *
     * @return the classes that this provider is exposing.
     */
    @Override
    public ArrayList<Class> getEvents() {
        return new ArrayList<Class>() {
            {
                add(GatewayKpiPart.class);
            }
        };
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        return false;
    }

    /**
     * Listeners and primary selection are set up only when isGpsEnabled returns true; otherwise
     * start does nothing.
     */
    @Override
    public void start() {

        if (started.get()) {
            EQLog.w("V3D-EQ-KPI-PROVIDER", "Battery service is already running");
            return;
        }

        if (isGpsEnabled()) {
            EQLog.v("V3D-EQ-KPI-PROVIDER", "Service started");
            getAgentManager().startCollectingForIdentifier(this);

            selectPrimaryGateway();
        }
    }

    @Override
    public void stop() {
        getAgentManager().stopCollectingForIdentifier(this);
        primaryFetcher = null;
        cachedGateway = null;

    }

    /**
     * Gets the list of KPI filters that this provider is interested in.
     *
     * @return the list of event types from {@link EQKpiEvents}.
     */
    @Override
    public HashSet getKpiSet() {
        HashSet<EQKpiEvents> myKpisList = new HashSet<EQKpiEvents>();
        myKpisList.add(EQKpiEvents.WIFI_STATUS_CHANGED);
        return myKpisList;
    }

    /**
     * Notification of the KPI events we previously registered for.
     *
     * @param kpi               The type of the event received.
     * @param timeStamp         The timestamp of the event
     * @param addLastCollection Flag passed along with the event.
     * @param data              Data related to the event received.
     * @param collection        The supplied collection of KPIs.
     */
    @Override
    public void onKpiEvent(EQKpiEvents kpi, long timeStamp, boolean addLastCollection, EQKpiEventInterface data, EQSnapshotKpi collection) {
        switch (kpi) {
            case WIFI_STATUS_CHANGED:
                if (data instanceof EQWiFiStatusChanged) {
                    EQWiFiStatusChanged change = (EQWiFiStatusChanged) data;
                    // A new WiFi connection triggers a fresh primary selection; any other state
                    // drops both primary and selected fetchers and data so nothing from the old
                    // network is reported.
                    switch (change.getState()) {
                        case CONNECTED:
                            // Reset the gateway instance
                            selectPrimaryGateway();
                            break;
                        default:
                            // Discard the current gateway
                            primaryFetcher = null;
                            cachedGateway = null;
                            selectedFetcher = null;
                            selectedGateway = null;
                            break;
                    }
                    break;
                }
                break;
            default:
                break;
        }


    }
}
