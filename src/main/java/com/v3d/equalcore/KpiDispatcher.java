package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Dispatcher of {@link EQKpiInterface}
 */
public class KpiDispatcher {

    /**
     * Dispatch a KPI
     *
     * @param kpiInterface KPI to dispatch
     * @param aProbeName   Bundle sent along with the KPI
     * @param callback     Callback given to the envelope handler
     */
    public void dispatch(final EQKpiInterface kpiInterface, Bundle aProbeName, ManagerRegistry callback) {
        // Wraps the KPI and its bundle into a single message, so the envelope handler gets both
        // together along with the callback.
        final KpiMessage msg = new KpiMessage(kpiInterface, aProbeName);
        KpiEnvelopeHandler.dispatchEnvelope(msg, callback);
    }
}
