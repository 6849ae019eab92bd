package com.v3d.equalcore.external.manager;

/**
 * <p>
 * This manager only gives access to the other Managers depending on what the client needs.
 * <p/><br />
 * </p>
 */
public interface EQInstantDataManager extends EQManagerInterface {

    /**
     *
     * @return the Battery Manager.
     */
    public EQBatteryManager getBatteryManager();

    /**
     *
     * @return the Application Statistics Manager.
     */
    public EQApplicationStatisticsManager getApplicationsStatisticsManager();

    /**
     *
     * @return the Cellular Network Manager.
     */
    public EQCellularNetworkManager getCellularNetworkManager();


    /**
     *
     * @return the Hands Free Manager.
     */
    public EQHandsFreeManager getHandsFreeManager();

    /**
     *
     * @return the Technology Manager.
     */
    public EQTechnologyManager getTechnologyManager();

    /**
     *
     * @return The Voice Manager
     */
    public EQVoiceManager getVoiceManager();

    /**
     *
     * @return The Data Performance manager
     */
    public EQDataPerformanceManager getDataPerformanceManager();

    /**
     *
     * @return The Coverage manager
     */
    public EQCoverageManager getCoverageManager();


    /**
     * Clears the data from cubes.
     */
    public void clearDataFromCubes();



}
