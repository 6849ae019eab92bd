/*
 * Serves battery data to the client SDK. Level history is read through the BatteryLevelsManager,
 * while clearing and instant-data listeners go through the UserInterfaceDataClient. Both are fixed
 * in the constructor and used without null checks, and the proxy always reports itself available.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.BatteryLevelsManager;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQBatteryManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQBatteryLevels;
import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevels;

import java.util.Date;

/**
 * Proxy object used by the Client SDK for the battery manager
 */
public class BatteryUserInterfaceManagerProxy implements EQBatteryManager, Availability {

    /**
     * The battery level manager
     */
    public final BatteryLevelsManager batteryLevelsManager;

    /**
     * Client to register
     */
    public UserInterfaceDataClient client;

    /**
     * Constructor
     *
     * @param batteryLevelsManager      {@link BatteryLevelsManager}
     */
    public BatteryUserInterfaceManagerProxy(BatteryLevelsManager batteryLevelsManager, UserInterfaceDataClient dataClient) {
        this.batteryLevelsManager = batteryLevelsManager;
        this.client = dataClient;
    }

    @Override
    public boolean clearBatteryData(long ID) {
        // The ID and the boolean result pass through the data client unchanged.
        return client.clearBatteryData(ID);
    }

    @Nullable
    @Override
    public EQBatteryLevels getBatteryLevels(@NonNull Date startday) {
        // The manager's result is returned unchanged and may be null, as annotated; startday is
        // the only bound passed.
        return batteryLevelsManager.getBatteryLevels(startday);
    }

    @Nullable
    @Override
    public EQLostBatteryLevels  getLostBatteryLevel(@NonNull Date  startDay) {
        // The interface method getLostBatteryLevel maps to the plural getLostBatteryLevels on the
        // manager.
        return batteryLevelsManager.getLostBatteryLevels(startDay);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        // Battery listeners are registered with the data client, the same object that clears
        // battery data, not with the levels manager.
        client.registerBatteryListener(instantDataListener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        client.unregisterBatteryListener(instantDataListener);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
