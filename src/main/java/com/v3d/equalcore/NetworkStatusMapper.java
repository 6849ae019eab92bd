/*
 * Converts the radio library's network status to EQNetworkStatus, mapping each of ten named values
 * one to one.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.NetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;

public abstract class NetworkStatusMapper {
    public static EQNetworkStatus toEqStatus(NetworkStatus status) {
        // A null status throws NullPointerException from this enum switch.
        switch (status) {
            case NO_SERVICE:
                return EQNetworkStatus.NO_SERVICE;
            case EMERGENCY_ONLY:
                return EQNetworkStatus.EMERGENCY_ONLY;
            case SEARCHING:
                return EQNetworkStatus.SEARCHING;
            case BUSY:
                return EQNetworkStatus.BUSY;
            case HOME_NETWORK:
                return EQNetworkStatus.HOME_NETWORK;
            case DENIED:
                return EQNetworkStatus.DENIED;
            case ROAMING_INTERNATIONAL:
                return EQNetworkStatus.ROAMING_INTERNATIONAL;
            case AIRPLANE:
                return EQNetworkStatus.AIRPLANE;
            case ROAMING_NATIONAL:
                return EQNetworkStatus.ROAMING_NATIONAL;
            case ROAMING:
                return EQNetworkStatus.ROAMING;
            // Any value without a case here becomes UNKNOWN, which
            // IshoSlmProvider.areStatusesValid still accepts as valid.
            default:
                return EQNetworkStatus.UNKNOWN;
        }
    }
}
