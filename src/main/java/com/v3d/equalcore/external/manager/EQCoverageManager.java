package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQCoverageResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults;

/**
 * <p>This interface represents the Coverage Manager. It provides methods to retrieve the coverage results.
 * <br /> <br />
 */
public interface EQCoverageManager extends EQManagerInterface {

    /**
     * This method allows to retrieve the coverage results.
     *
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQCoverageResults} object.
     */
    @NonNull
    public EQCoverageResults getCoverageResults(long startTime);

    /**
     * This method allows to retrieve the coverage results.
     *
     * @param startTime      The beginning of the range according to technology (timestamp in milliseconds).
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @return a {@link EQCoverageResults} object.
     */
    @NonNull
    public EQCoverageResults getCoverageResults(long startTime, int subscriptionId);

    /**
     * This method allows to retrieve the netstat results.
     *
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @return a {@link EQNetstatResults} object.
     */
    @NonNull
    public EQNetstatResults getNetstatResults(long startTime);


    /**
     * This method allows to retrieve the netstat results.
     *
     * @param startTime      The beginning of the range according to technology (timestamp in milliseconds).
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @return a {@link EQNetstatResults} object.
     */
    @NonNull
    public EQNetstatResults getNetstatResults(long startTime, int subscriptionId);

    /**
     * Removes the data before date time stored in cube.
     *
     * @param period date time.
     * @return true if data is cleared.
     */
    public boolean clearCoverageData(long period);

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
