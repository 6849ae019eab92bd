/*
 * Decides from a NetworkSnapshot whether the data network counts as available, returning an
 * accepted result or a rejection that carries a reason. The checks run in a fixed order: Wi-Fi
 * status, then mobile data status, then the detailed network state. The first condition that
 * matches decides which reason is reported.
 */
package com.v3d.equalcore;

import android.net.NetworkInfo;

import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/**
 * Rule checking the data network availability
 */
public class DataAvailabilityRule implements ConfigMapper {

    /* (non-Javadoc)
     * @see com.v3d.equalcore.ConfigMapper#map(com.v3d.equalcore.NetworkSnapshot)
     */
    @Override
    public AcceptanceResult map(NetworkSnapshot snapshot) {

        // Accepted when WiFi is connected
        if (EQWiFiStatus.CONNECTED == snapshot.getWifiStatus()) {
            // A connected WiFi accepts at once, whatever the mobile data state.
            return AcceptanceResult.accepted();
        }

        // The user-disabled check comes first so it reports its own reason.
        if (snapshot.getDataStatus() == EQDataStatus.DISABLED_BY_USER) {
            return AcceptanceResult.rejected(RejectedReason.DATA_DISABLED_BY_USER);
        }
        // Else, check the data status
        else if (snapshot.getDataStatus() == EQDataStatus.DISCONNECTED || snapshot.getDataStatus() == EQDataStatus.DISCONNECTING) {
            // Only DISCONNECTED and DISCONNECTING reject here; any other data status falls through
            // to the detailed-state checks.
            return AcceptanceResult.rejected(RejectedReason.DATA_NOT_AVAILABLE);
        }

        // A null detailed state skips these checks and accepts.
        NetworkInfo.DetailedState detailedState = snapshot.getDetailedState();

        if(detailedState != null) {
            // These detailed states have their own reason, so this rejection can be told apart
            // from one based on the data status.
            if (detailedState == NetworkInfo.DetailedState.FAILED || detailedState == NetworkInfo.DetailedState.DISCONNECTED || detailedState == NetworkInfo.DetailedState.DISCONNECTING) {
                return AcceptanceResult.rejected(RejectedReason.DATA_NOT_AVAILABLE_FROM_DETAILED);
            }
            else if(detailedState == NetworkInfo.DetailedState.BLOCKED){
                // When blocked, a priority of 3 is reported as data saver and any other priority
                // as doze mode.
                if(snapshot.getPriority() == 3) {
                    return AcceptanceResult.rejected(RejectedReason.DATA_DISABLED_BY_DATA_SAVER);
                }
                else
                    return AcceptanceResult.rejected(RejectedReason.DATA_DISABLED_BY_DOZE_MODE);
            }
        }

        // Reached for any other detailed state, such as CONNECTED, and also when the detailed
        // state is null.
        return AcceptanceResult.accepted();
    }
}
