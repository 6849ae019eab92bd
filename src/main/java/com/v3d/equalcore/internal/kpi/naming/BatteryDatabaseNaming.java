package com.v3d.equalcore.internal.kpi.naming;

/**
 * Column names for the battery part; changing a value renames a stored column, so existing rows
 * would no longer match.
 */
public class BatteryDatabaseNaming {
    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_PART_ID.
     */
    public static final String COLUMN_NAME_BATTERY_PART_ID = "battery_part_id";

    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_POWER_MODE.
     */
    public static final String COLUMN_NAME_BATTERY_POWER_MODE = "battery_powermode";

    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_SAVING_MODE.
     */
    public static final String COLUMN_NAME_BATTERY_SAVING_MODE = "battery_saving_mode";

    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_LEVEL_STATUS.
     */
    public static final String COLUMN_NAME_BATTERY_LEVEL_STATUS = "battery_level_status";

    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_STANDBY_BUCKET.
     */
    public static final String COLUMN_NAME_BATTERY_STANDBY_BUCKET = "battery_standby_bucket";

    /**
     * Battery part table column name : COLUMN_NAME_BATTERY_BATTERY_LEVEL.
     */
    public static final String COLUMN_NAME_BATTERY_BATTERY_LEVEL = "battery_battery_level";

    /**
     * Only holds constants, so instances are never needed.
     */
    private BatteryDatabaseNaming() {}
}
