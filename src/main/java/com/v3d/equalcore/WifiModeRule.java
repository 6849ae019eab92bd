package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/**
 * With the Wi-Fi mode on, a test that uses data runs only while Wi-Fi is connected.
 */
public class WifiModeRule implements ConfigMapper {

    private final boolean dataRequired;

    public WifiModeRule(boolean dataRequired) {
        this.dataRequired = dataRequired;
    }

    @Override
    public AcceptanceResult map(NetworkSnapshot networkSnapshot) {
        // Tests that need no data pass whatever the Wi-Fi state. For the others, any status but
        // CONNECTED rejects.
        if (dataRequired && networkSnapshot.getWifiStatus() != EQWiFiStatus.CONNECTED) {
            return AcceptanceResult.rejected(RejectedReason.WIFI_MODE_ENABLED);
        }
        return AcceptanceResult.accepted();
    }
}
