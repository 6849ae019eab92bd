/*
 * Maps a library WiFiStatus to the matching public EQWiFiStatus constant, with UNKNOWN for null
 * and for any unlisted value.
 */
package com.v3d.equalcore;

import com.v3d.android.library.wifi.wifi.model.WiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;

public abstract class WiFiStatusMapper {
    public static EQWiFiStatus toEqWiFiStatus(WiFiStatus wiFiStatus) {
        // Switching on a null enum would throw NullPointerException, so null skips straight to
        // UNKNOWN.
        if (wiFiStatus != null) {
            switch (wiFiStatus) {
                case DISABLED:
                    return EQWiFiStatus.DISABLED;
                case SEARCHING:
                    return EQWiFiStatus.SEARCHING;
                case CONNECTED:
                    return EQWiFiStatus.CONNECTED;
                case DISCONNECTED:
                    return EQWiFiStatus.DISCONNECTED;
                default:
                    break;
            }
        }
        return EQWiFiStatus.UNKNOWN;
    }
}
