package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQBatteryLevels;
import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevels;

import java.util.Date;

/** User interface for battery management */
public interface EQBatteryManager extends EQManagerInterface {

  /**
   * Retrieve the lost battery level committed to mobile network usage and return an
   * EQLostBatteryLevels object containing this data.
   *
   * @param pSinceDate :Date the start date for retrieving lost battery data
   * @return return null if service not supported other return an EQLostBatteryLevels object.
   */
  @Nullable
  EQLostBatteryLevels getLostBatteryLevel(@NonNull Date pSinceDate);

  /**
   * Contact internal storage for collecting information relative to battery consumption depending
   * on the lifecycle state (plugged charging, unplugged charging, not charging).
   *
   * @param pSinceDate: Date the start date for retrieving battery data
   * @return {@link EQBatteryLevels} object with battery level increase and decrease durations, or
   *     null
   */
  @Nullable
  EQBatteryLevels getBatteryLevels(@NonNull Date pSinceDate);

  /**
   * Register the specified listener for SDK instant data information.
   *
   * <p>Please note the sdk observable has no subscription policy.
   *
   * <p>Therefore if no listener are notified, intent will be sent.
   *
   * @param pListener must be non null
   */
  void registerInstantDataListener(@NonNull EQInstantDataListener pListener);

  /**
   * Unregister the specified observer from the sdk observable.
   *
   * @param pListener to unregister. Should be non null
   */
  void unregisterInstantDataListener(@NonNull EQInstantDataListener pListener);


  /** Clears the battery data before the given timestamp */
  boolean clearBatteryData(long pBefore);
}
