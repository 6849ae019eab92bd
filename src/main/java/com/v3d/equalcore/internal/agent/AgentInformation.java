/*
 * Answers the agent service's queries by delegating to collaborators passed into the constructor.
 * These include the server configuration held by the base manager, the execution config, the
 * cluster id manager, the anonymisation filter, the license manager, the protection rule engine,
 * the KPI provider and the manager registry. Most getters cast getConfig() to ServerConfiguration2
 * and read one setting. Spooler and scenario queries look up managers by string key and fall back
 * to -1 or an empty list on any exception. The kernel and monitor callback are held weakly, so
 * calls needing them first check for null or a valid status. start broadcasts any newer agent
 * version, then resolves the cluster id.
 */
package com.v3d.equalcore.internal.agent;

import android.content.Context;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.AgentService;
import com.v3d.equalcore.AnonymousFilterMapper;
import com.v3d.equalcore.BatteryProtectionRule;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.BundleBuilder;
import com.v3d.equalcore.CounterConfig;
import com.v3d.equalcore.CouponSpooler;
import com.v3d.equalcore.ExecutionConfig;
import com.v3d.equalcore.GuardRuleEngine;
import com.v3d.equalcore.Kernel;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.LicenseManager;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.MonitorCallback;
import com.v3d.equalcore.PackageUtils;
import com.v3d.equalcore.BaseKpiPart;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.RoamingScenarioSettings;
import com.v3d.equalcore.internal.scenario.ScenarioManager;
import com.v3d.equalcore.ServerConfigurationListener;
import com.v3d.equalcore.KpiSpoolerManager;
import com.v3d.equalcore.SpoolerSettings;
import com.v3d.equalcore.ServerConfiguration2;
import com.v3d.equalcore.TaskCallback;
import com.v3d.equalcore.VersionFormatter;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQAnonymousFilter;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.result.data.common.EQGateway;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.common.EQWiFi;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQLiveDataEnum;
import com.v3d.equalcore.internal.agent.cluster.ClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.imei.ImeiClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.ssaid.SsaidClusterIdGenerator;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.part.MultiSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.impl.wifi.WiFiChannels;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The unchecked suppression covers the raw WeakReference, List and ArrayList types and the casts
 * of their elements used throughout the class.
 */
@SuppressWarnings("unchecked")
public class AgentInformation extends AbstractManager implements AgentService {
    
    /**
     * Cluster id manager: read by getClusterId, updated by setClusterId, asked to refresh the IMEI
     * on permission changes and asked to resolve the id in start.
     */
    public final ClusterIdManager clusterIdManager;
    
    /**
     * Holds the battery protection disable delay; the getter reads it as stored and only
     * setBatteryProtectionDisableDelay writes it, after its status and range checks.
     */
    public final CounterConfig batteryDelayConfig;
    
    /**
     * Execution config supplying the cluster status, the network config behind the SMSC gateway
     * number and the request config's server URL.
     */
    public final ExecutionConfig services;
    
    /**
     * Anonymisation filter both listed by getAllFieldsNotAnonymised and queried by
     * shouldBeAnonymous.
     */
    public final KpiAnonymousFilter anonymousFilter;
    
    /**
     * Weak reference to the Kernel; read only in isCoreStatusOk, where a cleared reference counts
     * as a bad status.
     */
    public final WeakReference coreStatusRef;
    
    /**
     * Weak reference to the MonitorCallback; addListener and removeListener do nothing once it has
     * been cleared.
     */
    public final WeakReference listenerRef;

    
    /**
     * KPI provider that fills the freshly created parts in getCurrentConditions, either in
     * general, for a given SIM or with a channel range.
     */
    public final KpiProviderHost kpiProvider;
    
    /**
     * Protection rule engine, looked up by rule type for the battery, roaming and scheduling
     * checks.
     */
    public final GuardRuleEngine protectionManager;
    
    public final BroadcastSender broadcaster;
    
    /**
     * Registry looked up by the keys spooler_manager and scenario_manager, and also the source of
     * the coupon spooler used by registerCallback.
     */
    public final ManagerRegistry couponProvider;
    
    /**
     * License manager consulted for the folder and the id; whether the licence is active comes
     * from the configuration, not from here.
     */
    public final LicenseManager licenseManager;

    
    /**
     * Stores every collaborator as given, with no null checks. Some parameter names differ from
     * their fields: dataProvider becomes services, couponManager becomes couponProvider and
     * batteryProtectionDisableCounter becomes batteryDelayConfig.
     */
    public AgentInformation(Context context, ServerConfiguration2 agentConfiguration, ExecutionConfig dataProvider, ClusterIdManager clusterIdManager, KpiAnonymousFilter kpiAnonymousFilter, LicenseManager licenseManager, GuardRuleEngine guardRuleEngine, KpiProviderHost kpiProviderHost, ManagerRegistry couponManager, WeakReference coreStatusRef, WeakReference listenerRef, BroadcastSender broadcastSender, CounterConfig batteryProtectionDisableCounter) {
        super(context, agentConfiguration);
        this.services = dataProvider;
        this.licenseManager = licenseManager;
        this.protectionManager = guardRuleEngine;
        this.kpiProvider = kpiProviderHost;
        this.couponProvider = couponManager;
        this.coreStatusRef = coreStatusRef;
        this.listenerRef = listenerRef;
        this.broadcaster = broadcastSender;
        this.clusterIdManager = clusterIdManager;
        this.anonymousFilter = kpiAnonymousFilter;
        this.batteryDelayConfig = batteryProtectionDisableCounter;
    }

    /**
     * True only when the kernel is still reachable and its status is one of 2, 1 or 0; a cleared
     * reference gives false.
     */
    private boolean isCoreStatusOk() {
        Kernel kernel = (Kernel) this.coreStatusRef.get();
        return kernel != null && kernel.isStatusIn(2, 1, 0);
    }

    @Override
    public boolean activateBatteryProtection() {
        // Rule type 1001 is the same value that isBatteryProtectionActive compares against the
        // engine's current protection value.
        BatteryProtectionRule rule = (BatteryProtectionRule) this.protectionManager.findRuleByType(1001);
        // Activation needs all three conditions: the configuration enables battery protection, a
        // rule of that type exists, and the rule reports it can be activated. Otherwise nothing
        // changes and false is returned.
        if (isBatteryProtectionEnabled() && rule != null && rule.isActivatable()) {
            rule.activate();
            return true;
        }
        return false;
    }

    @Override
    public void addListener(ServerConfigurationListener serverConfigurationListener) {
        // Forwards the listener to the monitor callback's onStarted; if the weak reference has
        // been cleared, the listener is dropped without any error.
        MonitorCallback monitorCallback = (MonitorCallback) this.listenerRef.get();
        if (monitorCallback != null) {
            monitorCallback.onStarted(serverConfigurationListener);
        }
    }

    @Override
    public void alertPermissionsChange() {
        super.alertPermissionsChange();
        // Runs after the base handling so that the cluster id manager re-reads the IMEI following
        // a permission change.
        this.clusterIdManager.refreshImei();
    }

    @Override
    public int getAbsoluteMaxSizeDefinedForSpooler() {
        try {
            // The three spooler getters share this pattern: look up spooler_manager, read one
            // field of its SpoolerSettings, and return -1 when the manager is absent or anything
            // throws, including a failed cast.
            KpiSpoolerManager spoolerManager = (KpiSpoolerManager) this.couponProvider.getManagers().get("spooler_manager");
            return spoolerManager != null ? ((SpoolerSettings) spoolerManager.getConfig()).getLimit() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getAgentVersion() {
        // Fixed string, separate from the installed package version code that start compares
        // against.
        return "9.9.1.2";
    }

    @Override
    public List getAllFieldsNotAnonymised() {
        EQAnonymousFilter toExternal;
        ArrayList arrayList = new ArrayList();
        Iterator it = this.anonymousFilter.getAnonymousFilters().iterator();
        while (it.hasNext()) {
            AnonymousFilter anonymousFilter = (AnonymousFilter) it.next();
            // Internal filters with no external counterpart map to null and are skipped, so the
            // result can be shorter than the source list.
            if ((toExternal = AnonymousFilterMapper.toExternal(anonymousFilter)) != null) {
                arrayList.add(toExternal);
            }
        }
        return arrayList;
    }

    @Override
    public int getBatteryProtectionDisableDelay() {
        return this.batteryDelayConfig.getValue();
    }

    @Override
    public int getBatteryProtectionLevel() {
        return ((ServerConfiguration2) getConfig()).getBatteryProtectionLevel();
    }

    @Override
    public String getClusterId() {
        // Only reads the id; resolving it is done in start through resolveClusterId.
        return this.clusterIdManager.findClusterId();
    }

    @Override
    public ClusterStatus getClusterStatus() {
        return this.services.getClusterStatus();
    }

    @Override
    public int getConfigurationId() {
        return ((ServerConfiguration2) getConfig()).getConfigurationId();
    }

    @Override
    public long getConfigurationTimestamp() {
        return ((ServerConfiguration2) getConfig()).getConfigurationTimestamp();
    }

    @Override
    public EQLiveData getCurrentConditions(EQLiveDataEnum... eQLiveDataEnumArr) {
        // Passing -1 means no SIM index, so SIM and radio parts are filled through fillKpi rather
        // than fillSimKpi.
        return getCurrentConditions(-1, eQLiveDataEnumArr);
    }

    @Override
    public EQLiveData getCurrentConditions(int sim, EQLiveDataEnum... eQLiveDataEnumArr) {
        // Starts empty, and only the listed kinds are filled. A null or empty argument array
        // yields an empty snapshot, and a kind listed twice is filled again, with the later value
        // replacing the earlier one.
        EQLiveDataImpl eQLiveDataImpl = new EQLiveDataImpl();
        if (eQLiveDataEnumArr != null) {
            for (EQLiveDataEnum eQLiveDataEnum : eQLiveDataEnumArr) {
                switch (eQLiveDataEnum) {
                    case SIM:
                        if (sim == -1) {
                            eQLiveDataImpl.setSim((EQSim) this.kpiProvider.fillKpi(new EQSimKpiPart()));
                        } else {
                            // Any value other than -1 is passed to fillSimKpi as the SIM index.
                            eQLiveDataImpl.setSim((EQSim) this.kpiProvider.fillSimKpi(sim, new EQSimKpiPart()));
                        }
                        // Whatever the sim argument, all SIMs are also collected: the multi-SIM
                        // part is filled in place and its list is copied into a new ArrayList.
                        MultiSimKpiPart multiSimKpiPart = new MultiSimKpiPart();
                        this.kpiProvider.fillKpi(multiSimKpiPart);
                        eQLiveDataImpl.setSims(new ArrayList(multiSimKpiPart.getSimKpiParts()));
                        break;
                    case RADIO:
                        if (sim == -1) {
                            eQLiveDataImpl.setRadio((EQRadio) this.kpiProvider.fillKpi(new EQRadioKpiPart()));
                            break;
                        } else {
                            eQLiveDataImpl.setRadio((EQRadio) this.kpiProvider.fillSimKpi(sim, new EQRadioKpiPart()));
                            break;
                        }
                    case WIFI:
                        eQLiveDataImpl.setWiFi((EQWiFi) this.kpiProvider.fillKpi(new EQWiFiKpiPart()));
                        break;
                    case WIFI_ACCESS_POINTS:
                        // Access points are filled through the range variant, with the 5 GHz
                        // channel set and the fixed arguments -70, -70, 15, 15 and true passed as
                        // they stand.
                        eQLiveDataImpl.setWifiAccessPoints((EQWifiAccessPoints) this.kpiProvider.fillKpiWithRange(new WifiAccessPointsKpiPart(), WiFiChannels.channels5GhzAll, -70, -70, 15, 15, true));
                        break;
                    case GATEWAY:
                        eQLiveDataImpl.setGateway((EQGateway) this.kpiProvider.fillKpi(new GatewayKpiPart()));
                        break;
                    case BATTERY:
                        eQLiveDataImpl.setBattery((EQBattery) this.kpiProvider.fillKpi(new EQBatteryKpiPart()));
                        break;
                    case LOCATION:
                        eQLiveDataImpl.setLocation((EQLocation) this.kpiProvider.fillKpi(new EQGpsKpiPart()));
                        break;
                    case NETWORK_INFORMATION:
                        // The IP part is filled in place. Its ISP and its private and public
                        // addresses, each with its protocol, are copied into a new
                        // NetworkInformation instead of storing the part itself.
                        EQIpAddressKpiPart eQIpAddressKpiPart = new EQIpAddressKpiPart();
                        this.kpiProvider.fillKpi(eQIpAddressKpiPart);
                        NetworkInformation networkInformation = new NetworkInformation();
                        networkInformation.setInternetServiceProvider(eQIpAddressKpiPart.getInternetServiceProvider());
                        networkInformation.setPrivateIpAddress(eQIpAddressKpiPart.getProtoPrivateIpAddress());
                        networkInformation.setProtocolPrivateIpAddress(eQIpAddressKpiPart.getProtoProtocolPrivateIpAddress());
                        networkInformation.setPublicIpAddress(eQIpAddressKpiPart.getProtoPublicIpAddress());
                        networkInformation.setProtocolPublicIpAddress(eQIpAddressKpiPart.getProtoProtocolPublicIpAddress());
                        eQLiveDataImpl.setNetworkInformation(networkInformation);
                        break;
                    case BEACON:
                        BeaconKpiPart beaconKpiPart = new BeaconKpiPart();
                        this.kpiProvider.fillKpi(beaconKpiPart);
                        // Unlike network information, the filled beacon part itself is stored in
                        // the snapshot.
                        eQLiveDataImpl.setBeacon(beaconKpiPart);
                        break;
                    // Kinds without a case here leave the snapshot unchanged.
                    default:
                        break;
                }
            }
        }
        return eQLiveDataImpl;
    }

    @Override
    public String getFolder() {
        // Both license getters fetch the current license on each call, so they reflect whatever
        // license the manager holds at that moment.
        return this.licenseManager.getLicense().getFolder();
    }

    @Override
    public String getDqaId() {
        return this.licenseManager.getLicense().getDqaId();
    }

    @Override
    public EQLicenseStateIdle getLicenseStateIdle() {
        return ((ServerConfiguration2) getConfig()).getLicenseStateIdle();
    }

    @Override
    public int getMaxDurationDefinedForSpooler() {
        try {
            // Same lookup as the absolute size, but it reads the settings' threshold; -1 on
            // absence or any exception.
            KpiSpoolerManager spoolerManager = (KpiSpoolerManager) this.couponProvider.getManagers().get("spooler_manager");
            return spoolerManager != null ? ((SpoolerSettings) spoolerManager.getConfig()).getThreshold() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getName() {
        return "AGENT-INFORMATION";
    }

    @Override
    public int getRelativeMaxSizeDefinedForSpooler() {
        try {
            // Same lookup again, reading the settings' interval; -1 on absence or any exception.
            KpiSpoolerManager spoolerManager = (KpiSpoolerManager) this.couponProvider.getManagers().get("spooler_manager");
            return spoolerManager != null ? ((SpoolerSettings) spoolerManager.getConfig()).getInterval() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public URL getDownloadUrlAgent() {
        return ((ServerConfiguration2) getConfig()).getDownloadUrlAgent();
    }

    @Override
    public String getSMSCGatewayNumber() {
        // Calls getNetworkConfig twice; its message is returned only when the config reports
        // success, otherwise null.
        if (this.services.getNetworkConfig().isSuccess()) {
            return this.services.getNetworkConfig().getMessage();
        }
        return null;
    }

    @Override
    public ArrayList getScenarioChainedTests() {
        // Concatenates the steps of every scenario in the scenario manager's settings, in
        // listEntriesById order. A missing manager gives an empty list; an exception part way
        // through returns the steps gathered so far.
        ArrayList arrayList = new ArrayList();
        try {
            ScenarioManager scenarioManager = (ScenarioManager) this.couponProvider.getManagers().get("scenario_manager");
            if (scenarioManager != null) {
                for (ScenarioConfig scenario : (List<ScenarioConfig>) ((RoamingScenarioSettings) scenarioManager.getConfig()).listEntriesById()) {
                    arrayList.addAll(scenario.getSteps());
                }
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    @Override
    public URL getServerURL() {
        return this.services.getRequestConfig().getServerUrl();
    }

    @Override
    public boolean isBatteryProtectionActive() {
        // Active means the engine's current protection value equals 1001, the same rule type that
        // activateBatteryProtection looks up.
        return this.protectionManager.getCurrentProtectionValue() == 1001;
    }

    @Override
    public boolean isBatteryProtectionEnabled() {
        return ((ServerConfiguration2) getConfig()).isBatteryProtectionEnabled();
    }

    @Override
    public boolean isIdleDataCollect() {
        // Any idle license state other than INACTIVE counts as idle collection, ON_APP_CARE
        // included.
        return ((ServerConfiguration2) getConfig()).getLicenseStateIdle() != EQLicenseStateIdle.INACTIVE;
    }

    @Override
    public boolean isLicenseActive() {
        return ((ServerConfiguration2) getConfig()).isLicenseActive();
    }

    @Override
    public boolean isLocationEnabledFromConfiguration(EQService service, EQServiceMode mode) {
        // Returns false for every service and mode; both arguments are ignored.
        return false;
    }

    @Override
    public boolean isLocationEnabledFromGlobalConfiguration() {
        return ((ServerConfiguration2) getConfig()).isLocationEnabled();
    }

    @Override
    public boolean isReportDataEnabledInRoaming() {
        // Any roaming mode other than OFF allows reporting in roaming; isRoamingProtectionEnabled
        // is simply its negation.
        return ((ServerConfiguration2) getConfig()).getRoamingMode() != RoamingMode.OFF;
    }

    @Override
    public boolean isRoamingProtectionActive() {
        BaseKpiPart findRuleByType = this.protectionManager.findRuleByType(1002);
        // Roaming protection is active when a rule of type 1002 exists and its status is 0; a
        // missing rule means inactive. Scheduling protection below uses the same test with type
        // 1003.
        return findRuleByType != null && findRuleByType.getStatus() == 0;
    }

    @Override
    public boolean isRoamingProtectionEnabled() {
        return !isReportDataEnabledInRoaming();
    }

    @Override
    public boolean isSchedulingProtectionActive() {
        BaseKpiPart findRuleByType = this.protectionManager.findRuleByType(1003);
        return findRuleByType != null && findRuleByType.getStatus() == 0;
    }

    @Override
    public boolean isServiceActive(EQServiceMode eQServiceMode, EQService service) {
        return ((ServerConfiguration2) getConfig()).getServiceSettings().isServiceActive(eQServiceMode, service);
    }

    @Override
    public void registerCallback(String str, TaskCallback taskCallback) {
        CouponSpooler couponSpooler = this.couponProvider.getCouponManager();
        // Nothing happens, not even a callback, when the registry has no coupon spooler or the
        // callback is null.
        if (couponSpooler != null && taskCallback != null) {
            // Null and empty codes fail first with an Empty Coupon technical error and are never
            // sent.
            if (str == null || str.length() == 0) {
                EQLog.i("V3D-EQ-MAIN", "Empty Coupon");
                taskCallback.onFailure(new EQTechnicalException(0, " Empty Coupon"));
            } else if (Pattern.compile("^[a-zA-Z0-9]*$").matcher(str).find()) {
                couponSpooler.sendCoupon(str, taskCallback, true);
            } else {
                EQLog.i("V3D-EQ-MAIN", "Fail Alphanum");
                taskCallback.onFailure(new EQTechnicalException(0, " Fail Alphanum"));
            }
        }
    }

    @Override
    public void removeListener(ServerConfigurationListener serverConfigurationListener) {
        // With a cleared monitor reference, nothing happens at all, and the listener is not told
        // either way.
        MonitorCallback monitorCallback = (MonitorCallback) this.listenerRef.get();
        if (monitorCallback != null) {
            // Stopping is allowed only when the license is inactive and the idle state is
            // ON_APP_CARE; in every other case the listener receives a functional error instead.
            if (isLicenseActive() || !getLicenseStateIdle().equals(EQLicenseStateIdle.ON_APP_CARE)) {
                serverConfigurationListener.onFunctionalError(new EQFunctionalException(0, "The license is active or On App Care mode is not enable"));
            } else {
                monitorCallback.onStopped(serverConfigurationListener);
            }
        }
    }

    @Override
    public void setBatteryProtectionDisableDelay(int i) {
        // The kernel status check comes first, so a bad status throws IllegalStateException even
        // for an acceptable delay.
        if (isCoreStatusOk()) {
            // With a good status, values of 5 or more are stored and smaller ones throw
            // IllegalArgumentException: 4 is rejected and 5 is stored.
            if (i >= 5) {
                this.batteryDelayConfig.setValue(i);
                return;
            }
            throw new IllegalArgumentException("Delay value must be inferior to 5 seconds");
        }
        throw new IllegalStateException("Can't access this method, bad EQCore status");
    }

    @Override
    public void setClusterId(String str) {
        // Hands the new id to the cluster id manager's notifyIfChanged rather than storing it
        // here.
        this.clusterIdManager.notifyIfChanged(str);
    }

    @Override
    public boolean shouldBeAnonymous(EQAnonymousFilter... eQAnonymousFilterArr) {
        // Each external filter is converted to its internal form, and the whole set is judged in
        // one call to the internal filter. The loop iterates the argument array directly, so it
        // must not be null.
        ArrayList arrayList = new ArrayList();
        for (EQAnonymousFilter eQAnonymousFilter : eQAnonymousFilterArr) {
            arrayList.add(AnonymousFilterMapper.toInternal(eQAnonymousFilter));
        }
        return this.anonymousFilter.shouldBeAnonymous((AnonymousFilter[]) arrayList.toArray(new AnonymousFilter[0]));
    }

    @Override
    public void start() {
        // Announce a newer agent when the configuration offers a higher version with a download URL
        if (((ServerConfiguration2) getConfig()).getAvailableAgentVersion() > PackageUtils.getVersionCode(this.mContext) && ((ServerConfiguration2) getConfig()).getDownloadUrlAgent() != null) {
            EQLog.i("V3D-EQ-MAIN", "a new version is available (" + ((ServerConfiguration2) getConfig()).getAvailableAgentVersion() + ")");
            // The broadcast carries the available version formatted by VersionFormatter and the
            // download URL in external form. The URL cannot be null here because the condition
            // above checked it.
            this.broadcaster.sendBroadcastWithExtras(this.mContext, "com.v3d.equalone.ACTION_NEW_AGENT_AVAILABLE", new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_VERSION", VersionFormatter.format(((ServerConfiguration2) getConfig()).getAvailableAgentVersion())).put("com.v3d.eqcore.equalone.EXTRA_URL", ((ServerConfiguration2) getConfig()).getDownloadUrlAgent().toExternalForm()).getBundle());
        }
        try {
            // Runs after the version check. Invalid IMEI, missing permission, missing algorithm
            // and invalid SSAID failures are caught here, so they do not propagate out of start.
            this.clusterIdManager.resolveClusterId(true);
        } catch (ImeiClusterIdGenerator.InvalidImeiException | ImeiClusterIdGenerator.MissingPermissionException | ClusterIdGenerator.MissingAlgorithmException | SsaidClusterIdGenerator.InvalidSsaidException e) {
        }
    }

    /**
     * Takes no action on stop, and the events argument is not read; state held by the
     * collaborators is left as it is.
     */
    @Override
    public void stop(EQKpiEvents eQKpiEvents) {
    }
}
