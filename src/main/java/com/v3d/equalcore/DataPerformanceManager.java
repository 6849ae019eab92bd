/*
 * Each public getter wraps a private fetch in a lambda and passes it to the inherited callDbMethod
 * with fixed manager and operation labels, then casts whatever comes back to its result type. All
 * the fetches read one CubeDataStore named "DataPerformance", built from mContext on first use and
 * reused afterwards.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQDataAccessResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQMobilePerfResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQWifiPerfResults;

/**
 * Reads data performance results from a cube store through the base manager's callDbMethod wrapper.
 */
public class DataPerformanceManager  extends DbMethodCaller {

	/**
	 * Null until the first getDataPerformanceCube call; every fetch goes through that getter
	 * rather than reading this field.
	 */
	private CubeDataStore dataPerformanceCube;

	public DataPerformanceManager(Context context, ConnectionParams connectionParams,
									  ManagerHelper helper) {
		super(context, connectionParams, helper);
	}

	/**
	 * Creates the store on the first call; later calls return the same instance.
	 */
	public CubeDataStore getDataPerformanceCube(){
		if(dataPerformanceCube == null) {
			dataPerformanceCube = new CubeDataStore(mContext, "DataPerformance");
		}
		return dataPerformanceCube;
	}

	private EQWifiPerfResults fetchWifiPerformance(final int sinceXRecords, final long sinceXUptime) {
		return getDataPerformanceCube().getWifiPerformanceMap(sinceXRecords, sinceXUptime);
	}

	/**
	 * subId is passed through unchanged to the cube's data access query.
	 */
	private EQDataAccessResults fetchDataAccess(final int sinceXRecords, final long sinceXUptime, final Integer subId) {
		return getDataPerformanceCube().getDataAccessMap(sinceXRecords, sinceXUptime, subId);
	}

	private EQMobilePerfResults fetchMobilePerformance(final int sinceXRecords, final long sinceXUptime, final Integer subId) {
		return getDataPerformanceCube().getMobilePerformanceMap(sinceXRecords, sinceXUptime, subId);
	}


	public EQWifiPerfResults getWifiPerformanceMap(final int sinceXRecords, final long sinceXUptime) {
		// The result of callDbMethod is cast to the expected type; the first two strings name the
		// manager and the operation.
		return (EQWifiPerfResults) callDbMethod("DATA_PERFORMANCE_MANAGER", "WIFI_PERFORMANCE_MAP", () -> fetchWifiPerformance(sinceXRecords, sinceXUptime));
	}

	/**
	 * The sinceXDate argument is forwarded unchanged into the fetch's sinceXUptime parameter.
	 */
	public EQMobilePerfResults getMobilePerformanceMap(final int sinceXRecords,
													   final long sinceXDate,
													   final Integer subscriptionId) {
		return (EQMobilePerfResults) callDbMethod("DATA_PERFORMANCE_MANAGER", "MOBILE_PERFORMANCE_MAP", () -> fetchMobilePerformance(sinceXRecords, sinceXDate, subscriptionId));
	}

	public EQDataAccessResults getDataAccessMap(final int sinceXRecords,
												final long sinceXDate,
												final Integer subscriptionId) {
		return (EQDataAccessResults) callDbMethod("DATA_PERFORMANCE_MANAGER", "DATA_ACCESS_MAP", () -> fetchDataAccess(sinceXRecords, sinceXDate, subscriptionId));
	}
}
