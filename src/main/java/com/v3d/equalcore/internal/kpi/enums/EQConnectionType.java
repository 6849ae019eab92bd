package com.v3d.equalcore.internal.kpi.enums;

/**
 * The kind of link a connection goes through.
 */
public enum EQConnectionType {
    /**
     * UNKNOWN is first, which gives it ordinal 0.
     */
    UNKNOWN,
    RADIO,
    WIFI,
    ETHERNET;
}
