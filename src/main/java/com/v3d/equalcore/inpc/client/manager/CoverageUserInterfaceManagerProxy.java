/*
 * Reads coverage and netstat results from the CoverageManager and sends clearing and listener
 * registration to the UserInterfaceDataClient. Each reader has two overloads, one with an int
 * limit and one without. Both forward straight to the matching manager overload rather than
 * filling in a default limit.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.CoverageManager;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQCoverageManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQCoverageResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults;

/**
 * Proxy that access to  {@link CoverageManager} NPC
 */
public class CoverageUserInterfaceManagerProxy  implements EQCoverageManager, Availability {

    /**
     * {@link CoverageManager}
     */
    public final CoverageManager coverageManager;

    /**
     * Client to register
     */
    public UserInterfaceDataClient client;

    /**
     * Constructor
     *
     * @param coverageManager   {@link CoverageManager}
     */
    public CoverageUserInterfaceManagerProxy(CoverageManager coverageManager, UserInterfaceDataClient dataClient) {
        this.coverageManager = coverageManager;
        this.client = dataClient;
    }

    @Override
    public boolean clearCoverageData(long ID) {
        return client.clearCoverageData(ID);
    }

    @NonNull
    @Override
    public EQCoverageResults getCoverageResults(long startTimeStamp) {
        // Annotated non-null, but the manager's result is returned unchanged, so that guarantee
        // rests on the manager.
        return coverageManager.getCoverageResults(startTimeStamp);
    }

    @NonNull
    @Override
    public EQNetstatResults getNetstatResults(long startTimeStamp) {
        return coverageManager.getNetstatResults(startTimeStamp);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        // Coverage listeners are held by the data client, not by the coverage manager.
        client.registerCoverageListener(instantDataListener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        client.unregisterCoverageListener(instantDataListener);
    }

    @NonNull
    @Override
    public EQCoverageResults getCoverageResults(long startTimeStamp, int limit) {
        // The short form of this reader calls a separate manager method instead of passing null,
        // unlike the data performance proxy.
        return coverageManager.getCoverageResults(startTimeStamp, limit);
    }

    @NonNull
    @Override
    public EQNetstatResults getNetstatResults(long startTimeStamp, int limit) {
        return coverageManager.getNetstatResults(startTimeStamp, limit);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
