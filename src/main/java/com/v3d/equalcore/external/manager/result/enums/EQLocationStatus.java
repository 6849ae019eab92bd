package com.v3d.equalcore.external.manager.result.enums;

/**
 * Location status. Its codes are given by EnumMappers.locationStatusToCode; parcels carry the ordinal.
 */
public enum EQLocationStatus {
    /**
     * Parcels carry the ordinal, so the order must stay fixed even though the mapper gives the
     * codes.
     */
    UNKNOWN, DISABLE_BY_USER, DISABLE_BY_OS, DISABLE_BY_SERVER, SUCCESS, ERROR, NOT_AVAILABLE, GPS_ONLY, NETWORK_ONLY, BOTH
}
