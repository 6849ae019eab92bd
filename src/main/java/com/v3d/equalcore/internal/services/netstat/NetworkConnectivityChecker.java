package com.v3d.equalcore.internal.services.netstat;

import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

/**
 * Tells whether a session restored after a restart can go on: the SIM slot must still be in the
 * network state the session last saw.
 */
public class NetworkConnectivityChecker {

    private final KpiProviderHost mProviderHost;

    public NetworkConnectivityChecker(KpiProviderHost providerHost) {
        mProviderHost = providerHost;
    }

    public boolean checkSession(NetworkConnectivitySession session) {
        // A missing session, or one with no last location, cannot go on.
        if (session == null || session.getLastLocationSeen() == null) {
            return false;
        }
        // No current reading for the slot means the session cannot go on. Otherwise the net states
        // must match.
        EQRadioKpiPart current = (EQRadioKpiPart) mProviderHost.fillSimKpi(session.getSimSlotIndex(), new EQRadioKpiPart());
        return current != null && current.getNetState() == session.getLastLocationSeen().getNetState();
    }
}
