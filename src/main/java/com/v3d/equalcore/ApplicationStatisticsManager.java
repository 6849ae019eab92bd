/*
 * Reads per-application usage statistics and data volumes from a local statistics store. The store
 * is opened lazily on first use. The constructor builds a SimSelector from the context and a
 * KpiAnonymousFilter created with false and an empty list; getCubeDatabase hands that selector to
 * the store when it first creates it. Every query method reaches the store through
 * getCubeDatabase. fetchApplicationsStatistics wraps listApplicationsStatistics in a Callable so
 * the listing runs under the inherited callDbMethod handling.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationsDataUsage;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class ApplicationStatisticsManager extends DbMethodCaller {

    /**
    * Database object
    */
    public ApplicationsStatsStore mCubeDatabase;
    /**
     * Built once in the constructor and reused by every store that getCubeDatabase creates, so it
     * must exist before the first query.
     */
    public final SimSelector mSimSelector;

    public ApplicationStatisticsManager(Context pContext, ConnectionParams pConnectionParams, ManagerHelper pManagerHelper) {
        super(pContext, pConnectionParams, pManagerHelper);

        //Create the SimSelector used by the CubeUserInterface Database
        final KpiAnonymousFilter anonymousFilter = new KpiAnonymousFilter(false, Collections.<String>emptyList());
        mSimSelector = new SimSelector(pContext, anonymousFilter);

    }

    public ApplicationsStatsStore getCubeDatabase() {
        // The store is created on the first call and cached afterwards. The file name, schema
        // version 15 and label passed here determine which store is opened.
        if (mCubeDatabase == null) {
            mCubeDatabase = new ApplicationsStatsStore(mContext, "CubeDatabase.db", 15, "ApplicationStatisticsCubeUserInterface", mSimSelector);
        }

        return mCubeDatabase;
    }

    /**
     * Returns a new ArrayList filled with the store's aggregated rows, so changes to the result do
     * not touch the list the store returned. Null arguments are passed to the store query
     * unchanged.
     */
    public final List listApplicationsStatistics(Long pStartDate, Long pEndDate, String pAppName, EQNetworkGeneration pNetworkType, Boolean pAppStatsState, Integer pNumberApplication) {

        //Set result
        List lResult = new ArrayList<>();

        //Retrieve Kpis with application statistics aggregated
        List lListStats = getCubeDatabase().getApplicationsStatistics(pStartDate, pEndDate, pAppName, pNetworkType, pAppStatsState, pNumberApplication);

        //Copy the statistics into the result list
        lResult.addAll(lListStats);

        //Return Result
        return lResult;
    }


    public ApplicationsDataUsage getApplicationsVolumesExchanged(Long pStartDate, Long pEndDate, Integer pLimit) {
        // Delegates straight to the store with no copying, unlike listApplicationsStatistics.
        return getCubeDatabase().getApplicationsDataUsage(pStartDate, pEndDate, pLimit);
    }


    /**
     * Runs the same query as listApplicationsStatistics but through callDbMethod, whose result is
     * cast back to List. The parameters are final so the anonymous Callable can capture them.
     */
    public List fetchApplicationsStatistics(final Long pStartDate, final Long pEndDate, final String pAppName, final EQNetworkGeneration pNetworkType, final Boolean pAppStatsState, final Integer pNumberApplication) {
        // The listing goes through callDbMethod, tagged with a manager name and an operation name.
        return (List) callDbMethod("APP_STATS_MANAGER", "LIST", new Callable<List>() {
            @Override
            public List call() throws Exception {
                return listApplicationsStatistics(pStartDate, pEndDate, pAppName, pNetworkType, pAppStatsState, pNumberApplication);
            }
        });
    }

}
