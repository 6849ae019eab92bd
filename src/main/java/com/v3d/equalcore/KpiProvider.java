package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.util.Set;

/**
 * A KPI provider that computes a KPI part over a range of values (see
 * {@link KpiProviderHost#fillKpiWithRange}).
 */
public interface KpiProvider {

    EQKpiInterface computeKpi(EQKpiInterface kpi, Set range, int minLevelForOverlapping, int maxSINRForOverlapping, int maxSINRForInterfere, int maxSINRForJamming, boolean exactTimestamp);
}
