package com.v3d.equalcore.internal.kpi.enums;

/**
 * Whether data went through during a voice call.
 */
public enum EQMultiRabStatus {
    /**
     * Keys are explicit and follow declaration order from 0.
     */
    NO_DATA_DETECTED(0),
    DATA_DETECTED(1),
    DATA_DISABLED_BY_USER(2);

    private final int mKey;

    EQMultiRabStatus(int key) {
        mKey = key;
    }

    public int getKey() {
        return mKey;
    }
}
