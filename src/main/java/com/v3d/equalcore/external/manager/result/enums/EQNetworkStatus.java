/*
 * Network status constants, decoded from stored ordinals by getValue.
 */
package com.v3d.equalcore.external.manager.result.enums;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Network status
 *
 */
public enum EQNetworkStatus implements Serializable {
    UNKNOWN, NO_SERVICE, EMERGENCY_ONLY, SEARCHING, BUSY, HOME_NETWORK, DENIED, ROAMING_INTERNATIONAL, AIRPLANE, ROAMING_NATIONAL, ROAMING;

    @Nullable
    public static EQNetworkStatus getValue(int ordinalIndex) {
        // The constant's position decides the result, e.g. 5 gives HOME_NETWORK; 11 or above gives
        // null rather than UNKNOWN.
        if (ordinalIndex < EQNetworkStatus.values().length) {
            return EQNetworkStatus.values()[ordinalIndex];
        } else {
            return null;
        }
    }
}
