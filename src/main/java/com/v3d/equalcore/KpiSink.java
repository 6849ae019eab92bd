/*
 * Receives KPI records one at a time through save, with flush as a separate call.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.EQKpiBase;

public interface KpiSink {
    void save(EQKpiBase base);

    void flush();
}
