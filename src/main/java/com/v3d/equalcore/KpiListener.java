package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Callback that supplies a KPI for a given part.
 */
public interface KpiListener {
	
	/**
	 * Get the requested identified KPI.
	 * @return the KPI
	 */
	EQKpiInterface getOrCreateKpi(int part, EQKpiInterface initializedKPI);
}
