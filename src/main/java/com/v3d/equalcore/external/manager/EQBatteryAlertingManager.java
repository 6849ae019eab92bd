package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.data.cube.EQBatteryLevels;

import java.util.Date;

/** Manager for battery alerting data */
public interface EQBatteryAlertingManager extends EQManagerInterface {

  /**
   * Method to get collected data for battery alerting. Note that this method is only to be called
   * when there is an alert set for listening battery level increase or decrease. Please note that
   * this will not provide any battery level statistics despite what the name suggests.
   *
   * @param pStartDate date start when cube creation began
   * @return {@link EQBatteryLevels} object with battery level increase and decrease durations and
   *     data
   */
  @NonNull
  EQBatteryLevels getBatteryLevels(@NonNull Date pStartDate);


  /** Clears the battery data before the given timestamp */
  boolean clearBatteryData(long pBefore);
}
