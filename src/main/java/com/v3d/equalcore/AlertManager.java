/*
 * Declares the alert-manager contract, grouped by alert kind: cellular, application, Wi-Fi and
 * roaming volume, no coverage, battery and outgoing call duration. Each kind has a typed list
 * getter, a lookup by long id and a prepare method that returns an instance of that kind. Common
 * operations work on the shared EQAlert type or on an id, so one method covers every kind. These
 * include listing, existence and activity checks, create-or-update, removal and clearing.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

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
 * Extends EQManagerInterface, so an alert manager can be handled wherever that general manager
 * type is expected.
 */
public interface AlertManager extends EQManagerInterface {

    /**
     * The per-kind getters return ArrayList of the concrete type, while getAlerts below returns a
     * List of the common EQAlert supertype.
     */
    ArrayList<EQCellularVolumeAlert> getCellularVolumeAlerts();
    EQCellularVolumeAlert getCellularVolumeAlert(long id);

    ArrayList<EQApplicationVolumeAlert> getApplicationVolumeAlerts();
    EQApplicationVolumeAlert getApplicationVolumeAlert(long id);

    ArrayList<EQWiFiVolumeAlert> getWifiVolumeAlerts();
    EQWiFiVolumeAlert getWifiVolumeAlert(long id);

    ArrayList<EQRoamingVolumeAlert> getRoamingVolumeAlerts();
    EQRoamingVolumeAlert getRoamingVolumeAlert(long id);

    ArrayList<EQNoCoverageAlert> getNoCoverageAlerts();
    EQNoCoverageAlert getNoCoverageAlert(long id);

    ArrayList<EQBatteryAlert> getBatteryAlerts();
    EQBatteryAlert getBatteryAlert(long id);

    ArrayList<EQOutgoingCallDurationAlert> getOutgoingCallDurationAlerts();
    EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long id);

    List<EQAlert> getAlerts();
    /**
     * Checks existence by the same long id that the per-kind getters accept.
     */
    boolean hasAlert(long id);

    /**
     * Each prepare method is typed to one kind, and its result can be passed to
     * createOrUpdateAlert because every kind is an EQAlert.
     */
    EQCellularVolumeAlert prepareCellularVolumeAlert();
    EQWiFiVolumeAlert prepareWifiVolumeAlert();
    EQRoamingVolumeAlert prepareRoamingVolumeAlert();
    EQApplicationVolumeAlert prepareApplicationVolumeAlert();
    EQNoCoverageAlert prepareNoCoverageAlert();
    EQBatteryAlert prepareBatteryAlert();
    EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert();

    /**
     * Takes the common supertype, so this single method handles every alert kind.
     */
    void createOrUpdateAlert(EQAlert alert);

    /**
     * Takes the alert object itself, unlike deleteAlert, which takes an id and returns a boolean
     * result.
     */
    void removeAlert(EQAlert alert);

    /**
     * Clears the voice data stored before the given time.
     */
    boolean deleteAlert(long id);

    void clearAlerts();

    /**
     * Clears the application volumes stored before the given time.
     */
    boolean isAlertActive(long id);
}
