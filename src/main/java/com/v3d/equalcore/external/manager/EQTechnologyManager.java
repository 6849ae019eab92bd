package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQBestTechnologyResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMeanTechnologyResults;

/**
 * This interface represents the Technology Manager. It provides methods to retrieve the technology scan results. <br /> <br />
 */

public interface EQTechnologyManager extends EQManagerInterface {

    /**
     * This method allows to retrieve the best technology results.
     *
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQBestTechnologyResults} object. Can be null.
     */
    @Nullable
    public EQBestTechnologyResults getBestTechnologyMap(int subscriptionId, long startTime);
    /**
     * This method allows to retrieve the best technology results.
     *
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param numberOfLastDays The number of days considered.
     * @return a {@link EQBestTechnologyResults} object. Can be null.
     */
    @Nullable
    public EQBestTechnologyResults getBestTechnologyMap(int subscriptionId, long startTime, int numberOfLastDays);

    /**
     * This method allows to retrieve the mean technology results.
     *
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQMeanTechnologyResults} object. Can be null.
     */
    @Nullable
    public EQMeanTechnologyResults getMeanTechnologyMap(int subscriptionId, long startTime);
    /**
     * This method allows to retrieve the mean technology results.
     *
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param numberOfLastDays The number of days considered.
     * @return a {@link EQMeanTechnologyResults} object. Can be null.
     */
    @Nullable
    public EQMeanTechnologyResults getMeanTechnologyMap(int subscriptionId, long startTime, int numberOfLastDays);

    /**
     * Removes the data before date time stored in cube.
     *
     * @param period date time.
     * @return true if data is cleared.
     */
    public boolean clearTechnologyData(long period);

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
