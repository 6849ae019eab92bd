/*
 * Exposes the alerting API by passing almost every call to one AlertingManagerClient, which is the
 * service container's session service. Alert calls go straight to that client: prepare, create or
 * update, list, look up by ID, remove and clear cubes. The battery, volume and voice sub-managers
 * are separate proxies, built once in the constructor from other container services plus the same
 * client. The getters hand them out unchanged. The client field is the shared state, used by this
 * class and passed to all three sub-proxies.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.AlertingManagerClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.ServiceContainer;
import com.v3d.equalcore.external.manager.EQAlertingManager;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingBatteryManager;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingVoiceManager;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingVolumeManager;

import java.util.List;

/**
 * Proxy that access to {@link AlertingManagerClient} NPC
 */
public class AlertingManagerProxy implements EQAlertingManager, Availability {

    /**
     * Reference to Alerting Battery manager proxy
     */
    public final EQAlertingBatteryManager batteryManagerProxy;

    /**
     * Reference to  Alerting Volume Manager proxy
     */
    public final EQAlertingVolumeManager volumeManagerProxy;

    /**
     * Reference to  Alerting Voice Manager proxy
     */
    public final EQAlertingVoiceManager voiceManagerProxy;

    /**
     * Reference to  AlertingManagerClient
     */
    public AlertingManagerClient client;

    /**
     * Constructor
     */
    public AlertingManagerProxy(@NonNull ServiceContainer serviceContainer) {
        // The client must be assigned first because each sub-proxy constructor below receives it;
        // if these lines were reordered, all three would be handed null.
        client = serviceContainer.getSessionService();

        // Each sub-proxy pairs a different container service with the shared client: the main
        // service goes to the battery proxy, the network service to the volume proxy and the cell
        // service to the voice proxy.
        batteryManagerProxy = new AlertingBatteryManagerProxy(serviceContainer.getMainService(), client);
        volumeManagerProxy = new AlertingVolumeManagerProxy(serviceContainer.getNetworkService(), client);
        voiceManagerProxy = new AlertingVoiceManagerProxy(serviceContainer.getCellService(), client);
    }

    @Override
    public void clearAlertingDataFromCubes() {
        // Takes no ID, unlike clearVolumeData and clearVoiceData on the volume and voice proxies,
        // which pass an ID to their client calls.
        client.clearAlertingCubes();
    }

    @Override
    public void createOrUpdateAlert(@NonNull EQAlert eqAlert) {
        // One client call serves both creating and updating; nothing here tells a new alert from
        // an existing one.
        client.createOrUpdateAlert(eqAlert);
    }

    @NonNull
    @Override
    public EQAlertingBatteryManager getAlertingBatteryManager() {
        // The field is final and set once in the constructor, so every call returns the same
        // object; the voice and volume getters behave the same way.
        return batteryManagerProxy;
    }

    @NonNull
    @Override
    public EQAlertingVoiceManager getAlertingVoiceManager() {
        return voiceManagerProxy;
    }

    @NonNull
    @Override
    public EQAlertingVolumeManager getAlertingVolumeManager() {
        return volumeManagerProxy;
    }

    @NonNull
    @Override
    public List<EQAlert> getAlerts() {
        return client.getAlerts();
    }

    @Nullable
    @Override
    public EQApplicationVolumeAlert getApplicationVolumeAlert(long ID) {
        // Lookups by ID are marked nullable and list getters non-null, but this class adds no
        // checks or copying, so those contracts rest entirely on what the client returns.
        return client.getApplicationVolumeAlert(ID);
    }

    @NonNull
    @Override
    public List<EQApplicationVolumeAlert> getApplicationVolumeAlerts() {
        return client.getApplicationVolumeAlerts();
    }

    @Nullable
    @Override
    public EQBatteryAlert getBatteryAlert(long ID) {
        return client.getBatteryAlert(ID);
    }

    @NonNull
    @Override
    public List<EQBatteryAlert> getBatteryAlerts() {
        return client.getBatteryAlerts();
    }

    @Nullable
    @Override
    public EQCellularVolumeAlert getCellularVolumeAlert(long ID) {
        return client.getCellularVolumeAlert(ID);
    }

    @NonNull
    @Override
    public List<EQCellularVolumeAlert> getCellularVolumeAlerts() {
        return client.getCellularVolumeAlerts();
    }

    @Nullable
    @Override
    public EQNoCoverageAlert getNoCoverageAlert(long ID) {
        return client.getNoCoverageAlert(ID);
    }

    @NonNull
    @Override
    public List<EQNoCoverageAlert> getNoCoverageAlerts() {
        return client.getNoCoverageAlerts();
    }

    @Nullable
    @Override
    public EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long ID) {
        return client.getOutgoingCallDurationAlert(ID);
    }

    @NonNull
    @Override
    public List<EQOutgoingCallDurationAlert> getOutgoingCallDurationAlerts() {
        return client.getOutgoingCallDurationAlerts();
    }

    @Nullable
    @Override
    public EQRoamingVolumeAlert getRoamingVolumeAlert(long ID) {
        return client.getRoamingVolumeAlert(ID);
    }

    @NonNull
    @Override
    public List<EQRoamingVolumeAlert> getRoamingVolumeAlerts() {
        return client.getRoamingVolumeAlerts();
    }

    @Nullable
    @Override
    public EQWiFiVolumeAlert getWifiVolumeAlert(long ID) {
        return client.getWifiVolumeAlert(ID);
    }

    @NonNull
    @Override
    public List<EQWiFiVolumeAlert> getWifiVolumeAlerts() {
        return client.getWifiVolumeAlerts();
    }

    @Nullable
    @Override
    public EQApplicationVolumeAlert prepareApplicationVolumeAlert() {
        // Each prepare method takes no arguments, forwards to the client and is annotated
        // nullable, so callers must handle a null alert.
        return client.prepareApplicationVolumeAlert();
    }

    @Nullable
    @Override
    public EQBatteryAlert prepareBatteryAlert() {
        return client.prepareBatteryAlert();
    }

    @Nullable
    @Override
    public EQCellularVolumeAlert prepareCellularVolumeAlert() {
        return client.prepareCellularVolumeAlert();
    }

    @Nullable
    @Override
    public EQNoCoverageAlert prepareNoCoverageAlert() {
        return client.prepareNoCoverageAlert();
    }

    @Nullable
    @Override
    public EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() {
        return client.prepareOutgoingCallDurationAlert();
    }

    @Nullable
    @Override
    public EQRoamingVolumeAlert prepareRoamingVolumeAlert() {
        return client.prepareRoamingVolumeAlert();
    }

    @Nullable
    @Override
    public EQWiFiVolumeAlert prepareWifiVolumeAlert() {
        return client.prepareWifiVolumeAlert();
    }

    @Override
    public void removeAlert(@NonNull EQAlert eqAlert) {
        // Removal takes the alert object itself rather than its ID, unlike the lookup methods
        // above.
        client.removeAlert(eqAlert);
    }

    @Override
    public boolean isAvailable() {
        // Always reports available; it does not check the client or any container service.
        return true;
    }
}
