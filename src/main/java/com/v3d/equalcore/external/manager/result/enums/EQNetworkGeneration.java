package com.v3d.equalcore.external.manager.result.enums;

/**
 * Network generation. Stored and parcelled by ordinal; UNKNOWN is ordinal 0.
 */
public enum EQNetworkGeneration {
    /**
     * Ordinals differ from EQNetworkDetailedGeneration after NORM_2G. NORM_3G is 3 here and 4
     * there.
     */
    UNKNOWN, NORM_GSM, NORM_2G, NORM_3G, NORM_4G, NORM_5G, WIFI
}
