package com.v3d.equalcore.internal.kpi.enums;

/**
 * User activity as the activity recognition reports it; stored by ordinal.
 */
public enum EQActivityType {
    /**
     * Stored by ordinal: add new values at the end and never reorder.
     */
    IN_VEHICLE,
    IN_BICYCLE,
    ON_FOOT,
    STILL,
    UNKNOWN,
    TILTING,
    WALKING,
    RUNNING;
}
