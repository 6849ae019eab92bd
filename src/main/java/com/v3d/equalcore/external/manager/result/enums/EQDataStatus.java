package com.v3d.equalcore.external.manager.result.enums;

import androidx.annotation.NonNull;

/**
 * Enum of all data status
 */
public enum EQDataStatus {
    /**
     * Data state unknown
     */
    UNKNOWN,

    /**
     * Data is creating a connection to the APN.
     */

    CONNECTING,

    /**
     * Data is connected.
     */
    CONNECTED,

    /**
     * Data connection is suspended. Can happen if voice call ongoing on 2G network
     */
    SUSPENDED,

    /**
     * Data is disconnecting from the APN.
     */
    DISCONNECTING,

    /**
     * Data is disconnected from the APN.
     */
    DISCONNECTED,

    /**
     * Data disabled by the user (airplane mode ON)
     */
    DISABLED_BY_USER;

    /**
     * Maps a stored ordinal back to a constant, so reordering or inserting constants changes the
     * meaning of saved values.
     */
    @NonNull
    public static EQDataStatus getValue(int ordinalIndex) {
        // Indexes past the last constant fall back to UNKNOWN. A negative index is not caught and
        // makes the array lookup throw.
        if (ordinalIndex < EQDataStatus.values().length)
            return EQDataStatus.values()[ordinalIndex];
        else
            return UNKNOWN;
    }
}
