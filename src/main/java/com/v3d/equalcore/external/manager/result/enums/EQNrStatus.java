package com.v3d.equalcore.external.manager.result.enums;

import androidx.annotation.Nullable;

/**
 * 5G NR (non-standalone) state of the serving cell, from the radio's nr state value.
 */
public enum EQNrStatus {
    /**
     * These values are the radio's codes, not ordinals. 0 has no constant, so getValue(0) gives
     * null.
     */
    NONE(-1), RESTRICTED(1), NOT_RESTRICTED(2), CONNECTED(3);

    private final int value;

    EQNrStatus(int value) {
        this.value = value;
    }

    /**
     * A null or unknown state gives null.
     */
    @Nullable
    public static EQNrStatus getValue(@Nullable Integer state) {
        if (state != null) {
            for (EQNrStatus status : values()) {
                // state is unboxed here; the null check above keeps this from throwing.
                if (status.value == state) {
                    return status;
                }
            }
        }
        return null;
    }
}
