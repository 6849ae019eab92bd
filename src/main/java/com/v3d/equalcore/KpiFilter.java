package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Filter to use with kpis list
 */
public abstract class KpiFilter {

    /**
     * Return if current kpi match with this filter
     * @param kpi KPI to test with
     * @return true if kpi match, false otherwise
     */
    public abstract boolean matches(EQKpiInterface kpi);

}
