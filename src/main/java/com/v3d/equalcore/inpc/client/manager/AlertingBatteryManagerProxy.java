/*
 * Serves battery alerting through two routes: battery levels are read from the BatteryAlertManager
 * held in this process, while clearing goes through the shared AlertingManagerClient. The two
 * dependencies are separate, so a read and a clear can reach different components.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.AlertingManagerClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.BatteryAlertManager;
import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.data.EQBatteryLevelsAlerting;
import com.v3d.equalcore.external.manager.alerting.manager.EQAlertingBatteryManager;

/**
 * Proxy that access to {@link BatteryAlertManager} NPC
 */
public class AlertingBatteryManagerProxy implements EQAlertingBatteryManager, Availability {

    /**
     * Public and not final, so either dependency can be replaced after construction.
     */
    public BatteryAlertManager batteryManager;

    public AlertingManagerClient client;

    public AlertingBatteryManagerProxy(BatteryAlertManager batteryManager, AlertingManagerClient alertingClient) {
        this.batteryManager = batteryManager;
        this.client = alertingClient;
    }

    @NonNull
    @Override
    public EQBatteryLevelsAlerting getBatteryLevels(@NonNull EQAlert batteryAlert) {
        return batteryManager.getBatteryLevels(batteryAlert);
    }

    /**
     * Battery data is cleared through the shared alerting client, as the other alerting proxies do.
     */
    @Override
    public boolean clearBatteryData(long timestamp) {
        return client.clearAlertingBatteryCubes(timestamp);
    }

    @Override
    public boolean isAvailable() {
        // Returns true without asking either dependency, so it reports nothing about the client's
        // connection.
        return true;
    }
}
