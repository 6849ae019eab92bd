/*
 * Decides whether a network snapshot lets a test run, checking in a fixed order. With bypass set,
 * a connected Wi-Fi accepts at once. Next, a SIM that is neither READY nor UNKNOWN rejects.
 * Finally the network status rejects for no coverage or airplane mode, and accepts in every other
 * case.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

public class NetworkRejectionRule implements ConfigMapper {
    public final boolean mWifiBypass;

    public NetworkRejectionRule(boolean bypass) {
        mWifiBypass = bypass;
    }


    @Override
    public AcceptanceResult map(NetworkSnapshot networkSnapshot) {
        // Bypass comes before the SIM check, so a device on Wi-Fi with no usable SIM is still
        // accepted.
        if (mWifiBypass && networkSnapshot.getWifiStatus() == EQWiFiStatus.CONNECTED)
            return AcceptanceResult.accepted();

        if (!isSimReady(networkSnapshot.getSimStatus()))
            return AcceptanceResult.rejected(RejectedReason.NETWORK_NO_SIM_AVAILABLE);

        switch (networkSnapshot.getNetworkStatus()) {
            case NO_SERVICE:
            case EMERGENCY_ONLY:
            case SEARCHING:
            case BUSY:
            case DENIED:
                return AcceptanceResult.rejected(RejectedReason.NETWORK_NO_COVERAGE);
            case AIRPLANE:
                return AcceptanceResult.rejected(RejectedReason.NETWORK_AIRPLANE_MODE);
            case UNKNOWN:
            case HOME_NETWORK:
            case ROAMING:
            case ROAMING_INTERNATIONAL:
            case ROAMING_NATIONAL:
                return AcceptanceResult.accepted();
            // Statuses not listed are accepted as well, so any enum value added later is accepted
            // unless a case is added for it.
            default:
                return AcceptanceResult.accepted();
        }
    }

    public final boolean isSimReady(EQSimStatus simStatus) {
        // UNKNOWN counts as ready, so an unknown SIM state never causes a rejection.
        return simStatus == EQSimStatus.READY || simStatus == EQSimStatus.UNKNOWN;
    }
}
