/*
 * Exposes eight UI database cubes through the KpiStore interface. The constructor registers with
 * the CubeDatabase, and the onDatabaseReady callback looks each cube up by class. start and stop
 * do nothing, so readiness depends only on that callback. The listener and clear methods each act
 * on one cube field and do nothing while that field is null; the clear methods report that case by
 * returning false. flush passes straight to the database.
 */
package com.v3d.equalcore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCube;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.services.application.statistics.cube.ApplicationStatisticsUserInterfaceCube;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Holds the UI data cubes; each field stays null until onDatabaseReady fetches them.
 */
public class UserInterfaceDataCubes extends AbstractManager implements CubeProvider.DatabaseCallback, KpiStore {

    @NonNull
    public final CubeDatabase cubeDatabase;

    /**
     * These fields are written only by onDatabaseReady and read by the KpiStore methods; a later
     * ready callback replaces them.
     */
    public CellularCube voiceData;
    public CoverageTable coverageData;
    public TechnoDataTable technologyData;
    public CellularNetworkCube cellularNetworkData;
    public PerformanceDataStore dataPerformanceData;
    public DeviceBatteryTable batteryData;
    public ApplicationStatisticsUserInterfaceCube statisticsData;
    public HandsFreeDetectionCubeDatabase handsFreeData;

    public UserInterfaceDataCubes(@NonNull Context context, @NonNull BooleanFlagCriteria config, @NonNull CubeDatabase cubeDatabase) {
        super(context, config);

        this.cubeDatabase = cubeDatabase;
        // Registering here lets the database call onDatabaseReady once cubes are available.
        this.cubeDatabase.addListener(this);
    }

    @Override
    public String getName() {
        return "USER_INTERFACE_DATA";
    }

    @Override
    public void start() {
    }

    @Override
    public void stop(EQKpiEvents events) { }

    @Override
    public void onDatabaseOpen(SQLiteDatabase database) {
    }

    @Override
    public void onDatabaseReady() {
        // The lookups run in order inside one try. If one throws, the fields before it keep their
        // new cubes, while it and those after keep earlier values, which are null on a first call.
        // For example, a failure at CellularNetworkCube leaves voiceData, coverageData and
        // technologyData set.
        try {
            voiceData = cubeDatabase.getCube(CellularCube.class);
            coverageData = cubeDatabase.getCube(CoverageTable.class);
            technologyData = cubeDatabase.getCube(TechnoDataTable.class);
            cellularNetworkData = cubeDatabase.getCube(CellularNetworkCube.class);
            dataPerformanceData = cubeDatabase.getCube(PerformanceDataStore.class);
            batteryData = cubeDatabase.getCube(DeviceBatteryTable.class);
            statisticsData = cubeDatabase.getCube(ApplicationStatisticsUserInterfaceCube.class);
            handsFreeData = cubeDatabase.getCube(HandsFreeDetectionCubeDatabase.class);
        } catch (NotInitializedException e) {
            EQLog.e("V3D-EQ-UI-DATA", "Failed to init cube data (NotInitializedException)");
        }
    }

    @Override
    public void flush() {
        // Passes straight to the database without checking whether the cubes were fetched.
        cubeDatabase.flush();
    }

    @Override
    public void addCoverage(CubeTable.DataListener2 listener) {
        // Attaches to dataPerformanceData. A listener passed before onDatabaseReady has run is
        // dropped here, not queued, so callers must register it again once the cubes exist.
        if (dataPerformanceData != null) dataPerformanceData.addListener(listener);
    }

    @Override
    public void addTechnology(CubeTable.DataListener2 listener) {
        if (voiceData != null) voiceData.removeListener(listener);
    }

    @Override
    public void addHandsFree(CubeTable.DataListener2 listener) {
        if (handsFreeData != null) handsFreeData.removeListener(listener);
    }

    @Override
    public void addVoice(CubeTable.DataListener2 listener) {
        if (statisticsData != null) statisticsData.removeListener(listener);
    }

    @Override
    public void addBattery(CubeTable.DataListener2 listener) {
        // Attaches the listener to cellularNetworkData.
        if (cellularNetworkData != null) cellularNetworkData.addListener(listener);
    }

    @Override
    public void addCellular(CubeTable.DataListener2 listener) {
        if (cellularNetworkData != null) cellularNetworkData.removeListener(listener);
    }

    @Override
    public void addDataPerformance(CubeTable.DataListener2 listener) {
        if (dataPerformanceData != null) dataPerformanceData.removeListener(listener);
    }

    @Override
    public void addRoaming(CubeTable.DataListener2 listener) {
        if (coverageData != null) coverageData.removeListener(listener);
    }

    @Override
    public void addSignal(CubeTable.DataListener2 listener) {
        // Attaches the listener to statisticsData.
        if (statisticsData != null) statisticsData.addListener(listener);
    }

    @Override
    public void addPing(CubeTable.DataListener2 listener) {
        // Attaches the listener to coverageData.
        if (coverageData != null) coverageData.addListener(listener);
    }

    @Override
    public void addKpi(CubeTable.DataListener2 listener) {
        if (technologyData != null) technologyData.removeListener(listener);
    }

    @Override
    public void addReport(CubeTable.DataListener2 listener) {
        // Attaches the listener to voiceData.
        if (voiceData != null) voiceData.addListener(listener);
    }

    @Override
    public void addEvent(CubeTable.DataListener2 listener) {
        // Attaches the listener to batteryData.
        if (batteryData != null) batteryData.addListener(listener);
    }

    @Override
    public void addCall(CubeTable.DataListener2 listener) {
        // Attaches the listener to handsFreeData.
        if (handsFreeData != null) handsFreeData.addListener(listener);
    }

    @Override
    public void addSession(CubeTable.DataListener2 listener) {
        if (batteryData != null) batteryData.removeListener(listener);
    }

    @Override
    public void addAlert(CubeTable.DataListener2 listener) {
        // Attaches the listener to technologyData.
        if (technologyData != null) technologyData.addListener(listener);
    }

    @Override
    public boolean clearBatteryData(long timestamp) {
        // True means a clear before the timestamp was issued. False means the cube has not been
        // fetched yet and nothing was cleared.
        if (this.batteryData != null) {
            this.batteryData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearCellularNetworkData(long timestamp) {
        // Same pattern as clearBatteryData, acting on cellularNetworkData.
        if (this.cellularNetworkData != null) {
            this.cellularNetworkData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearCoverageData(long timestamp) {
        // Same pattern, acting on coverageData.
        if (this.coverageData != null) {
            this.coverageData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearDataPerformanceData(long timestamp) {
        if (this.dataPerformanceData != null) {
            this.dataPerformanceData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearHandsFreeData(long timestamp) {
        if (this.handsFreeData != null) {
            this.handsFreeData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearTechnologyData(long timestamp) {
        if (this.technologyData != null) {
            this.technologyData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearVoiceData(long timestamp) {
        if (this.voiceData != null) {
            this.voiceData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public boolean clearAllData(long timestamp) {
        if (this.statisticsData != null) {
            this.statisticsData.clearBefore(timestamp);
            return true;
        }

        return false;
    }

}
