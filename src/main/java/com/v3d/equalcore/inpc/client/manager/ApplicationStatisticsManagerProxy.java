/*
 * Offers many application statistics overloads, all of which come down to two calls on the
 * ApplicationStatisticsManager. Any filter the caller leaves out is filled with null. Volume
 * queries reach getApplicationsVolumesExchanged with start, end and limit. Statistics listings
 * reach fetchApplicationsStatistics with start, end, app name, network generation, download flag
 * and limit, in that order. Clearing data and listener registration go through the
 * UserInterfaceDataClient instead; both collaborators are set in the constructor.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.ApplicationStatisticsManager;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.external.manager.EQApplicationStatisticsManager;
import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationsDataUsage;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.full.EQApplicationStatisticsData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.List;

/**
 * Proxy object that access to {@link ApplicationStatisticsManager}
 */
public class ApplicationStatisticsManagerProxy implements EQApplicationStatisticsManager, Availability {

    /**
     * Reference to the application statistics manager
     */
    public final ApplicationStatisticsManager statisticsManager;

    /**
     * Client to register
     */
    public UserInterfaceDataClient client;

    /**
     * Constructor
     *
     * @param applicationStatisticsManager {@link ApplicationStatisticsManager}
     */
    public ApplicationStatisticsManagerProxy(ApplicationStatisticsManager applicationStatisticsManager, UserInterfaceDataClient dataClient) {
        this.statisticsManager = applicationStatisticsManager;
        this.client = dataClient;
    }

    @Override
    public boolean clearApplicationsStatisticsData(long ID) {
        return client.clearApplicationsStatisticsData(ID);
    }

    @Override
    public ApplicationsDataUsage getApplicationsVolumesExchanged(@Nullable Long startTimestamp, @Nullable Long endTimestamp) {
        // The two-argument form is the three-argument form with a null limit.
        return statisticsManager.getApplicationsVolumesExchanged(startTimestamp, endTimestamp, null);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp) {
        // The four filters this overload lacks are all null, so listApplicationStatistics(s, e)
        // becomes fetchApplicationsStatistics(s, e, null, null, null, null).
        return statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, null, null, null, null);
    }

    @Override
    public void registerInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        // Registration and removal both go to the data client's application statistics listener
        // methods, not to the statistics manager.
        client.registerApplicationStatisticsListener(instantDataListener);
    }

    @Override
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener instantDataListener) {
        client.unregisterApplicationStatisticsListener(instantDataListener);
    }

    @Override
    public ApplicationsDataUsage getApplicationsVolumesExchanged(@Nullable Long startTimestamp, @Nullable Long endTimestamp, @Nullable Integer limit) {
        return statisticsManager.getApplicationsVolumesExchanged(startTimestamp, endTimestamp, limit);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp, @Nullable Integer limit) {
        // Only the limit slot is filled: listApplicationStatistics(s, e, 10) sends (s, e, null,
        // null, null, 10).
        return statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, null, null, null, limit);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp, String appName) {
        // appName is not annotated and is forwarded even when null, which gives the same call as
        // the unfiltered two-argument overload.
        return statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, appName, null, null, null);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp, String appName, EQNetworkGeneration eqNetworkGeneration) {
        return statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, appName, eqNetworkGeneration, null, null);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp, String appName, EQNetworkGeneration eqNetworkGeneration, Boolean isDownload) {
        // isDownload is a boxed Boolean, so passing null here produces the same call as the
        // overload that stops at network generation.
        return this.statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, appName, eqNetworkGeneration, isDownload, null);
    }

    @Override
    public List<EQApplicationStatisticsData> listApplicationStatistics(@Nullable Long startTimestamp, @Nullable Long endTimestamp, String appName, EQNetworkGeneration eqNetworkGeneration, Boolean isDownload, int limit) {
        // This is the only overload whose limit is a primitive int; it is boxed into the limit
        // slot, so this path can never send a null limit.
        return this.statisticsManager.fetchApplicationsStatistics(startTimestamp, endTimestamp, appName, eqNetworkGeneration, isDownload, limit);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
