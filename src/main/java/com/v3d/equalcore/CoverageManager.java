/*
 * Answers coverage and netstat queries for a date, either across all SIM slots, by passing a null
 * slot to the store, or for one given slot. The store is built on first access under the name
 * Coverage.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQCoverageResults;
import com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults;

/**
 * Each getter runs its query through callDbMethod, using a label and an operation name.
 */
public class CoverageManager extends DbMethodCaller {

	public CoverageCubeDatabase store;

	public CoverageManager(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper) {
		super(context, connectionParams, managerHelper);
	}

	public CoverageCubeDatabase getStore() {
		// The store is created only on the first call, using the context kept by the superclass,
		// and is then reused.
		if (store == null) {
			store = new CoverageCubeDatabase(mContext, "Coverage");
		}
		return store;
	}

	public final EQCoverageResults fetchCoverageResults(final long date) {
		return getStore().queryCoverage(date, null);
	}

	/**
	 * The int slot id is boxed, so the store receives a non-null slot, unlike the call in
	 * fetchCoverageResults.
	 */
	public final EQCoverageResults fetchCoverageResultsFor(final long date, final int simSlotId) {
		return getStore().queryCoverage(date, simSlotId);
	}

	public final EQNetstatResults fetchNetstatResults(final long date) {
		return getStore().queryNetstat(date, null);
	}

	public final EQNetstatResults fetchNetstatResultsFor(final long date, final int simSlotId) {
		return getStore().queryNetstat(date, simSlotId);
	}

	public EQCoverageResults getCoverageResults(final long date) {
		// The lambda defers the query, so callDbMethod decides when the fetch runs.
		return callDbMethod("COVERAGE_MANAGER", "COVERAGE_RESULTS", () -> fetchCoverageResults(date));
	}

	public EQNetstatResults getNetstatResults(final long date) {
		return callDbMethod("COVERAGE_MANAGER", "NETSTAT_RESULTS", () -> fetchNetstatResults(date));
	}

	public EQCoverageResults getCoverageResults(final long date, final int simSlotId) {
		return callDbMethod("COVERAGE_MANAGER", "COVERAGE_RESULTS", () -> fetchCoverageResultsFor(date, simSlotId));
	}

	public EQNetstatResults getNetstatResults(final long date, final int simSlotId) {
		return callDbMethod("COVERAGE_MANAGER", "NETSTAT_RESULTS", () -> fetchNetstatResultsFor(date, simSlotId));
	}
}
