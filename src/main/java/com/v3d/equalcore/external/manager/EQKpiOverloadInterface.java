package com.v3d.equalcore.external.manager;

/**
 * <p>
 * This interface represents the KPI Overloader. It provides methods to override a specific KPI. <br /> <br />
 * </p>
 */

public interface EQKpiOverloadInterface {
    /**
     * Overload a kpi value with a new value. It's up to you to provide a coherent value.
     * For example, a boolean for a boolean KPI, a number for a number KPI or a coma separated list of string for a list.
     *
     * @param kpiName The kpi name
     * @param kpiValue The kpi value
     * @return the new value. It can be different to the kpiValue parameter value if your change is not compatible with the KPI type.
     */
    public String overloadKpi(String kpiName,String kpiValue);

}
