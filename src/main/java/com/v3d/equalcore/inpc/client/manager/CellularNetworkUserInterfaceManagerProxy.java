/*
 * Reads SNR, served signal level and served signal quality from a CellularNetworkResultsProvider.
 * Clearing and listener registration go to the UserInterfaceDataClient. The three readers share
 * one signature: numDiv, a start timestamp, an optional limit and optional network generations.
 * Every argument is passed through unchanged, so any range or null handling belongs to the
 * provider.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.CellularNetworkResultsProvider;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQCellularNetworkManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetworkResults;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Proxy for the Cellular NetworkManager
 */
public class CellularNetworkUserInterfaceManagerProxy implements EQCellularNetworkManager, Availability {

    /**
     * Cellular network results provider
     */
    public final CellularNetworkResultsProvider cellularNetworkResultsProvider;
    
    /**
     * Client to register
     */
    public UserInterfaceDataClient client;

    /**
     * Constructor
     *
     * @param cellularNetworkResultsProvider        {@link CellularNetworkResultsProvider}
     */
    public CellularNetworkUserInterfaceManagerProxy(CellularNetworkResultsProvider cellularNetworkResultsProvider, UserInterfaceDataClient dataClient) {
        this.cellularNetworkResultsProvider = cellularNetworkResultsProvider;
        this.client = dataClient;
    }

    @Override
    public boolean clearCellularNetworkData(long ID) {
        return client.clearCellularNetworkData(ID);
    }

    @Nullable
    @Override
    public EQCellularNetworkResults getSNR(int numDiv, long startTimeStamp, @Nullable Long limit, @Nullable EQNetworkGeneration... networkGenerations) {
        // networkGenerations is varargs, so it arrives as an array: calling with no generations
        // gives an empty array, and passing a null array gives null, and both are forwarded as
        // they are.
        return cellularNetworkResultsProvider.getSNR(numDiv, startTimeStamp, limit, networkGenerations);
    }

    @Nullable
    @Override
    public EQCellularNetworkResults getServedSignalLevel(int numDiv, long startTimeStamp, @Nullable Long limit, @Nullable EQNetworkGeneration... networkGenerations) {
        // Same argument handling as getSNR; the limit stays null when the caller supplies none.
        return cellularNetworkResultsProvider.getServedSignalLevel(numDiv, startTimeStamp, limit, networkGenerations);
    }

    @Nullable
    @Override
    public EQCellularNetworkResults getServedSignalQuality(int numDiv, long startTimeStamp, @Nullable Long limit, @Nullable EQNetworkGeneration... networkGenerations) {
        return cellularNetworkResultsProvider.getServedSignalQuality(numDiv, startTimeStamp, limit, networkGenerations);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        // Cellular listeners are held by the data client, the same object used for clearing, not
        // by the results provider.
        client.registerCellularNetworkListener(instantDataListener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        client.unregisterCellularNetworkListener(instantDataListener);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
