package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.core.os.BundleCompat;

import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;

import java.util.ArrayList;
import java.util.List;

/**
 * Alerting feature API
 */
public class AlertingManagerClient extends BoundServiceClient {

    /**
     * Stays null until receiveBinder runs, so the fetch and prepare helpers throw if they are
     * called before binding.
     */
    public AlertingManagerApi remoteService;

    public AlertingManagerClient(Context context, ConnectionParams boundService, ManagerHelper serviceConfigMarker) {
        super(context, boundService, serviceConfigMarker);
    }

    @Override
    public void receiveBinder(IBinder boundService) {
        // The binder received at bind time replaces any earlier proxy; every remote call below
        // goes through this field.
        this.remoteService = AlertingManagerApi.Stub.asInterface(boundService);
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public String getServiceAction() {
        return "ALERTING_MANAGER";
    }

    public final Bundle alertToBundle(EQAlert alert) {
        Bundle result = new Bundle();
        // The single alert goes under "BUNDLE_KEY_ALERT", while alertsFromBundle reads a list from
        // "BUNDLE_KEY_ALERTS"; the two keys are not interchangeable.
        result.putParcelable("BUNDLE_KEY_ALERT", alert);
        return result;
    }

    /**
     * Never returns null; a null bundle, a missing list or entries that are not AbstractAlert all
     * give fewer elements, down to an empty list.
     */
    public final List alertsFromBundle(Bundle data) {
        List result = new ArrayList<>();
        if(data != null) {
            ArrayList List = BundleCompat.getParcelableArrayList(data, "BUNDLE_KEY_ALERTS", Parcelable.class);
            if(List != null) {
                for(Parcelable parcel : (ArrayList<Parcelable>) List) {
                    // The check is against AbstractAlert but the cast is to EQAlert, so an
                    // AbstractAlert must also be an EQAlert or the loop throws ClassCastException.
                    if(parcel instanceof AbstractAlert) {
                        result.add((EQAlert) parcel);
                    }
                }
            }
        }
        return result;
    }


    private List fetchApplicationVolumeAlerts() throws RemoteException {
        return remoteService.getApplicationVolumeAlerts();
    }
    private List fetchAlerts() throws RemoteException {
        return alertsFromBundle(remoteService.getAlerts());
    }

    /**
     * Sent as the remote hasAlert, whose stub clears the battery levels stored before the given
     * time, and returns its answer.
     */
    public final Boolean clearAlertingBatteryCubesRemote(long alertId) throws RemoteException {
        return remoteService.hasAlert(alertId);
    }

    public final List fetchBatteryAlerts() throws RemoteException {
        return remoteService.getBatteryAlerts();
    }

    /**
     * Sent as the remote isAlertActive, whose stub clears the voice data stored before the given
     * time, and returns its answer.
     */
    public final Boolean clearAlertingVoiceCubesRemote(long alertId) throws RemoteException {
        return remoteService.isAlertActive(alertId);
    }

    public final EQBatteryAlert prepareBatteryAlertRemote() throws RemoteException {
        return remoteService.prepareBatteryAlert();
    }

    public final List fetchNoCoverageAlerts() throws RemoteException {

        return remoteService.getNoCoverageAlerts();
    }

    public final EQCellularVolumeAlert fetchCellularVolumeAlert(long alertId) throws RemoteException {
        return remoteService.getCellularVolumeAlert(alertId);
    }

    /**
     * Returns Void null only so the call fits the callable shape that callRemoteMethod expects.
     */
    public final Void createOrUpdateAlertRemote(EQAlert alert) throws RemoteException {
        remoteService.setAlerts(alertToBundle(alert));
        return null;
    }

    public final EQWiFiVolumeAlert fetchWifiVolumeAlert(long alertId) throws RemoteException {
        return remoteService.getWifiVolumeAlert(alertId);
    }

    public final EQNoCoverageAlert prepareNoCoverageAlertRemote() throws RemoteException {

        return remoteService.prepareNoCoverageAlert();
    }

    public final EQRoamingVolumeAlert prepareRoamingVolumeAlertRemote() throws RemoteException {
        return remoteService.prepareRoamingVolumeAlert();
    }

    public final List fetchWifiVolumeAlerts() throws RemoteException {
        return remoteService.getWifiVolumeAlerts();
    }

    public final EQNoCoverageAlert fetchNoCoverageAlert(long alertId) throws RemoteException {
        return remoteService.getNoCoverageAlert(alertId);
    }

    public final List fetchOutgoingCallDurationAlerts() throws RemoteException {
        return remoteService.getOutgoingCallDurationAlerts();
    }

    public final EQApplicationVolumeAlert prepareApplicationVolumeAlertRemote() throws RemoteException {
        return remoteService.prepareApplicationVolumeAlert();
    }

    public final EQApplicationVolumeAlert fetchApplicationVolumeAlert(long alertId) throws RemoteException {
        return remoteService.getApplicationVolumeAlert(alertId);
    }

    public final List fetchCellularVolumeAlerts() throws RemoteException {
        return remoteService.getCellularVolumeAlerts();
    }

    public final EQOutgoingCallDurationAlert fetchOutgoingCallDurationAlert(long alertId) throws RemoteException {
        return remoteService.getOutgoingCallDurationAlert(alertId);
    }



    public final List fetchRoamingVolumeAlerts() throws RemoteException {
        return remoteService.getRoamingVolumeAlerts();
    }

    public final EQRoamingVolumeAlert fetchRoamingVolumeAlert(long alertId) throws RemoteException {
        return remoteService.getRoamingVolumeAlert(alertId);
    }

    public final EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlertRemote() throws RemoteException {
        return remoteService.prepareOutgoingCallDurationAlert();
    }

    /**
     * This forwards to cancelAlert and returns the remote result unchanged.
     */
    public final Boolean clearAlertingVolumeCubesRemote(long alertId) throws RemoteException {
        return remoteService.cancelAlert(alertId);
    }



    public final EQBatteryAlert fetchBatteryAlert(long alertId) throws RemoteException {
        return remoteService.getBatteryAlert(alertId);
    }



    public final EQCellularVolumeAlert prepareCellularVolumeAlertRemote() throws RemoteException {
        return remoteService.prepareCellularVolumeAlert();
    }

    public final EQWiFiVolumeAlert prepareWifiVolumeAlertRemote() throws RemoteException {
        return remoteService.prepareWifiVolumeAlert();
    }

    /**
     * The alert is sent through addAlerts on the remote service, wrapped in the same single-alert
     * bundle as createOrUpdateAlertRemote.
     */
    public final Void removeAlertRemote(EQAlert alert) throws RemoteException {
        remoteService.addAlerts(alertToBundle(alert));
        return null;
    }

    public final Void clearAlertingCubesRemote() throws RemoteException {
        remoteService.clearAlerts();
        return null;
    }

    /**
     * Retrieve the VolumeAlert with the given ID
     *
     * @param alertId the identifier of the VolumeAlert
     * @return the VolumeAlert or null if no VolumeAlert is found
     */
    public EQApplicationVolumeAlert getApplicationVolumeAlert(final long alertId) {
        // Each public method passes the service name, an operation name and a lambda; the last
        // argument is the fallback value that is returned when the remote call cannot run.
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_APPLICATION_VOLUME_ALERT",
                () ->  fetchApplicationVolumeAlert(alertId),
                null);
    }

    /**
     * Retrieve all Traffic Volume Alerts by application
     *
     * @return a List of EQApplicationVolumeAlert
     */
    public List getApplicationVolumeAlerts() {
        // List getters fall back to a new empty list, so callers receive an empty list rather than
        // null.
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_APPLICATION_VOLUME_ALERTS",
                () -> fetchApplicationVolumeAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the BatteryAlert with the given ID
     *
     * @param alertId the identifier of the BatteryAlert
     * @return the BatteryAlert or null if no BatteryAlert is found
     */
    public EQBatteryAlert getBatteryAlert(final long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_BATTERY_ALERT",
                () -> fetchBatteryAlert(alertId),
                null);
    }

    /**
     * Retrieve the Battery Alerts
     *
     * @return a List of EQBatteryAlert
     */
    public List getBatteryAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_BATTERY_ALERTS",
                () -> fetchBatteryAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the Cellular Volume alert with the ID given by parameter
     *
     * @param alertId the identifier of the CellularVolumeAlert
     * @return the CellularVolumeAlert or null if no CellularVolumeAlert is found
     */
    public EQCellularVolumeAlert getCellularVolumeAlert(final long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_CELLULAR_VOLUME_ALERT",
                () -> fetchCellularVolumeAlert(alertId),
                null);
    }

    /**
     * Retrieve all the Cellular Volume alerts
     *
     * @return a List of EQCellularVolumeAlert
     */
    public List getCellularVolumeAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_CELLULAR_VOLUME_ALERTS",
                () -> fetchCellularVolumeAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the No Coverage Alert with the ID given in parameters
     *
     * @param alertId the identifier of the NoCoverageAlert
     * @return the NoCoverageAlert or null if no NoCoverageAlert is found
     */
    public EQNoCoverageAlert getNoCoverageAlert(long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_NO_COVERAGE_ALERT",
                () -> fetchNoCoverageAlert(alertId),
                null);
    }

    /**
     * Retrieve all the No Coverage alerts
     *
     * @return a List of EQNoCoverageAlert
     */
    public List getNoCoverageAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_NO_COVERAGE_ALERTS",
                () -> fetchNoCoverageAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the Outgoing Call Duration Alert with the identifier given in parameter
     *
     * @param alertId the identifier of the OutgoingCallDurationAlert
     * @return the OutgoingCallDurationAlert or null if no OutgoingCallDurationAlert is found
     */
    public EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_OUTGOING_CALL_DURATION_ALERT",
                () -> fetchOutgoingCallDurationAlert(alertId),
                null);
    }

    /**
     * Retrieve all the Outgoing Call Duration Alerts
     *
     * @return a List of EQOutgoingCallDurationAlert
     */
    public List getOutgoingCallDurationAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_OUTGOING_CALL_DURATION_ALERTS",
                () -> fetchOutgoingCallDurationAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the Roaming Alert with the given ID
     *
     * @param alertId the identifier of the RoamingAlert
     * @return the RoamingAlert or null if no RoamingAlert is found
     */
    public EQRoamingVolumeAlert getRoamingVolumeAlert(long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_ROAMING_VOLUME_ALERT",
                () -> fetchRoamingVolumeAlert(alertId),
                null);
    }

    /**
     * Retrieve the Roaming Volume Alerts
     *
     * @return a List of EQRoamingVolumeAlert
     */
    public List getRoamingVolumeAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_ROAMING_VOLUME_ALERTS",
                () -> fetchRoamingVolumeAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve the WiFi Volume Alert with the given ID
     *
     * @param alertId the identifier of the WiFiVolumeAlert
     * @return the WiFiVolumeAlert or null if no WiFiVolumeAlert is found
     */
    public EQWiFiVolumeAlert getWifiVolumeAlert(long alertId) {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_WIFI_VOLUME_ALERT",
                () -> fetchWifiVolumeAlert(alertId),
                null);
    }

    /**
     * Retrieve all the Wifi Volume Alerts
     *
     * @return a List of EQWiFiVolumeAlert
     */
    public List getWifiVolumeAlerts() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_WIFI_VOLUME_ALERTS",
                () -> fetchWifiVolumeAlerts(),
                new ArrayList());
    }

    /**
     * Retrieve all the alerts
     *
     * @return a List of EQAlert
     */
    public List getAlerts() {
        // Unlike the typed list getters, this one decodes a bundle through alertsFromBundle, which
        // drops entries that are not AbstractAlert.
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "GET_ALERTS",
                () -> fetchAlerts(),
                new ArrayList());
    }

    /**
     * Prepare an Application Volume Alert
     *
     * @return a EQApplicationVolumeAlert or null if no volume alert is created
     */
    public EQApplicationVolumeAlert prepareApplicationVolumeAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_APPLICATION_VOLUME_ALERT",
                ()-> prepareApplicationVolumeAlertRemote(),
                null);
    }

    /**
     * Prepare a Battery Alert
     *
     * @return a EQBatteryAlert or null if no battery alert is created
     */
    public EQBatteryAlert prepareBatteryAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_BATTERY_ALERT",
                () -> prepareBatteryAlertRemote(),
                null);
    }

    /**
     * Prepare a Cellular Volume Alert
     *
     * @return an EQCellularVolumeAlert or null if no cellular volume alert is create
     */
    public EQCellularVolumeAlert prepareCellularVolumeAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_CELLULAR_VOLUME_ALERT",
                () -> prepareCellularVolumeAlertRemote(),
                null);
    }

    /**
     * Prepare a No Coverage Alert
     *
     * @return an EQNoCoverageAlert or null if no alert is created
     */
    public EQNoCoverageAlert prepareNoCoverageAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_NO_COVERAGE_ALERT",
                () -> prepareNoCoverageAlertRemote(),
                null);
    }

    /**
     * Prepare an Outgoing Call Duration Alert
     *
     * @return an EQOutgoingCallDurationAlert or null if no alert is created
     */
    public EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_OUTGOING_CALL_DURATION_ALERT",
                () -> prepareOutgoingCallDurationAlertRemote(),
                null);
    }

    /**
     * Prepare a Roaming Volume Alert
     *
     * @return an EQRoamingVolumeAlert or null if no alert is created
     */
    public EQRoamingVolumeAlert prepareRoamingVolumeAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_ROAMING_VOLUME_ALERT",
                ()-> prepareRoamingVolumeAlertRemote(),
                null);
    }

    /**
     * Prepare a WiFi Volume Alert
     *
     * @return an EQWiFiVolumeAlert or null if no alert is created
     */
    public EQWiFiVolumeAlert prepareWifiVolumeAlert() {
        return callRemoteMethod(
                "ALERTING_MANAGER",
                "PREPARE_WIFI_VOLUME_ALERT",
                () -> prepareWifiVolumeAlertRemote(),
                null);
    }

    /**
     * Create or update a {@link EQAlert}
     */
    public void createOrUpdateAlert(EQAlert pAlert) {
        // This overload takes no fallback, so any failure of the remote call gives the caller no
        // result.
        callRemoteMethod(
                "ALERTING_MANAGER",
                "CREATE_OR_UPDATE_ALERT",
                () -> createOrUpdateAlertRemote(pAlert));
    }
    /**
     * Remove an Alert
     *
     * @param pAlert
     *            Alert to remove
     */

    public void removeAlert(EQAlert pAlert) {
        callRemoteMethod(
                "ALERTING_MANAGER",
                "REMOVE_ALERT",
                () -> removeAlertRemote(pAlert));
    }
    /**
     * Clear the battery cubes of the Alert.
     *
     * @param pAlertId
     *            Alert identifier to clear battery cubes
     * @return true is clearing alert is well done else false
     */
    public boolean clearAlertingBatteryCubes(long pAlertId) {
        // The fallback is false, and the cast unboxes the result, so a null returned by the remote
        // side would throw NullPointerException here.
        return (boolean) callRemoteMethod(
                "ALERTING_MANAGER",
                "CLEAR_ALERTING_BATTERY_CUBES",
                () -> clearAlertingBatteryCubesRemote(pAlertId),
                false);
    }
    /**
     * Clear the voice cubes of the Alert.
     *
     * @param pAlertId
     *            Alert identifier to clear voice Cubes
     * @return true is clearing alert is well done else false
     */
    public boolean clearAlertingVoiceCubes(long pAlertId) {
        return (boolean) callRemoteMethod(
                "ALERTING_MANAGER",
                "CLEAR_ALERTING_VOICE_CUBES",
                () -> clearAlertingVoiceCubesRemote(pAlertId),
                false);
    }

    /**
     * Clear the volume cubes of the Alert.
     *
     * @param pAlertId
     *            Alert identifier to clear volume Cubes
     * @return true is clearing alert is well done else false
     */
    public boolean clearAlertingVolumeCubes(long pAlertId) {
        return (boolean) callRemoteMethod(
                "ALERTING_MANAGER",
                "CLEAR_ALERTING_VOLUME_CUBES",
                () -> clearAlertingVolumeCubesRemote(pAlertId),
                false);
    }


    /**
     * Clear all the alerting cubes.
     */
    public void clearAlertingCubes() {
        // A method reference works here because clearAlertingCubesRemote takes no argument.
        callRemoteMethod(
                "ALERTING_MANAGER",
                "CLEAR_ALERTING_CUBES",
                this::clearAlertingCubesRemote);
    }
}
