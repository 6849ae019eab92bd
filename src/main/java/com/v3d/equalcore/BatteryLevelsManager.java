/*
 * Serves hourly battery levels and daily lost battery levels read from a BatteryCubeStore named
 * "devicebattery". The public getters pass a loader lambda to the inherited callDbMethod under the
 * BATTERY_MANAGER key. The load methods read from the lazily created store.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQBatteryLevels;
import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevels;

import java.util.Date;

/**
 * Gives access to the battery level cubes, going through callDbMethod.
 */
public class BatteryLevelsManager extends DbMethodCaller
{
    public BatteryCubeStore batteryDb;

    public BatteryLevelsManager(Context context, ConnectionParams engine, ManagerHelper alertsConfig)
    {
        super(context, engine, alertsConfig);
    }

    /**
     * Creates the store on first use and reuses it afterwards; a store already assigned to the
     * public field is used instead.
     */
    public BatteryCubeStore getBatteryDb()
    {
        if (batteryDb == null)
            batteryDb = new BatteryCubeStore(mContext, "devicebattery");
        return batteryDb;
    }
    

    public final EQLostBatteryLevels loadLostBatteryLevels(Date dateByDay)
    {
        return getBatteryDb().getBatteryLevelsLost(dateByDay);
    }

    public final EQBatteryLevels loadBatteryLevels(Date dateByHour)
    {
        return getBatteryDb().getBatteryLevels(dateByHour);
    }

    public EQBatteryLevels getBatteryLevels(final Date dateByHour)
    {
        // The lambda delays the database read until callDbMethod runs it. The cast assumes
        // that call returns the loader's value.
        return (EQBatteryLevels) callDbMethod("BATTERY_MANAGER", "BATTERY_LEVELS", () -> loadBatteryLevels(dateByHour));

    }

    public EQLostBatteryLevels getLostBatteryLevels(final Date dateByDay)
    {
        // Follows the same pattern as getBatteryLevels, under the BATTERY_LEVELS_LOST method name,
        // so the day read is deferred until callDbMethod runs it.
        return (EQLostBatteryLevels) callDbMethod("BATTERY_MANAGER", "BATTERY_LEVELS_LOST", () -> loadLostBatteryLevels(dateByDay));
    }

}
