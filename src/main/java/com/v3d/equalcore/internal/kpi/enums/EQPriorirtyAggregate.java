package com.v3d.equalcore.internal.kpi.enums;

/**
 * Which parts the aggregator looks at first when it merges KPIs.
 */
public enum EQPriorirtyAggregate {
    /**
     * Ordinals 0 and 1; add new values after these to keep them.
     */
    BEARER,
    BEARER_AND_WIFI;
}
