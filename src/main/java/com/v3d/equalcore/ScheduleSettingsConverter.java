/*
 * Builds a DataCollectionConfig from eleven ScheduleSettings values, copied as they are with no
 * checks, defaults or unit changes.
 */
package com.v3d.equalcore;

/**
 * Abstract yet with a concrete convert, so it is used through a subclass; it holds no state, and a
 * null argument throws NullPointerException at the first getter.
 */
public abstract class ScheduleSettingsConverter {
    /**
     * Convert ScheduleSettings to DataCollectionConfig
     *
     * @param scheduleSettings Schedule settings
     * @return DataCollectionConfig object with converted value
     */
    public DataCollectionConfig convert(ScheduleSettings scheduleSettings) {
        // Maps the fields one to one. The argument order must match the DataCollectionConfig
        // constructor exactly, because several parameters share a type and would not be caught if
        // swapped.
        return new DataCollectionConfig(
                scheduleSettings.isWifiOnly(), // wifiOnly
                scheduleSettings.getTimeoutSeconds(), // timeoutSeconds
                scheduleSettings.getRepeatCount(), // repeatCount
                scheduleSettings.getLimit(), // limit
                scheduleSettings.getDelayMillis(), // delayMillis
                scheduleSettings.getMaxIterations(), // maxIterations
                scheduleSettings.isEnabled5(), // enabled
                scheduleSettings.isBackground(), // background
                scheduleSettings.isRoaming(), // roamingAllowed
                scheduleSettings.getBatchSize(), // batchSize
                scheduleSettings.getExcludedDays() // excludedDays
        );
    }
}
