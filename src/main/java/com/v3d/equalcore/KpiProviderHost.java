/*
 * Hosts the KPI providers and the telephony information providers, and sends each request for a
 * KPI part to whichever of them fills it. createProvider builds providers from configuration items
 * and registers them under keys such as "01_WIFI-PROVIDER". Registration also records which KPI
 * class names and events each provider serves, and those maps route every later fill, collection
 * and history call. The information providers in telephonyHost supply SIM, radio, location,
 * activity, Wi-Fi and IP data directly for several part types. They also report snapshot events to
 * onSnapshotEvent, which builds an EQSnapshotKpi and hands it to kpiHelper. Construction builds
 * and registers the providers; start() starts listening and then starts providers in key order,
 * and stop() undoes this in reverse.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformation;
import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformationProvider;
import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.provider.InformationProvider;
import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.radio.sim.SimInformation;
import com.v3d.android.library.radio.sim.SimInformationExtended;
import com.v3d.android.library.radio.sim.SimInformationProvider;
import com.v3d.android.library.wifi.wifi.model.WifiInformation;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioEventKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.MultiSimKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.applications.usage.ApplicationUsageProvider;
import com.v3d.equalcore.internal.provider.impl.applications.volume.ApplicationVolumeProvider;
import com.v3d.equalcore.internal.provider.impl.connection.ConnectionProvider;
import com.v3d.equalcore.internal.provider.impl.gateway.GatewayKpiProvider;
import com.v3d.equalcore.internal.provider.impl.locationservice.activity.ActivityKpiProvider;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.provider.impl.voice.VoiceProviderFactory;
import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KpiProviderHost extends AbstractManager implements Refreshable {

    /**
     * Mappers live in static fields, so every host shares one instance of each. applyConfig uses
     * the two config factories and the IP mapper to turn configuration items into
     * information-provider settings.
     */
    public static final LocationConfigFactory gatewayConfigMapper = new LocationConfigFactory();

    public static final ActivityConfigFactory radioConfigMapper = new ActivityConfigFactory();
    public static final IpAddressConfigMapper ipConfigMapper = new IpAddressConfigMapper();

    /**
     * These two mappers are reached through the static getters below, both from fillKpi and from
     * the location request callbacks built in startCollecting.
     */
    public static final GpsKpiPartFiller locationKpiMapper = new GpsKpiPartFiller();
    public static final ActivityInfoMapper activityKpiMapper = new ActivityInfoMapper();
    public static final BeaconKpiMapper beaconKpiMapper = new BeaconKpiMapper();

    public static GpsKpiPartFiller getLocationKpiMapper() {
        return locationKpiMapper;
    }
    public static ActivityInfoMapper getActivityKpiMapper() {
        return activityKpiMapper;
    }

    /** Providers */
    protected final Map<EQKpiInterface, LocationRequest> kpiRequests = new HashMap<>();
    /**
     * Passed to every provider built by createProvider, to the location requests created in
     * startCollecting and to kpiHelper.registerCallbacks.
     */
    public final Looper looper;

    /**
     * Keys carry a two-digit prefix ("01_" to "22_"), and start() and stop() order providers by
     * sorting these keys. Being concurrent, the map lets reloadProviders replace a value while it
     * iterates the entries.
     */
    public final ConcurrentHashMap<String, AbstractKpiProvider> providers = new ConcurrentHashMap<>();
    /**
     * Maps a part's fully qualified class name (see getKpiClassKey) to the key of the provider
     * serving it. registerProvider fills it from each provider's getEvents(); the first provider
     * to claim a class keeps it unless the registration is an update.
     */
    public final ConcurrentHashMap<String, String> kpiClassToProviderKey = new ConcurrentHashMap<>();
    /**
     * Same first-claim-wins rule as kpiClassToProviderKey, filled from each provider's
     * getRequiredEvents().
     */
    public final HashMap<EQKpiEvents, AbstractKpiProvider> eventToProvider = new HashMap<>();
    /**
     * Receives every assembled snapshot from onSnapshotEvent and is also the SnapshotListener
     * handed to each provider in startProviders and reloadProviders.
     */
    public final KpiEventDispatcher kpiHelper;
    /**
     * Owns the SIM, radio, location, activity, Wi-Fi and IP address information providers and the
     * location client that fillKpi, fillSimKpi and createProvider read from.
     */
    public final InformationProviders telephonyHost;

    /** Configuration */
    public final KpiEventRegistry settings;
    public final ConfigurationManager eventHandler;

    public final PermissionChecker locationConfig;

    /** Information */
    public final ClusterIdManager agentInfo;

    public final KpiAnonymousFilter anonymousFilter;

    public final ManagerRegistry configStore;

    public final TaskManager usageProvider;

    public final LicenseManager connectionConfig;

    public final EntityProcessorRegistry connectionHelper;

    /**
     * Passed to the ISHO and coverage providers in createProvider; the field and the
     * createProvider parameter of the same name are distinct values.
     */
    public final SimSelector locationInfo;

    /**
     * Filters radio information lists before they are mapped; when filtering leaves nothing, the
     * radio part is returned without changes.
     */
    public final CellInfoFilter adjustmentHelper;

    public final SimKpiPartFiller simKpiMapper;
    public final RadioKpiMapper radioKpiMapper;
    public final IpAddressKpiMapper ipKpiMapper;

    /**
     * Holds the EQRadioEventKpiPart objects registered per SIM slot by startCollectingForSim until
     * stopCollecting or stopCollectingForSim unregisters them.
     */
    public final RadioEventListener radioEventHandler;

    /**
     * Returns the live map rather than a copy, so callers see later registrations and reloads.
     */
    public ConcurrentHashMap<String, AbstractKpiProvider> getProviders() {
        return providers;
    }

    /**
     * Field order matters here. kpiHelper and the mappers must exist before initProviders runs,
     * because createProvider reads kpiHelper, telephonyHost, anonymousFilter and the other fields.
     * The call to initProviders therefore stays last.
     */
    public KpiProviderHost(Context context, Looper looper, ItemSet config, ConfigurationManager eventHandler, ManagerRegistry configStore, TaskManager usageProvider, LicenseManager connectionConfig, ClusterIdManager agentInfo, BroadcastSender kpiSnapshotEQListenerProcessor, EntityProcessorRegistry connectionHelper, PermissionChecker locationConfig, KpiAnonymousFilter anonymousFilter, SimSelector locationInfo, DatabaseRegistry statisticsManager) {
        super(context, config);

        this.looper = looper;

        // A shared registry instance, later passed to ActivityKpiProvider and to kpiHelper.
        this.settings = KpiEventRegistry.getInstance();
        this.eventHandler = eventHandler;

        this.agentInfo = agentInfo;
        this.configStore = configStore;
        this.usageProvider = usageProvider;
        this.connectionConfig = connectionConfig;
        // kpiHelper receives this host while construction is still running, before telephonyHost
        // and the providers exist.
        this.kpiHelper = new KpiEventDispatcher(context, settings, kpiSnapshotEQListenerProcessor, this);

        this.connectionHelper = connectionHelper;
        this.locationConfig = locationConfig;
        this.anonymousFilter = anonymousFilter;
        this.locationInfo = locationInfo;
        // The cell filter is built from the statistics registry of the given DatabaseRegistry.
        this.adjustmentHelper = new CellInfoFilter(statisticsManager.getStatisticsRegistry());

        this.simKpiMapper = new SimKpiPartFiller(configStore.getAgentSettingsManager());
        this.radioKpiMapper = new RadioKpiMapper();
        this.ipKpiMapper = new IpAddressKpiMapper();

        // Events raised by the information providers reach onSnapshotEvent through this listener,
        // together with the SIM they concern, or null when no SIM is given.
        ProviderCallback listener = (eventSource, eventData, forSim) -> onSnapshotEvent(eventSource, eventData, forSim);

        this.telephonyHost = new InformationProviders(context, anonymousFilter, listener);
        // The radio event listener needs telephonyHost, so it can only be created after it.
        this.radioEventHandler = new RadioEventListener(telephonyHost, radioKpiMapper);

        // Create the providers
        initProviders();

    }

    /**
     * Runs startProviders once under EQLog.benchmark so its duration is logged; the result of
     * startProviders is ignored.
     */
    private void initProviders() {
        // Create and place to attribute "providers"
        EQLog.benchmark("EQKpiProviderService::initProviders", () -> startProviders());
    }

    /**
     * Rebuilds only the providers whose configuration item differs from the one in the new config,
     * restarts them, and then reapplies the information-provider settings. Providers whose item is
     * unchanged keep running untouched.
     */
    public void reloadProviders(ItemSet config) {
        for (Map.Entry<String, AbstractKpiProvider> entry : providers.entrySet()) {
            AbstractKpiProvider provider = entry.getValue();

            ConfigurationSource oldConfig = provider.getConfiguration();
            // Looks up the new item by the runtime class of the provider's current configuration,
            // so each provider is compared only against an item of its own type.
            if(!oldConfig.isSameAs(config.getItem(oldConfig.getClass()))) {
                // Config has changed
                EQLog.d("V3D-EQ-KPI-PROVIDER", "Reload provider " + entry.getKey() + ", config has changed");
                // The old provider is stopped before its replacement is built. If createProvider
                // returns null, for example because the item is now missing, reloadProvider leaves
                // the stopped provider in the map, and the next lines start it again.
                provider.stop();
                AbstractKpiProvider newProvider = createProvider(getContext(), entry.getKey(), config, kpiHelper, locationInfo, agentInfo);
                reloadProvider(entry.getKey(), newProvider);
                // Reads the key back rather than using newProvider, so whatever reloadProvider
                // left in the map is the instance that gets started.
                AbstractKpiProvider reloadedProvider = providers.get(entry.getKey());
                if (reloadedProvider != null) { // check if exist after the reload if exists start it again
                    reloadedProvider.startProvider();
                }
            } else {
                EQLog.d("V3D-EQ-KPI-PROVIDER", "No config changes for provider " + entry.getKey());
            }

        }

        // Runs after every provider has been handled; startListening is called again even if
        // start() already called it.
        applyConfig(config);
        telephonyHost.startListening();
    }

    /**
     * Calls onStart on every registered provider and onPermissionsChanged on every information
     * provider, so both layers re-check access after a permission change.
     */
    @Override
    public void alertPermissionsChange() {
        EQLog.d("V3D-EQ-KPI-PROVIDER", "alertPermissionsChangedProviders()");

        for (Map.Entry<String, AbstractKpiProvider> entry : providers.entrySet()) {
            entry.getValue().onStart();
        }

        for (InformationProvider provider : telephonyHost.getProviders()) {
            provider.onPermissionsChanged();
        }
    }

    /**
     * Fills a part for one SIM slot. SIM and radio parts need a subscription id for the slot;
     * without one, or when the filtered radio list is empty, the part is returned unchanged. IP
     * parts choose Wi-Fi or SIM data by technology. Any other part goes to its registered
     * provider, which must implement KpiListener, or an UnsupportedOperationException is thrown.
     */
    public <T extends EQKpiInterface> T fillSimKpi(int slotIndex, T result) {
        SimInformationProvider simInformationProvider = telephonyHost.getSimProvider();
        // Null when the slot has no subscription; each branch below checks this before querying
        // the slot's data.
        Integer subscriptionId = simInformationProvider.getSubscriptionIdentifier(slotIndex);

        if (result instanceof EQSimKpiPart) {
            EQSimKpiPart outValue = (EQSimKpiPart) result;
            if (subscriptionId != null) {
                SimInformationExtended information = simInformationProvider.simInformationExtended(subscriptionId);
                return (T) simKpiMapper.fill(outValue, information);
            }

        } else if (result instanceof EQRadioKpiPart) {

            EQRadioKpiPart outValue = (EQRadioKpiPart) result;
            if (subscriptionId != null) {
                List informations = telephonyHost.getRadioProvider().radioInformations(subscriptionId);

                // Cells are filtered before mapping; the verbose log shows both the raw and the
                // filtered lists for the slot.
                List filtered = adjustmentHelper.filterCells(informations);
                EQLog.v("V3D-EQ-KPI-PROVIDER", "fillKpi(" + slotIndex + ", " + result + ") with " + informations + " to " + filtered);

                if (!filtered.isEmpty()) {
                    return (T) radioKpiMapper.mapRadioInformation(outValue, filtered);
                }
            }

        } else if (result instanceof EQIpAddressKpiPart) {
            EQIpAddressKpiPart ipKpiPart = (EQIpAddressKpiPart)result;
            // Recursion lands in the generic branch for EQTechnologyKpiPart. The technology part's
            // provider must therefore implement KpiListener, or this call throws before any IP
            // data is read.
            EQTechnologyKpiPart technologyKpiPart = (EQTechnologyKpiPart)fillSimKpi(slotIndex, new EQTechnologyKpiPart());
            // A Wi-Fi bearer takes the Wi-Fi IP information and ignores the slot. Otherwise the
            // slot's subscription supplies it, and with no subscription the part falls through
            // unchanged.
            if(technologyKpiPart.getTechnologyBearer().getGeneration() == EQNetworkGeneration.WIFI) {
                IpAddressInformation ipAddressInformation = telephonyHost.getIpAddressProvider().getWifiIpAddressInformation();
                return (T) ipKpiMapper.fillKpiPart(ipKpiPart, ipAddressInformation);
            } else if(subscriptionId != null) {
                IpAddressInformation ipAddressInformation = telephonyHost.getIpAddressProvider().getSimIpAddressInformation(subscriptionId);
                return (T) ipKpiMapper.fillKpiPart(ipKpiPart, ipAddressInformation);
            }

        } else {
            // Routing is by exact runtime class name, so a subclass of a registered part class
            // does not match and ends in the exception below.
            String kpiClassKey = getKpiClassKey(result.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);

                    if (provider instanceof KpiListener) {
                        KpiListener helper = (KpiListener) provider;
                        return (T) helper.getOrCreateKpi(slotIndex, result);
                    }
                }
            }
            throw new UnsupportedOperationException("[fillKpi] No provider found for kpi part: " + kpiClassKey);
        }

        // Reached by SIM, radio and IP parts that had no usable data; the caller gets its own
        // object back untouched.
        return (T) result;
    }

    /**
     * Fills a part for the default SIM or for the device as a whole. Known part types read an
     * information provider directly, and any other type is sent to the provider registered for its
     * class through process(). An unknown class throws UnsupportedOperationException.
     */
    public <T extends EQKpiInterface> T fillKpi(T kpiParam) {
        if(kpiParam instanceof EQSimKpiPart) {
            EQSimKpiPart outValue = (EQSimKpiPart) kpiParam;
            // Passing null selects the default SIM's extended information rather than a specific
            // subscription.
            SimInformationExtended simInformation = telephonyHost.getSimProvider().simInformationExtended(null);
            return (T) simKpiMapper.fill(outValue, simInformation);

        } else if(kpiParam instanceof MultiSimKpiPart) {
            MultiSimKpiPart outValue = (MultiSimKpiPart) kpiParam;
            SimInformationProvider simInformationProvider = telephonyHost.getSimProvider();
            // Appends one freshly filled EQSimKpiPart per SIM to the part's existing list, so
            // filling the same MultiSimKpiPart twice lists every SIM twice.
            for(SimInformationExtended extendedSimInfo : simInformationProvider.getSimInformations()) {
                outValue.getSimKpiParts().add(simKpiMapper.fill(new EQSimKpiPart(), extendedSimInfo));
            }

            return (T) outValue;

        } else if(kpiParam instanceof EQRadioKpiPart) {
            EQRadioKpiPart outValue = (EQRadioKpiPart) kpiParam;
            // The subscription id stays null when there is no default SIM information, and that
            // null is passed on to radioInformations.
            SimInformation simInformation = telephonyHost.getSimProvider().simInformationExtended(null);
            Integer subscriptionId = null;
            if (simInformation != null) {
                subscriptionId = simInformation.getSubscriptionIdentifier();
            }

            List informations =
                    telephonyHost.getRadioProvider().radioInformations(subscriptionId);

            List filtered = adjustmentHelper.filterCells(informations);
            EQLog.v("V3D-EQ-KPI-PROVIDER", "fillKpi(" + kpiParam + ") with " + informations + " to " + filtered);

            // With two cells left after filtering, the part is mapped from both; with none left,
            // kpiParam comes back unchanged.
            return !filtered.isEmpty() ? (T) radioKpiMapper.mapRadioInformation(outValue, filtered) : kpiParam;
        } else if (kpiParam instanceof EQGpsKpiPart) {
            EQGpsKpiPart gpsPart = (EQGpsKpiPart) kpiParam;
            LocationInformation gpsInformation = telephonyHost.getLocationProvider().getLocationInformation();

            // With no location available, the GPS part is returned as it was.
            return (T) (gpsInformation != null ? getLocationKpiMapper().fillGpsPart(gpsPart, gpsInformation) : gpsPart);
        } else if (kpiParam instanceof EQActivityKpiPart) {
            EQActivityKpiPart activityPart = (EQActivityKpiPart) kpiParam;
            ActivityInformation activityInformation = telephonyHost.getActivityProvider().getActivityInformation();

            return (T) getActivityKpiMapper().applyInformation(activityPart, activityInformation);
        } else if(kpiParam instanceof BeaconKpiPart) {
            BeaconKpiPart beaconParam = (BeaconKpiPart) kpiParam;
            WifiInformation wifiInformation = telephonyHost.getWifiProvider().getWifiInformation();

            // The Wi-Fi information is handed to the beacon mapper as it is, with no null check
            // here.
            return (T) beaconKpiMapper.populateBeaconKpi(beaconParam, wifiInformation);

        } else if(kpiParam instanceof EQIpAddressKpiPart) {
            EQIpAddressKpiPart ipParam = (EQIpAddressKpiPart) kpiParam;
            IpAddressInformationProvider ipProvider = telephonyHost.getIpAddressProvider();

            // Recurses through the generic branch, so the Wi-Fi part is filled by its registered
            // provider. If Wi-Fi is under coverage the Wi-Fi IP information is used; otherwise the
            // default SIM's subscription selects the mobile IP information.
            EQWiFiKpiPart wifiPart =(EQWiFiKpiPart) fillKpi(new EQWiFiKpiPart());

            if(null != wifiPart && wifiPart.isUnderCoverage()) {
                IpAddressInformation ipAddressInformation = ipProvider.getWifiIpAddressInformation();

                return (T) ipKpiMapper.fillKpiPart(ipParam, ipAddressInformation);
            } else {
                //Get SIM KPI Part
                EQSimKpiPart simPart =(EQSimKpiPart) fillKpi(new EQSimKpiPart());

                // The default SIM part is filled first by the recursive call above, and its
                // subscription id then selects the mobile IP information.
                IpAddressInformation ipAddressInformation = ipProvider.getSimIpAddressInformation(simPart.getSubscriptionId());
                return (T) ipKpiMapper.fillKpiPart(ipParam, ipAddressInformation);
            }

        } else {
            // The provider found for the class fills the part through process(). A mapping to a
            // key with no provider also ends in the exception.
            String kpiClassKey = getKpiClassKey(kpiParam.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);
                    if (provider != null) {
                        return (T) provider.process(kpiParam);
                    }
                }
            }

            throw new UnsupportedOperationException("[fillKpi] No provider found for kpi part: " + kpiClassKey);
        }
    }

    /**
     * Same as {@link #fillKpi(EQKpiInterface)}, typed after the given part.
     */
    public <T extends EQKpiInterface> T fillKpi2(T kpiParam) {
        return fillKpi(kpiParam);
    }

    @Override
    public Collection getRequiredPermissions() {
        // Collects permissions only from providers that report both isGpsEnabled() and
        // isAvailable(). The set drops duplicates, so two providers asking for the same permission
        // yield it once; null arrays are skipped.
        Set<String> permissions = new HashSet<>();

        for (Map.Entry<String, AbstractKpiProvider> entry : providers.entrySet()) {
            AbstractKpiProvider provider = entry.getValue();

            if (provider.isGpsEnabled() && provider.isAvailable()) {
                String[] requiredPermissions = provider.getRequiredPermissions();
                if (requiredPermissions != null) {
                    permissions.addAll(Arrays.asList(requiredPermissions));
                }
            }
        }
        return permissions;
    }

    public ManagerRegistry getConfigStore() {
        return configStore;
    }

    /**
     * Builds the provider for one key from its matching configuration item. Each key reads an item
     * of its own class, and when that item is missing the method returns null, which addProvider
     * and reloadProvider both ignore. Every provider built here receives the shared location
     * client and the looper.
     */
    public final AbstractKpiProvider createProvider(Context context, String providerKey, ItemSet config, SnapshotListener listener, SimSelector locationInfo, ClusterIdManager agentInfo) {
        final LocationClient locationClient = this.telephonyHost.getLocationClient();

        switch (providerKey) {
            case "01_WIFI-PROVIDER":
                WifiConfig wifiConfig = (WifiConfig) config.getItem(WifiConfig.class);
                if (null == wifiConfig) {
                    return null;
                }

                // The Wi-Fi scanner and channel analyzer share the NetworkScanSource instance, and
                // the analyzer is given the running SDK level.
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiAccessPointScanner wifiScanner = new WifiAccessPointScanner(mContext, NetworkScanSource.getInstance(), new ScanResultConverter(), wifiManager);
                WifiChannelAnalyzer wifiAnalyzer = new WifiChannelAnalyzer(NetworkScanSource.getInstance(), new WiFiUtils(), Build.VERSION.SDK_INT);

                return new WifiKpiService(context, wifiConfig, eventHandler, locationConfig, listener, anonymousFilter, connectionHelper, this, locationClient, looper, wifiScanner,wifiAnalyzer,  telephonyHost.getWifiProvider());
            case "02_NETWORK-PROVIDER":
                ConfigurationImpl networkConfig = (ConfigurationImpl) config.getItem(ConfigurationImpl.class);
                if (null == networkConfig) {
                    return null;
                }

                return new NetworkKpiProvider(context, networkConfig, anonymousFilter, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "03_BATTERY-PROVIDER":
                GpsSettings batteryConfig = (GpsSettings) config.getItem(GpsSettings.class);
                if (null == batteryConfig) {
                    return null;
                }

                return new BatteryProvider(context, batteryConfig, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "04_DEVICE-PROVIDER":
                ClusterConfiguration deviceConfig = (ClusterConfiguration) config.getItem(ClusterConfiguration.class);
                if (null == deviceConfig) {
                    return null;
                }

                return new DeviceKpiProvider(context, deviceConfig, anonymousFilter, eventHandler, locationConfig, configStore, listener, agentInfo, this, locationClient, looper, new WifiMacAddressReader());

            case "06_SCREEN-PROVIDER":
                GpsOption screenConfig = (GpsOption) config.getItem(GpsOption.class);
                if (null == screenConfig) {
                    return null;
                }

                return new ScreenStateProvider(context, screenConfig, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "07_CONNECTION-PROVIDER":
                // This local item shadows the connectionConfig field; ConnectionProvider receives
                // both, the field as this.connectionConfig.
                RoamingSettings connectionConfig = (RoamingSettings) config.getItem(RoamingSettings.class);
                if (null == connectionConfig) {
                    return null;
                }

                return new ConnectionProvider(context, connectionConfig, anonymousFilter, eventHandler, locationConfig, listener, this.connectionConfig, this, locationClient, connectionHelper, looper);
            case "08_ACTIVITY-PROVIDER":
                FlagConfiguration activityConfig = (FlagConfiguration) config.getItem(FlagConfiguration.class);
                if (null == activityConfig) {
                    return null;
                }

                return new ActivityKpiProvider(context, activityConfig, eventHandler, locationConfig, settings, listener, this, locationClient, looper);
            // Both keys build the same IshoSlmProvider. This branch needs a TelephonyManager as
            // well as the SettingsConfig item, and returns null when either is missing.
            case "09_LOCATION-PROVIDER":
            case "11_ISHO-PROVIDER":
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (null == telephonyManager) {
                    return null;
                }


                SettingsConfig ishoConfig = (SettingsConfig) config.getItem(SettingsConfig.class);
                if (null == ishoConfig) {
                    return null;
                }

                // Uses the locationInfo parameter, while the coverage branch below uses the field
                // this.locationInfo.
                return new IshoSlmProvider(context, ishoConfig, eventHandler, locationConfig, listener, locationInfo, this, locationClient, looper);
            case "12_COVERAGE-PROVIDER":
                CoverageConfiguration coverageConfig = (CoverageConfiguration) config.getItem(CoverageConfiguration.class);
                if (null == coverageConfig) {
                    return null;
                }

                return new CoverageSlmProvider(context, coverageConfig, eventHandler, locationConfig, listener, this.locationInfo, this, locationClient, looper);

            case "17_VOICE-PROVIDER":
                ScanConfiguration voiceConfig = (ScanConfiguration) config.getItem(ScanConfiguration.class);
                if (null == voiceConfig) {
                    return null;
                }

                // The voice provider is built by VoiceProviderFactory rather than directly, and it
                // receives the looper first.
                return VoiceProviderFactory.createProvider(context, looper, voiceConfig, eventHandler, listener, locationConfig, this, locationClient, configStore, anonymousFilter);
            case "13_APPLICATION-PROVIDER":
                KpiConfiguration kpiConfilg = (KpiConfiguration) config.getItem(KpiConfiguration.class);
                if (null == kpiConfilg) {
                    return null;
                }

                return new ApplicationKpiProvider(context, kpiConfilg, eventHandler, locationConfig, listener, this, locationClient, looper, configStore);
            case "18_APP-STATS-VOL-PROVIDER":
                ApplicationStatisticsSettings appVolConfig = (ApplicationStatisticsSettings) config.getItem(ApplicationStatisticsSettings.class);
                if (null == appVolConfig) {
                    return null;
                }

                return new ApplicationVolumeProvider(context, appVolConfig, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "19_APP-STATS-USAGE-PROVIDER":
                ConfigSnapshot configSnapshot = (ConfigSnapshot) config.getItem(ConfigSnapshot.class);
                if (null == configSnapshot) {
                    return null;
                }

                return new ApplicationUsageProvider(context, configSnapshot, eventHandler, locationConfig, listener, usageProvider, this, locationClient, looper);
            case "20_HANDSFREE-EVENTS-PROVIDER":
                SimpleConfiguration headsetConfig = (SimpleConfiguration) config.getItem(SimpleConfiguration.class);
                if (null == headsetConfig) {
                    return null;
                }

                return new BluetoothHeadsetProvider(context, headsetConfig, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "21_GATEWAY_PROVIDER":
                ListBackedCollectionConfig gatewayConfig = (ListBackedCollectionConfig) config.getItem(ListBackedCollectionConfig.class);
                if (null == gatewayConfig) {
                    return null;
                }

                return new GatewayKpiProvider(context, gatewayConfig, eventHandler, locationConfig, listener, this, locationClient, looper);
            case "22_CUSTOM-PROVIDER":
                GpsEnabledConfig customConfig = (GpsEnabledConfig) config.getItem(GpsEnabledConfig.class);
                if (null == customConfig) {
                    return null;
                }

                // Unlike the other branches, the custom provider gets a new SettingsPreferences
                // built from the given context.
                return new CustomKpiPartProcessor(
                        context,
                        customConfig,
                        eventHandler,
                        locationConfig,
                        listener,
                        new SettingsPreferences(context),
                        this,
                        locationClient,
                        looper
                );

        }

        // Reached for any key without a case, such as "05_SIM-PROVIDER", so such keys never
        // produce a provider.
        return null;
    }

    /**
     * Telephony listening starts before any provider, so information providers are already active
     * when providers start.
     */
    @Override
    public void start() {
        EQLog.d("V3D-EQ-KPI-PROVIDER", "start()");

        telephonyHost.startListening();

        // Sort the providers to start, using keys names against "XX_" (i.e WIFI is the first : 01_WIFI*)
        final List<String> orderedProviderKeys = new ArrayList<>(providers.keySet());
        // String sort relies on the two-digit prefix, for example "01_WIFI-PROVIDER" before
        // "02_NETWORK-PROVIDER" before "21_GATEWAY_PROVIDER"; a key without the prefix would sort
        // by its letters instead.
        Collections.sort(orderedProviderKeys);
        for (String providerKey : orderedProviderKeys) {
            AbstractKpiProvider provider = providers.get(providerKey);

            if (provider != null) {
                provider.startProvider();
            }
        }
    }

    /**
     * Stops providers in reverse key order, "21_..." first and "01_..." last, and only then stops
     * telephony listening. The event argument is not used.
     */
    @Override
    public void stop(EQKpiEvents event) {
        EQLog.d("V3D-EQ-KPI-PROVIDER", "stop()");

        // Sort the providers using keys names against "XX_" (i.e WIFI is the first : 01_WIFI*)
        // Stop provider in the reverse order.
        final List<String> orderedProviderKeys = new ArrayList<>(providers.keySet());
        Collections.sort(orderedProviderKeys, Collections.reverseOrder());
        for (String providerKey  : orderedProviderKeys) {
            AbstractKpiProvider provider = providers.get(providerKey);

            if (provider != null) {
                provider.stop();
            }
        }

        telephonyHost.stopListening();
    }

    @Override
    public String getName() {
        return "ProviderService";
    }

    /**
     * Pushes up to three optional items into the location, activity and IP address information
     * providers, each converted by its static mapper. A missing item leaves that provider's
     * current configuration as it is.
     */
    public final void applyConfig(ItemSet config) {
        GpsConfig locationConfig = (GpsConfig) config.getItem(GpsConfig.class);
        if(locationConfig != null) {
            this.telephonyHost.getLocationProvider().setConfiguration(gatewayConfigMapper.createLocationConfig(locationConfig));
        }

        FlagConfiguration activityConfig = (FlagConfiguration) config.getItem(FlagConfiguration.class);
        if (activityConfig != null) {
            this.telephonyHost.getActivityProvider().setConfiguration(radioConfigMapper.createActivityConfiguration(activityConfig));
        }

        IpConfig ipAddressConfig = (IpConfig) config.getItem(IpConfig.class);
        if(ipAddressConfig != null) {
            this.telephonyHost.getIpAddressProvider().setConfiguration(ipConfigMapper.toProviderConfiguration(ipAddressConfig));
        }
    }

    /**
     * Uses the fully qualified class name, for example
     * "com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart", as the routing key in
     * kpiClassToProviderKey.
     */
    public final String getKpiClassKey(Class clazz) {
        return clazz.getName();
    }

    /**
     * Builds a snapshot for an event raised by the information providers. The SIM identifier, when
     * present, picks the slot for the radio and SIM parts. The snapshot and the same timestamp
     * then go to kpiHelper.
     */
    public final void onSnapshotEvent(EQKpiEvents eventSource, EQKpiEventInterface eventData, SimIdentifier forSim) {
        final long timestamp = System.currentTimeMillis();
        final EQSnapshotKpi snapshotKpi = new EQSnapshotKpi();
        snapshotKpi.setTimeStamp(timestamp);

        // Fill SIM infos
        if (forSim != null) {
            // Slot-based filling leaves the radio and SIM parts unchanged when the slot has no
            // subscription.
            fillSimKpi(forSim.getSlotIndex(), snapshotKpi.getRadioInfo());
            fillSimKpi(forSim.getSlotIndex(), snapshotKpi.getSimInfo());
        } else {
            // Without a SIM identifier, radio and SIM parts are filled for the default SIM.
            fillKpi(snapshotKpi.getRadioInfo());
            fillKpi(snapshotKpi.getSimInfo());
        }

        // Fill WiFi/Battery info
        fillKpi(snapshotKpi.getWiFiInfo());
        // Wi-Fi and battery parts go through their registered providers. A missing registration
        // throws here and no snapshot is sent.
        fillKpi(snapshotKpi.getBatteryInfo());

        EQNetworkType currentType;
        // The bearer depends on both filled parts: a CONNECTED Wi-Fi status gives WIFI whatever
        // the radio reports, and any other status takes the radio part's technology.
        if (snapshotKpi.getWiFiInfo().getStatus() == EQWiFiStatus.CONNECTED) {
            currentType = EQNetworkType.WIFI;
        } else {
            currentType = snapshotKpi.getRadioInfo().getTechnology();
        }
        snapshotKpi.getTechnologyInfo().setTechnologyBearer(currentType);

        // Receives the timestamp taken at the start, which matches the snapshot's own timestamp.
        kpiHelper.onSnapshotEvent(eventSource, eventData, timestamp, snapshotKpi);
    }

    /**
     * Registers without overriding existing class and event mappings, so the earliest registration
     * keeps any shared class.
     */
    public final void addProvider(String key, AbstractKpiProvider provider) {
        registerProvider(key, provider, false);
    }

    /**
     * Skips null providers. With update false, a KPI class or event already claimed keeps its
     * provider, and a conflict only logs a warning. With update true, this provider takes over
     * every class and event it lists, as reloadProvider requires.
     */
    public final void registerProvider(String key, AbstractKpiProvider provider, boolean update) {
        if (provider == null) {
            return;
        }

        EQLog.i("V3D-EQ-KPI-PROVIDER", "KpiProviderHost::addProvider(" + key + ")");

        // Always replaces any provider already under the key, whatever update says.
        providers.put(key, provider);

        ArrayList events = provider.getEvents();
        if (events != null) {
            for (Class clazz : (ArrayList<Class>) events) {
                String clazzKey = getKpiClassKey(clazz);

                // For example, if two providers both list the same part class, the first
                // registered keeps the mapping unless the second registration is an update.
                if (!kpiClassToProviderKey.containsKey(clazzKey) || update) {
                    kpiClassToProviderKey.put(clazzKey, key);
                }
            }
        }

        HashSet requiredEvents = provider.getRequiredEvents();
        if(requiredEvents != null) {
            EQLog.i("V3D-EQ-KPI-PROVIDER", "KpiProviderHost::addProvider() Provider support " + requiredEvents.size() + " Events");
            for (EQKpiEvents event : (HashSet<EQKpiEvents>) requiredEvents) {
                if(!eventToProvider.containsKey(event) || update) {
                    EQLog.i("V3D-EQ-KPI-PROVIDER", "KpiProviderHost::addProvider() Add event " + event);
                    eventToProvider.put(event, provider);
                } else {
                    EQLog.w("V3D-EQ-KPI-PROVIDER", "KpiProviderHost::addProvider() event already exist" + event);
                }
            }
        }

    }

    /**
     * Replaces an existing provider and takes over its mappings. A null newProvider is ignored and
     * leaves the old provider in place. Reloading a key that was never registered throws
     * UnsupportedOperationException.
     */
    public final void reloadProvider(String providerKey, AbstractKpiProvider newProvider) {
        if (newProvider == null) {
            return;
        }

        if (providers.get(providerKey) == null) {
            throw new UnsupportedOperationException("[reload provider] Can't reload missing provider " + providerKey);
        }

        registerProvider(providerKey, newProvider, true);
    }

    /**
     * Flushes the provider only when it is a TimeSeriesStore; unknown identifiers and other
     * provider types are ignored.
     */
    public void resetProvider(String providerIdentifier) {
        AbstractKpiProvider processor = (AbstractKpiProvider) providers.get(providerIdentifier);
        if (processor instanceof TimeSeriesStore) {
            ((TimeSeriesStore) processor).flush();
        }
    }

    /**
     * Returns the stored entries between the two timestamps from a TimeSeriesStore provider, or a
     * new empty list for unknown identifiers and other provider types.
     */
    public ArrayList getHistory(String providerIdentifier, long fromTimestamp, long toTimestamp) {
        AbstractKpiProvider processor = (AbstractKpiProvider) providers.get(providerIdentifier);
        if (processor instanceof TimeSeriesStore) {
            return ((TimeSeriesStore) processor).getEntries(fromTimestamp, toTimestamp);
        }

        return new ArrayList<>();
    }

    /**
     * Resets stored history only for TimeSeriesStore providers; otherwise this does nothing.
     */
    public void resetHistory(String providerIdentifier) {
        AbstractKpiProvider processor = (AbstractKpiProvider) providers.get(providerIdentifier);
        if (processor instanceof TimeSeriesStore) {
            ((TimeSeriesStore) processor).reset();
        }
    }

    /**
     * Creates and registers all sixteen keys in the order written. Keys whose item is missing, and
     * "05_SIM-PROVIDER", which has no case in createProvider, are skipped by addProvider. It then
     * gives kpiHelper a copy of the map and applies the information-provider configuration. The
     * returned null carries no data.
     */
    public final Object startProviders() {
        // Add the providers to the map
        addProvider("01_WIFI-PROVIDER", createProvider(getContext(), "01_WIFI-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("02_NETWORK-PROVIDER", createProvider(getContext(), "02_NETWORK-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("03_BATTERY-PROVIDER", createProvider(getContext(), "03_BATTERY-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("04_DEVICE-PROVIDER", createProvider(getContext(), "04_DEVICE-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("05_SIM-PROVIDER", createProvider(getContext(), "05_SIM-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("06_SCREEN-PROVIDER", createProvider(getContext(), "06_SCREEN-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("07_CONNECTION-PROVIDER", createProvider(getContext(), "07_CONNECTION-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        // Registered before "11_ISHO-PROVIDER", so for a shared part class the custom provider
        // keeps the mapping even though it sorts later in start().
        addProvider("22_CUSTOM-PROVIDER", createProvider(getContext(), "22_CUSTOM-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("11_ISHO-PROVIDER", createProvider(getContext(), "11_ISHO-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("12_COVERAGE-PROVIDER", createProvider(getContext(), "12_COVERAGE-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("13_APPLICATION-PROVIDER", createProvider(getContext(), "13_APPLICATION-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("17_VOICE-PROVIDER", createProvider(getContext(), "17_VOICE-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("18_APP-STATS-VOL-PROVIDER", createProvider(getContext(), "18_APP-STATS-VOL-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("19_APP-STATS-USAGE-PROVIDER", createProvider(getContext(), "19_APP-STATS-USAGE-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("20_HANDSFREE-EVENTS-PROVIDER", createProvider(getContext(), "20_HANDSFREE-EVENTS-PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));
        addProvider("21_GATEWAY_PROVIDER", createProvider(getContext(), "21_GATEWAY_PROVIDER", (ItemSet) getConfig(), kpiHelper, locationInfo, agentInfo));

        // The HashMap is a copy made at this point, so providers put into the live map later are
        // not in it.
        kpiHelper.addProviders(new HashMap<>(providers));

        applyConfig((ItemSet) getConfig());

        return null;
    }

    public InformationProviders getTelephonyHost() {
        return telephonyHost;
    }

    /**
     * Implemented by kpiHelper, which createProvider receives as each provider's listener.
     */
    public interface SnapshotListener {

        void onSnapshotEvent(EQKpiEvents eventSource, EQKpiEventInterface eventData, long timestamp, EQSnapshotKpi snapshotKpi);

    }

    /**
     * Registers a radio event part with the radio listener for the slot and returns true. Any
     * other part goes to its provider, which must implement KpiCallback, and onKpiChanged reports
     * the result. Otherwise an UnsupportedOperationException is thrown.
     */
    public boolean startCollectingForSim(int slotIndex, EQKpiInterface result) {

        if (result instanceof EQRadioEventKpiPart) {
            EQRadioEventKpiPart radioEventKpiPart = (EQRadioEventKpiPart) result;
            radioEventHandler.registerPart(slotIndex, radioEventKpiPart);
            return true;
        } else {
            String kpiClassKey = getKpiClassKey(result.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);

                    if (provider instanceof KpiCallback) {
                        KpiCallback helper = (KpiCallback) provider;
                        return helper.onKpiChanged(slotIndex, result);
                    }
                }
            }
            throw new UnsupportedOperationException("[start collecting] No provider found for kpi part: " + kpiClassKey);
        }
    }

    /**
     * Radio event parts are unregistered without regard to slot. Other parts go to a KpiCallback
     * provider through onKpi, or the call throws.
     */
    public boolean stopCollectingForSim(int slotIndex, EQKpiInterface result) {

        if (result instanceof EQRadioEventKpiPart) {
            EQRadioEventKpiPart radioEventKpiPart = (EQRadioEventKpiPart) result;
            radioEventHandler.unregisterPart(radioEventKpiPart);
            return true;
        } else {
            String kpiClassKey = getKpiClassKey(result.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);

                    if (provider instanceof KpiCallback) {
                        KpiCallback helper = (KpiCallback) provider;
                        return helper.onKpi(slotIndex, result);
                    }
                }
            }
            throw new UnsupportedOperationException("[stop collecting] No provider found for kpi part: " + kpiClassKey);
        }
    }

    /**
     * For GPS and activity parts, creates a default location request on the looper whose callback
     * writes each update into the same part object. The request is kept in kpiRequests and added
     * to the location client. Other parts return what their provider's canProcess reports.
     */
    public boolean startCollecting(EQKpiInterface result) {

        if (result instanceof EQGpsKpiPart || result instanceof EQActivityKpiPart) {
            final LocationClient locationClient = this.telephonyHost.getLocationClient();
            LocationRequest request;
            // The part is copied into a final local so the anonymous callbacks can write updates
            // into it.
            final EQKpiInterface kpi = result;

            if (result instanceof EQGpsKpiPart) {
                request = locationClient.createDefaultGpsRequest(looper, new LocationRequest.Callback() {

                    @Override
                    public void onNewLocationInformation(LocationInformation oldLocationInformation, LocationInformation newLocationInformation) {
                        super.onNewLocationInformation(oldLocationInformation, newLocationInformation);
                        EQGpsKpiPart gpsKpiPart = (EQGpsKpiPart) kpi;
                        // Each new location overwrites the caller's GPS part in place, so callers
                        // read it by keeping their own reference.
                        getLocationKpiMapper().fillGpsPart(gpsKpiPart, newLocationInformation);
                    }

                    @Override
                    public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                    }

                });
            } else {
                request = locationClient.createDefaultActivityRequest(looper, new LocationRequest.Callback() {

                    @Override
                    public void onNewActivityInformation(ActivityInformation activityInformation) {
                        EQActivityKpiPart activityKpiPart = (EQActivityKpiPart) kpi;
                        getActivityKpiMapper().applyInformation(activityKpiPart, activityInformation);
                    }

                    @Override
                    public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                    }

                });
            }

            // Kept under the part so stopCollecting can find and stop this request later.
            kpiRequests.put(result, request);
            locationClient.addRequest(request);
            return true;

        } else {
            String kpiClassKey = getKpiClassKey(result.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);

                    if (provider != null) {
                        return provider.canProcess(result);
                    }
                }
            }
            throw new UnsupportedOperationException("[start collecting] No provider found for kpi part: " + kpiClassKey);
        }
    }

    /**
     * Radio event parts are unregistered, and GPS and activity parts stop the request stored for
     * them. Both return true even when nothing was registered. Other parts return what their
     * provider's accepts reports, or throw when no provider serves the class.
     */
    public boolean stopCollecting(EQKpiInterface result) {

        if (result instanceof EQRadioEventKpiPart) {
            EQRadioEventKpiPart radioEventKpiPart = (EQRadioEventKpiPart) result;
            radioEventHandler.unregisterPart(radioEventKpiPart);
            return true;
        } else if (result instanceof EQGpsKpiPart || result instanceof EQActivityKpiPart) {
            LocationRequest request = (LocationRequest) kpiRequests.get(result);
            if (request != null) {
                request.stop();
            }

            return true;
        } else {
            String kpiClassKey = getKpiClassKey(result.getClass());
            if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
                String providerKey = kpiClassToProviderKey.get(kpiClassKey);
                if (providerKey != null) {
                    AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerKey);

                    if (provider != null) {
                        return provider.accepts(result);
                    }
                }
            }
            throw new UnsupportedOperationException("[stop collecting] No provider found for kpi part: " + kpiClassKey);
        }
    }

    /**
     * kpiHelper registers the listener's callbacks and returns provider identifiers, and each
     * named provider gets the listener's identifier as a subscriber. Returns true when at least
     * one identifier came back.
     */
    public boolean startCollectingForIdentifier(KpiEventListener listener) {
        ArrayList<String> excludedProviders = kpiHelper.registerCallbacks(listener, looper);

        for (String providerIdentifier : excludedProviders) {
            AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerIdentifier);
            if (provider != null) {
                provider.addSubscriber(listener.getIdentifier());
            }
        }

        return excludedProviders.size() > 0;
    }

    /**
     * Mirrors startCollectingForIdentifier: removes the listener's identifier from each provider
     * named by kpiHelper, and returns true when at least one identifier came back.
     */
    public boolean stopCollectingForIdentifier(KpiEventListener listener) {
        ArrayList<String> excludedProviders = kpiHelper.unregisterCallbacks(listener);

        for (String providerIdentifier : excludedProviders) {
            AbstractKpiProvider provider = (AbstractKpiProvider) providers.get(providerIdentifier);
            if (provider != null) {
                provider.removeSubscriber(listener.getIdentifier());
            }
        }

        return excludedProviders.size() > 0;
    }

    /**
     * Throws EQFunctionalException with code Integer.MAX_VALUE for a null part or an unmapped
     * class. A class mapped to a key with no provider yields null instead.
     */
    public AbstractKpiProvider getProviderFor(EQKpiInterface callback) throws EQFunctionalException {
        if (callback == null) {
            throw new EQFunctionalException(Integer.MAX_VALUE, "Parameter uninitialized");
        }
        String kpiClassKey = getKpiClassKey(callback.getClass());
        if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
            String providerKey = kpiClassToProviderKey.get(kpiClassKey);
            if (providerKey != null) {
                return (AbstractKpiProvider) providers.get(providerKey);
            }
        }
        throw new EQFunctionalException(Integer.MAX_VALUE, "No provider Found");
    }

    /**
     * Refreshes each provider that implements Refreshable, then the information providers.
     */
    @Override
    public void refresh() {
        for (AbstractKpiProvider provider : providers.values()) {
            if (provider instanceof Refreshable) {
                ((Refreshable) provider).refresh();
            }
        }

        telephonyHost.refresh();
    }

    /**
     * Same as the overload below with exactTimestamp set to false.
     */
    public EQKpiInterface fillKpiWithRange(EQKpiInterface result, Set notUsedMCCForRange, int maxSimSlotCount, int simSlotCount, int maxSubIdCount, int subIdCount) {
        return fillKpiWithRange(result, notUsedMCCForRange, maxSimSlotCount, simSlotCount, maxSubIdCount, subIdCount, false);
    }

    /**
     * The provider mapped to the part's class must implement KpiProvider, and computeKpi receives
     * the MCC set, slot and subscription counts and the timestamp flag unchanged. Otherwise
     * UnsupportedOperationException is thrown.
     */
    public EQKpiInterface fillKpiWithRange(EQKpiInterface result, Set notUsedMCCForRange, int maxSimSlotCount, int simSlotCount, int maxSubIdCount, int subIdCount, boolean exactTimestamp) {

        String kpiClassKey = getKpiClassKey(result.getClass());
        if (kpiClassToProviderKey.containsKey(kpiClassKey)) {
            String providerKey = kpiClassToProviderKey.get(kpiClassKey);
            if (providerKey != null) {
                AbstractKpiProvider provider = providers.get(providerKey);

                if (provider instanceof KpiProvider) {
                    KpiProvider kpiProvider = (KpiProvider) provider;
                    return kpiProvider.computeKpi(result, notUsedMCCForRange, maxSimSlotCount, simSlotCount, maxSubIdCount, subIdCount, exactTimestamp);
                }
            }
        }
        throw new UnsupportedOperationException("[fillKpi] No provider found for kpi part: " + kpiClassKey);
    }


    /**
     * Always uses the fixed "21_GATEWAY_PROVIDER" key, and that provider must implement
     * RawGatewayFactory to build the gateway from the search list.
     */
    public RawGateway getGateway(List search) {

        if (providers.containsKey("21_GATEWAY_PROVIDER")) {
            AbstractKpiProvider provider = providers.get("21_GATEWAY_PROVIDER");

            if (provider instanceof RawGatewayFactory) {
                RawGatewayFactory gatewayFactory = (RawGatewayFactory) provider;
                return gatewayFactory.createGateway(search);
            }
        }

        throw new UnsupportedOperationException("[fillKpi] No provider found for kpi part: 21_GATEWAY_PROVIDER");
    }

    /**
     * Hands the search and callback to the gateway provider and returns at once, so results reach
     * the caller only through the callback. Throws when that provider is absent or is not a
     * GatewayKpiProvider.
     */
    public void fetchGatewayData(List search, GatewayDataFetcherSelectorCallback callback) {

        if (providers.containsKey("21_GATEWAY_PROVIDER")) {
            AbstractKpiProvider provider = providers.get("21_GATEWAY_PROVIDER");

            if (provider instanceof GatewayKpiProvider) {
                GatewayKpiProvider gatewayProvider = (GatewayKpiProvider) provider;
                gatewayProvider.selectGateway(search, callback);

                return;
            }
        }

        throw new UnsupportedOperationException("[fillKpi] No provider found for kpi part: 21_GATEWAY_PROVIDER");
    }


}
