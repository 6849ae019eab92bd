/*
 * Copies values between ScheduleSettings and StatisticsTaskConfig by constructor position and
 * keeps no state. The two methods are not exact inverses, since each direction reads a different
 * set of getters.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/** Converts between ScheduleSettings and StatisticsTaskConfig. */
public class ScheduleSettingsMapper {

  /**
   * Each argument is read from a getter whose name differs from the constructor slot it fills, so
   * the order of this list is the mapping; reordering silently swaps fields.
   */
  public StatisticsTaskConfig toStatisticsTaskConfig(ScheduleSettings scheduleSettings) {
    // Example: getRetryCount fills the second slot and getBatchSize the third. A null argument
    // throws NullPointerException at isWifiOnly.
    return new StatisticsTaskConfig(
        scheduleSettings.isWifiOnly(),
        scheduleSettings.getRetryCount(),
        scheduleSettings.getBatchSize(),
        scheduleSettings.getTimeoutSeconds(),
        scheduleSettings.getRepeatCount(),
        scheduleSettings.getLimit(),
        scheduleSettings.getDelayMillis(),
        scheduleSettings.getMaxIterations(),
        scheduleSettings.isEnabled5(),
        scheduleSettings.isBackground(),
        scheduleSettings.isRoaming(),
        scheduleSettings.getExcludedDays());
  }

  /**
   * The criteria is passed through unchanged and is not derived from the config. The argument
   * order again defines the field mapping.
   */
  public ScheduleSettings toScheduleSettings(
      StatisticsTaskConfig statisticsTaskConfig, ScheduleCriteria criteria) {
    // criteria goes first and may be null, since nothing checks it. The twelve config values
    // follow in getter order, ending with getTimeoutSeconds.
    return new ScheduleSettings(
        criteria,
        statisticsTaskConfig.isEnabled(),
        statisticsTaskConfig.getTaskId(),
        statisticsTaskConfig.getCount(),
        statisticsTaskConfig.getLimit(),
        statisticsTaskConfig.getPriority(),
        statisticsTaskConfig.getIntervalSeconds(),
        statisticsTaskConfig.getRetryCount(),
        statisticsTaskConfig.isSilent(),
        statisticsTaskConfig.isBackground(),
        statisticsTaskConfig.isRoaming(),
        statisticsTaskConfig.getItems(),
        statisticsTaskConfig.getTimeoutSeconds());
  }
}
