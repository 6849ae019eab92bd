package com.v3d.equalcore.external.manager.result.enums;

/**
 * Power source while charging. Parcelled by ordinal.
 */
public enum EQBatteryPowerMode {
    /**
     * UNKNOWN must stay at ordinal 0. Add new sources at the end only.
     */
    UNKNOWN, AC, USB
}
