/*
 * Wraps a KPI, with or without an Android Bundle, by passing both to the BundledValue base
 * constructor.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

public class KpiMessage extends BundledValue {
    public KpiMessage(EQKpiInterface kpi) {
        super(kpi);
    }

    public KpiMessage(EQKpiInterface kpi, Bundle bundle) {
        super(kpi, bundle);
    }
}
