/*
 * Assembles the client-side set of instant-data managers in one place. The constructor builds each
 * manager once from a service in the ServiceContainer and hands all of them the same
 * UserInterfaceDataClient, obtained from getRadioCache. The getters then return those same final
 * instances on every call, and clearDataFromCubes forwards to that shared client.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.ServiceContainer;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQApplicationStatisticsManager;
import com.v3d.equalcore.external.manager.EQBatteryManager;
import com.v3d.equalcore.external.manager.EQCellularNetworkManager;
import com.v3d.equalcore.external.manager.EQCoverageManager;
import com.v3d.equalcore.external.manager.EQDataPerformanceManager;
import com.v3d.equalcore.external.manager.EQHandsFreeManager;
import com.v3d.equalcore.external.manager.EQInstantDataManager;
import com.v3d.equalcore.external.manager.EQTechnologyManager;
import com.v3d.equalcore.external.manager.EQVoiceManager;

/**
 * Implementation of EQInstantDataManager on client side.
 */
public class InstantDataManagerProxy implements EQInstantDataManager, Availability {


    /**
     * Shared by every manager built in the constructor and also used directly by
     * clearDataFromCubes.
     */
    public final UserInterfaceDataClient dataSource;

    public final EQApplicationStatisticsManager applicationStatisticsManager;
    public final EQCoverageManager coverageManager;
    public final EQDataPerformanceManager dataPerformanceManager;
    public final EQHandsFreeManager handsFreeManager;
    public final EQTechnologyManager technologyManager;
    public final EQVoiceManager voiceManager;
    public final EQCellularNetworkManager cellularNetworkManager;
    public final EQBatteryManager batteryManager;

    public InstantDataManagerProxy(@NonNull ServiceContainer serviceContainer) {
        // Assigned first because each proxy below takes it as an argument; in Java, reading a
        // blank final field before it is assigned does not compile.
        dataSource = serviceContainer.getRadioCache();

        applicationStatisticsManager = new ApplicationStatisticsManagerProxy(serviceContainer.getApplicationStatisticsService(), dataSource);
        // The hands-free proxy takes getRoamingService() as its HandsFreeStatsCache and the shared
        // client as its handsFreeService. Its clear and listener calls therefore reach the same
        // client as clearDataFromCubes.
        handsFreeManager = new HandsFreeManagerProxy(serviceContainer.getRoamingService(), dataSource);
        voiceManager = new VoiceUserInterfaceManagerProxy(serviceContainer.getRoamingMonitor(), dataSource);
        coverageManager = new CoverageUserInterfaceManagerProxy(serviceContainer.getScheduleService(), dataSource);
        technologyManager = new TechnologyUserInterfaceManagerProxy(serviceContainer.getLocationService(), dataSource);
        cellularNetworkManager = new CellularNetworkUserInterfaceManagerProxy(serviceContainer.getEventService(), dataSource);
        dataPerformanceManager = new DataPerformanceUserInterfaceManagerProxy(serviceContainer.getAlertService(), dataSource);
        batteryManager = new BatteryUserInterfaceManagerProxy(serviceContainer.getBatteryService(), dataSource);
    }

    @Override
    public void clearDataFromCubes() {
        // Forwards directly to the shared client; the manager instances are left as they are.
        dataSource.clearDataFromCubes();
    }

    @NonNull
    @Override
    public EQApplicationStatisticsManager getApplicationsStatisticsManager() {
        return applicationStatisticsManager;
    }

    @NonNull
    @Override
    public EQBatteryManager getBatteryManager() {
        return batteryManager;
    }

    @Override
    public EQCellularNetworkManager getCellularNetworkManager() {
        return cellularNetworkManager;
    }

    @NonNull
    @Override
    public EQCoverageManager getCoverageManager() {
        return coverageManager;
    }

    @NonNull
    @Override
    public EQDataPerformanceManager getDataPerformanceManager() {
        return dataPerformanceManager;
    }

    @NonNull
    @Override
    public EQHandsFreeManager getHandsFreeManager() {
        return handsFreeManager;
    }

    @NonNull
    @Override
    public EQTechnologyManager getTechnologyManager() {
        return technologyManager;
    }

    @NonNull
    @Override
    public EQVoiceManager getVoiceManager() {
        return voiceManager;
    }

    @Override
    public boolean isAvailable() {
        // Always true; no manager or service is checked.
        return true;
    }
}
