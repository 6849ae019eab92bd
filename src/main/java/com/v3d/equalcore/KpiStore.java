package com.v3d.equalcore;

/**
 * Each add method takes one record for its own category, while the clear methods return a boolean
 * result for the given long argument. flush pushes out whatever the implementation has buffered.
 */
public interface KpiStore extends Manager {
    void addKpi(KpiRecords.KpiRecord durationRecord);
    void addEvent(KpiRecords.KpiRecord durationRecord);
    /**
     * clearAllData sits alongside the per-category clears, which each take the same long argument.
     */
    boolean clearAllData(long j);
    void addSession(KpiRecords.KpiRecord durationRecord);
    boolean clearBatteryData(long j);
    boolean clearCellularNetworkData(long j);
    boolean clearCoverageData(long j);
    boolean clearDataPerformanceData(long j);
    boolean clearHandsFreeData(long j);
    boolean clearTechnologyData(long j);
    boolean clearVoiceData(long j);
    void addAlert(KpiRecords.KpiRecord durationRecord);
    void addCall(KpiRecords.KpiRecord durationRecord);
    void flush();
    void addReport(KpiRecords.KpiRecord durationRecord);
    void addCoverage(KpiRecords.KpiRecord durationRecord);
    void addTechnology(KpiRecords.KpiRecord durationRecord);
    void addHandsFree(KpiRecords.KpiRecord durationRecord);
    void addVoice(KpiRecords.KpiRecord durationRecord);
    void addBattery(KpiRecords.KpiRecord durationRecord);
    void addCellular(KpiRecords.KpiRecord durationRecord);
    void addDataPerformance(KpiRecords.KpiRecord durationRecord);
    void addRoaming(KpiRecords.KpiRecord durationRecord);
    void addSignal(KpiRecords.KpiRecord durationRecord);
    void addPing(KpiRecords.KpiRecord durationRecord);
}
