/*
 * Closes netstat sessions that cannot continue. For each session it builds the session's KPI with
 * STOP_SERVICE as the stop reason, ending at the last snapshot the session saw, and hands it in a
 * KpiMessage to KpiEnvelopeHandler along with the registered managers.
 */
package com.v3d.equalcore.internal.services.netstat;

import android.os.Bundle;

import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.List;

/**
 * Ends sessions that cannot go on: each one's KPI is sent with the state last seen.
 */
public class NetworkConnectivitySessionFinalizer {

    public void finalizeSessions(List<NetworkConnectivitySession> sessions, EQKpiEvents event, ManagerRegistry managers) {
        for (NetworkConnectivitySession session : sessions) {
            // Null entries are skipped, so they don't make the loop fail.
            if (session != null) {
                finalizeSession(session, managers);
            }
        }
    }

    public void finalizeSession(NetworkConnectivitySession session, ManagerRegistry managers) {
        Bundle bundle = new Bundle();
        // Each message gets its own bundle, flagged with isResult set to true.
        bundle.putSerializable("isResult", true);
        KpiEnvelopeHandler.dispatchEnvelope(
                new KpiMessage(session.generateKpi(session.getLastSnapshot(), NetworkConnectivitySession.STOP_SERVICE), bundle),
                managers);
    }
}
