package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetworkResults;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * <p>
 * This interface represents the Cellular Network Manager. It provides methods to retrieve cellular network results. <br /> <br />
 * </p>
 */

public interface EQCellularNetworkManager extends EQManagerInterface {

    /**
     * This method allows to retrieve the 'Signal Noise Ratio' results (SNR).
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param endTime The end of the range according to technology (timestamp in milliseconds). Can be null.
     * @param technology The technologies for which the data is filtered. Can be null.
     * @return a {@link EQCellularNetworkResults} object. Can be null.
     */
    @Nullable
    public EQCellularNetworkResults getSNR(int subscriptionId, long startTime, @Nullable Long endTime, @Nullable EQNetworkGeneration... technology);

    /**
     * This method allows to retrieve the 'Served Signal Level' (SSL) results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param endTime The end of the range according to technology (timestamp in milliseconds). Can be null.
     * @param technology The technologies for which the data is filtered. Can be null.
     * @return a {@link EQCellularNetworkResults} object. Can be null.
     */
    @Nullable
    public EQCellularNetworkResults getServedSignalLevel(int subscriptionId, long startTime, @Nullable Long endTime, @Nullable EQNetworkGeneration... technology);

    /**
     * This method allows to retrieve the 'Served Signal Quality' (SSQ) results.
     * @param subscriptionId The identifier of the SIM (Subscription identifier).
     * @param startTime The beginning of the range according to technology (timestamp in milliseconds).
     * @param endTime The end of the range according to technology (timestamp in milliseconds). Can be null.
     * @param technology The technologies for which the data is filtered. Can be null.
     * @return a {@link EQCellularNetworkResults} object. Can be null.
     */
    @Nullable
    public EQCellularNetworkResults getServedSignalQuality(int subscriptionId, long startTime, @Nullable Long endTime, @Nullable EQNetworkGeneration... technology);

    /**
     * Removes the data before date time stored in cube.
     *
     * @param period date time.
     * @return true if data is cleared.
     */
    public boolean clearCellularNetworkData(long period);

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
