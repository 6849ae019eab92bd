package com.v3d.equalcore.external.manager.result.enums;

/**
 * Network generation with the "+" variants (2G+, 3G+, 4G+). Stored by ordinal.
 */
public enum EQNetworkDetailedGeneration {
    /**
     * Each plus variant follows its base: NORM_3GP is 5 and NORM_4GP is 7.
     */
    UNKNOWN, NORM_GSM, NORM_2G, NORM_2GP, NORM_3G, NORM_3GP, NORM_4G, NORM_4GP, NORM_5G, WIFI
}
