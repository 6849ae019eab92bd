package com.v3d.equalcore.external.manager.result.enums;

/**
 * Proximity sensor state; ordinal equals EnumMappers.proximityTypeToCode.
 */
public enum ProximityType {
    /**
     * UNKNOWKN is code 0, NEAR is 1 and FAR is 2. Append only.
     */
    UNKNOWKN, NEAR, FAR
}
