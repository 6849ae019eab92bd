package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/** Interface for manager that requests alerting management */
public interface EQAlertingManager extends EQManagerInterface {

  /** Broadcast action to be received when a closest alert has to be processed */
  String ACTION_CLOSEST_ALERT = "ACTION_CLOSEST_ALERT";

  /** Broadcast action that be receive when a alert is finished, so ate the end of the period */
  String ACTION_COMPLETED_ALERT = "ACTION_COMPLETED_ALERT";

  /** Key for getting alert from Intent */
  String EXTRA_ALERT = "EXTRA_ALERT";

  /**
   * Creates a new alert, or updates it, if it already exists
   */
  <T extends EQAlert> void createOrUpdateAlert(@NonNull T pAlert);

  /**
   * Removes any existing alert however the alert data will remain untouched, only monitoring and
   * notifications are affected
   */
  <T extends EQAlert> void removeAlert(@NonNull T pAlert);

  /**
   * Gets all the alerts regardless of their status (CREATED, MET, EXPIRED)
   *
   * @return list of alerts or empty list
   */
  @NonNull
  List<EQAlert> getAlerts();

  /**
   * Prepare a volume alert for cellular and for getting it's default parameters Note that only
   * period, time window and thresholds are mandatory parameters
   *
   * @return null if service not supported, otherwise the alert
   */
  @Nullable
  EQCellularVolumeAlert prepareCellularVolumeAlert();

  /**
   * Prepare a volume alert for Wi-Fi and for getting it's default parameters Note that only
   * period, time window and thresholds are mandatory parameters
   *
   * @return null if service not supported, otherwise the alert
   */
  @Nullable
  EQWiFiVolumeAlert prepareWifiVolumeAlert();

  /**
   * Prepare a volume alert for roaming and for getting it's default parameters Note that only
   * period, time window and thresholds are mandatory parameters
   *
   * @return null if service not supported, otherwise the alert
   */
  @Nullable
  EQRoamingVolumeAlert prepareRoamingVolumeAlert();

  /**
   * Gets all the volume alerts regardless of their status (CREATED, MET, EXPIRED)
   *
   * @return list of alerts
   */
  @NonNull
  List<EQCellularVolumeAlert> getCellularVolumeAlerts();

  /**
   * Gets all the volume alerts regardless of their status (CREATED, MET, EXPIRED)
   *
   * @return list of alerts
   */
  @NonNull
  List<EQWiFiVolumeAlert> getWifiVolumeAlerts();

  /**
   * Gets all the volume alerts regardless of their status (CREATED, MET, EXPIRED)
   *
   * @return list of alerts
   */
  @NonNull
  List<EQRoamingVolumeAlert> getRoamingVolumeAlerts();

  /** Prepare a volume alert for application and for getting it's default parameters */
  @Nullable
  EQApplicationVolumeAlert prepareApplicationVolumeAlert();

  /** Gets application alerts */
  @NonNull
  List<EQApplicationVolumeAlert> getApplicationVolumeAlerts();

  /** Prepare a battery alert and for getting it's default parameters */
  @Nullable
  EQBatteryAlert prepareBatteryAlert();

  /** Gets battery alerts */
  @NonNull
  List<EQBatteryAlert> getBatteryAlerts();

  /**
   * Prepare an outgoing duration call alert for getting it's default parameters Note that only
   * period, time window and thresholds are mandatory parameters
   *
   * @return null if service not supported, otherwise the alert
   */
  @Nullable
  EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert();

  /** Gets outgoing duration call alerts */
  @NonNull
  List<EQOutgoingCallDurationAlert> getOutgoingCallDurationAlerts();

  /**
   * Prepare a no coverage alert for getting it's default parameters Note that only period, time
   * window and thresholds are mandatory parameters
   *
   * @return null if service not supported, otherwise the alert
   */
  @Nullable
  EQNoCoverageAlert prepareNoCoverageAlert();

  /** Gets no coverage alerts */
  @NonNull
  List<EQNoCoverageAlert> getNoCoverageAlerts();

  /** Get volume alerting manager */
  EQAlertingVolumeManager getAlertingVolumeManager();

  /** Get voice alerting manager */
  EQAlertingVoiceManager getAlertingVoiceManager();

  /** Get battery alerting manager */
  EQAlertingBatteryManager getAlertingBatteryManager();

  /** Gets cellular volume alert by ID */
  @Nullable
  EQCellularVolumeAlert getCellularVolumeAlert(long pAlertId);

  /** Gets Wi-Fi volume alert by ID */
  @Nullable
  EQWiFiVolumeAlert getWifiVolumeAlert(long pAlertId);

  /** Gets Roaming volume alert by ID */
  @Nullable
  EQRoamingVolumeAlert getRoamingVolumeAlert(long pAlertId);

  /** Gets application volume alert by ID */
  @Nullable
  EQApplicationVolumeAlert getApplicationVolumeAlert(long pAlertId);

  /** Gets battery alert by ID */
  @Nullable
  EQBatteryAlert getBatteryAlert(long pAlertId);

  /** Gets outgoing duration call alerts by ID */
  @Nullable
  EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long pAlertId);

  /** Gets no coverage alerts by ID */
  @Nullable
  EQNoCoverageAlert getNoCoverageAlert(long pAlertId);

  /** Clears all alerting data */
  void clearAlertingDataFromCubes();
}
