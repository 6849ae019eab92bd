package com.v3d.equalcore.external.manager.result.enums;

/**
 * Battery charge status. Parcelled by ordinal.
 */
public enum EQBatteryStatus {
    /**
     * UNKNOWN must stay at ordinal 0. Parcels break if a constant moves.
     */
    UNKNOWN, CHARGING, DISCHARGING, FULL
}
