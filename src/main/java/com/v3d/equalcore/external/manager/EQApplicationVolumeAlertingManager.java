package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.AbstractAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQVolumeResultAlerting;

/** Manager for application volume alerting data */
public interface EQApplicationVolumeAlertingManager extends EQManagerInterface {

  /**
   * Return the traffic per network type for a particular alert.
   *
   * @param pApplicationVolumeAlert the alert for which data usage per network type is to be
   *     computed
   * @return a {@link EQVolumeResultAlerting} that represents network type's traffic for
   *     this alert.
   */
  @NonNull
  EQVolumeResultAlerting getDataUsagePerTypes(@NonNull AbstractAlert pApplicationVolumeAlert);

  /** Clears the application volume data before the given timestamp */
  boolean clearApplicationVolumeData(long pBefore);
}
