package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Allows to handle KPI feedback
 * 
 * 
 */
public interface KpiCallback {

	/**
	 * Kpi received
	 * 
	 * @param type kpi type
	 * @param kpi kpi object
	 */
	boolean onKpi(int type, final EQKpiInterface kpi);

	/**
	 * Kpi changed
	 * 
	 * @param type kpi type
	 * @param kpi kpi object
	 */
	boolean onKpiChanged(int type, EQKpiInterface kpi);
}
