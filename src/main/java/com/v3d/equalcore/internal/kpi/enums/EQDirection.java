package com.v3d.equalcore.internal.kpi.enums;

/**
 * Direction of a call or a transfer; stored by ordinal, reported by key.
 */
public enum EQDirection {
    INCOMING(0),
    OUTGOING(1),
    UNKNOWN(2);

    private final int mKey;

    EQDirection(int key) {
        mKey = key;
    }

    public int getKey() {
        return mKey;
    }

    /** The throughput type the KPI messages carry for this direction. */
    public int getDataKey() {
        // Returns the same key as getKey; for example, OUTGOING gives 1.
        return mKey;
    }
}
