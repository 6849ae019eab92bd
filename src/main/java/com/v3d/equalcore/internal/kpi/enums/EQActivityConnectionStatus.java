package com.v3d.equalcore.internal.kpi.enums;

/**
 * Whether the activity recognition could be reached; stored by ordinal.
 */
public enum EQActivityConnectionStatus {
    /**
     * Each code equals its ordinal; reordering would break that match for values stored by
     * ordinal.
     */
    UNKNOWN(0),
    SUCCESS(1),
    NOT_AVAILABLE(2),
    OS_DISABLED(3),
    SCENARIO_DISABLED(4);

    private final int mCode;

    EQActivityConnectionStatus(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /** The status with this code, UNKNOWN when none has it. */
    public static EQActivityConnectionStatus getConnectionStatusFromCode(int code) {
        // Any code with no match, negative ones included, yields UNKNOWN, never null.
        for (EQActivityConnectionStatus status : values()) {
            if (status.mCode == code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
