package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQBatteryLevelsAlerting;

/**
 * Alerting manager giving access to battery levels
 *
 */
public class BatteryAlertManager extends DbMethodCaller {

    public BatteryAlertingStore batteryAlerting;

    public BatteryAlertManager(Context context, ConnectionParams params, ManagerHelper helper) {
        super(context, params, helper);
    }

    /**
     * Lazily created on first use; not synchronized, so concurrent first calls may build two
     * stores.
     */
    public BatteryAlertingStore getBatteryAlerting() {
        if (batteryAlerting == null) {
            batteryAlerting = new BatteryAlertingStore(mContext, "AlertBattery");
        }
        return batteryAlerting;
    }

    /**
     * @return the battery levels for the given alert
     */
    public EQBatteryLevelsAlerting getBatteryLevels(final EQAlert alert) {
        // Delegates the fetch to callDbMethod under these manager and operation tags.
        return (EQBatteryLevelsAlerting) callDbMethod("ALERTING_BATTERY_MANAGER", "BATTERY_LEVELS", () -> fetchBatteryLevels(alert));
    }

    public final EQBatteryLevelsAlerting fetchBatteryLevels(EQAlert alert) {
        // The cast requires the alert to be an AbstractAlert implementation.
        return getBatteryAlerting().getBatteryLevels( (AbstractAlert) alert);
    }
}
