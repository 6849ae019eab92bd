/*
 * Converts between RoamingConfig and ScanConfig. A positive count gives schedule criteria with a
 * minimum latency of count times 1000, so a count of 30 gives 30000; a count of zero or less gives
 * a default ScanConfig.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class JobSpecConverter {

   public ScanConfig toJobCriteria(RoamingConfig spec) {
     if (spec.getCount() > 0) {
       ScheduleCriteria scheduleCriteria = new ScheduleCriteria();
       scheduleCriteria.setMinimumLatency(spec.getCount() * 1000);
       scheduleCriteria.setIsExactTimeRequired(false);
       scheduleCriteria.setRequiredNetworkType(1);

       return new ScanConfig(
           spec.isUserActivityEnabled(),
           spec.isSecure(),
           spec.getCount(),
           spec.isFlag(),
           spec.getRoamingMode(),
           scheduleCriteria);
     } else {
       return new ScanConfig();
     }
   }

  /**
   * Maps by position: isForced fills the secure slot, getConfigId fills the count slot and
   * isWifiModeEnabled fills the flag slot.
   */
  public RoamingConfig toJobSpec(ScanConfig jobCriteria) {
    return new RoamingConfig(
        jobCriteria.isUserActivityEnabled(),
        jobCriteria.isForced(),
        jobCriteria.getConfigId(),
        jobCriteria.isWifiModeEnabled(),
        jobCriteria.getRoamingMode());
  }
}
