package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQDataAccessResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMobilePerfResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQWifiPerfResults;

/**
 * <p>
 * This interface represents the Data Performance Manager. It provides methods to retrieve data performance results. <br /> <br />
 * </p>
 */

public interface EQDataPerformanceManager extends EQManagerInterface{

    /**
     * This method allows to retrieve the mobile data performance results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQMobilePerfResults} object.
     */
    @NonNull
    public EQMobilePerfResults getMobilePerformanceMap(int subscriptionId, long startTime);

    /**
     * This method allows to retrieve the mobile data performance results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param connectionType the connection type (2G / 3G / 4G)
     * @return a {@link EQMobilePerfResults} object.
     */
    @NonNull
    public EQMobilePerfResults getMobilePerformanceMap(int subscriptionId, long startTime,int connectionType);

    /**
     * This method allows to retrieve the wifi data performance results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQWifiPerfResults} object.
     */
    @NonNull
    public EQWifiPerfResults getWifiPerformanceMap(int subscriptionId, long startTime);

    /**
     * This method allows to retrieve the data access results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQDataAccessResults} object.
     */
    @NonNull
    public EQDataAccessResults getDataAccessMap(int subscriptionId, long startTime);

    /**
     * This method allows to retrieve the data access based on technology.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param technology the connection technology
     * @return a {@link EQDataAccessResults} object.
     */
    @NonNull
    public EQDataAccessResults getDataAccessMap(int subscriptionId, long startTime, int technology);

    /**
     * Removes the data before date time stored in cube.
     *
     * @param period date time.
     * @return true if data is cleared.
     */
    public boolean clearDataPerformanceData(long period);

    /**
     * This method allow to register an instant data listener.
     *
     * @param instantDataListener a listener.
     */
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener);

    /**
     * This method allow to unregister a previously registered listener.
     *
     * @param instantDataListener a listener.
     */
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener);


}
