package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQCoverageResults;

/**
 * Mutable holder of coverage durations for each network generation (2G to 5G, NCG) and in total,
 * read through EQCoverageResults. Callers fill the public fields directly, and nothing here checks
 * that the parts add up to the total.
 */
public class CoverageTotals implements EQCoverageResults {
	public long duration2G = 0;
	public long duration3G = 0;
	public long duration4G = 0;
	public long duration5G = 0;
	public long durationNCG = 0;
	public long durationTotal = 0;
	
	@Override
	public long get2GDurationInMilliseconds() {
		return duration2G;
	}

	@Override
	public long get3GDurationInMilliseconds() {
		return duration3G;
	}

	@Override
	public long get4GDurationInMilliseconds() {
		return duration4G;
	}

	@Override
	public long get5GDurationInMilliseconds() {
		return duration5G;
	}

	@Override
	public long getNCGDurationInMilliseconds() {
		return durationNCG;
	}

	@Override
	public long getTotalDurationInMilliseconds() {
		return durationTotal;
	}

}
