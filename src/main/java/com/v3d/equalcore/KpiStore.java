/*
 * Contract for a store of KPI cube records: every add method takes the same
 * CubeTable.DataListener2 record type, so the category (coverage, voice, battery and so on) is
 * chosen only by which method is called, each clear method takes a long and returns a boolean, and
 * flush stands apart from the adds. Because it extends EQManagerInterface, an implementation is
 * also a manager.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

public interface KpiStore extends EQManagerInterface {
    void addKpi(CubeTable.DataListener2 durationRecord);
    void addEvent(CubeTable.DataListener2 durationRecord);
    boolean clearAllData(long j);
    void addSession(CubeTable.DataListener2 durationRecord);
    boolean clearBatteryData(long j);
    boolean clearCellularNetworkData(long j);
    boolean clearCoverageData(long j);
    boolean clearDataPerformanceData(long j);
    boolean clearHandsFreeData(long j);
    boolean clearTechnologyData(long j);
    boolean clearVoiceData(long j);
    void addAlert(CubeTable.DataListener2 durationRecord);
    void addCall(CubeTable.DataListener2 durationRecord);
    void flush();
    void addReport(CubeTable.DataListener2 durationRecord);
    void addCoverage(CubeTable.DataListener2 durationRecord);
    void addTechnology(CubeTable.DataListener2 durationRecord);
    void addHandsFree(CubeTable.DataListener2 durationRecord);
    void addVoice(CubeTable.DataListener2 durationRecord);
    void addBattery(CubeTable.DataListener2 durationRecord);
    void addCellular(CubeTable.DataListener2 durationRecord);
    void addDataPerformance(CubeTable.DataListener2 durationRecord);
    void addRoaming(CubeTable.DataListener2 durationRecord);
    void addSignal(CubeTable.DataListener2 durationRecord);
    void addPing(CubeTable.DataListener2 durationRecord);
}
