/*
 * Reads data access, mobile performance and Wi-Fi performance maps from the
 * DataPerformanceManager. Clearing and listener registration go to the UserInterfaceDataClient.
 * The data access and mobile readers each have a two-argument form, which passes null as the
 * manager's limit, and a three-argument form, which passes the int limit. The Wi-Fi reader has no
 * limit at all.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.DataPerformanceManager;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQDataPerformanceManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQDataAccessResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMobilePerfResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQWifiPerfResults;

/**
 * Proxy that access to {@link DataPerformanceManager} NPC
 */
public class DataPerformanceUserInterfaceManagerProxy  implements EQDataPerformanceManager, Availability {

    /**
     * {@link DataPerformanceManager}
     */
    public final DataPerformanceManager dataPerformanceManager;

    /**
     * Client to register
     */
    public UserInterfaceDataClient client;

    /**
     * Constructor
     *
     * @param dataPerformanceManager   {@link DataPerformanceManager}
     */
    public DataPerformanceUserInterfaceManagerProxy(DataPerformanceManager dataPerformanceManager, UserInterfaceDataClient dataClient) {
        this.dataPerformanceManager = dataPerformanceManager;
        this.client = dataClient;
    }

    @Override
    public boolean clearDataPerformanceData(long ID) {
        return client.clearDataPerformanceData(ID);
    }

    @NonNull
    @Override
    public EQDataAccessResults getDataAccessMap(int numDiv, long startTimeStamp) {
        // getDataAccessMap(4, t) becomes getDataAccessMap(4, t, null), so it differs from the
        // limit overload only in the last argument.
        return dataPerformanceManager.getDataAccessMap(numDiv, startTimeStamp, null);
    }

    @NonNull
    @Override
    public EQMobilePerfResults getMobilePerformanceMap(int numDiv, long startTimeStamp) {
        return dataPerformanceManager.getMobilePerformanceMap(numDiv, startTimeStamp, null);
    }

    @NonNull
    @Override
    public EQWifiPerfResults getWifiPerformanceMap(int numDiv, long startTimeStamp) {
        // The Wi-Fi reader takes no limit on either side, which is why no limit overload exists
        // for it here.
        return dataPerformanceManager.getWifiPerformanceMap(numDiv, startTimeStamp);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        // Data performance listeners are held by the data client, not by the performance manager.
        client.registerDataPerformanceListener(instantDataListener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        client.unregisterDataPerformanceListener(instantDataListener);
    }

    @NonNull
    @Override
    public EQDataAccessResults getDataAccessMap(int numDiv, long startTimeStamp, int limit) {
        // The int limit goes into the slot where the two-argument form passes null.
        return dataPerformanceManager.getDataAccessMap(numDiv, startTimeStamp, limit);
    }

    @NonNull
    @Override
    public EQMobilePerfResults getMobilePerformanceMap(int numDiv, long startTimeStamp, int limit) {
        return dataPerformanceManager.getMobilePerformanceMap(numDiv, startTimeStamp, limit);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
