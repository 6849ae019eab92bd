package com.v3d.equalcore.external.manager.result.enums;

/**
 * SIM status; the ordinal equals the code of EnumMappers.simStatusToCode.
 */
public enum EQSimStatus {
    /**
     * The ordinal is the code, for example READY is 5. Append only.
     */
    UNKNOWN, ABSENT, NETWORK_LOCKED, PIN_REQUIRE, PUK_REQUIRE, READY
}
