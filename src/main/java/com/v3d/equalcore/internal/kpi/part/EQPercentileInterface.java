package com.v3d.equalcore.internal.kpi.part;

/**
 * Marks the percentile values a KPI part holds.
 */
public interface EQPercentileInterface {
}
