package com.v3d.equalcore.external.manager.result.enums;

/**
 * Source of a location fix; ordinal equals the code of EnumMappers.locationProviderFromCode.
 */
public enum EQLocationProvider {
    /**
     * The order is the code table: NETWORK is 1 and FUSED is 6. Append only.
     */
    UNKNOWN, NETWORK, GPS, GPS_ASSISTED, USER, CELLREF, FUSED
}
