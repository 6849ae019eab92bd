/*
 * Describes each network technology by a numeric key, a short display label and a detailed
 * generation, and derives the coarser EQNetworkGeneration from that detailed value through
 * EnumMappers. Keys are spread out rather than contiguous, so a key is not an ordinal and cannot
 * be used to index values().
 */
package com.v3d.equalcore.internal.kpi.enums;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Network Type Enum<br>
 * Different query to know the different available type of network type<br>
 * Use "getLabel()" method to have a quick description of the returned value<br>
 * Use method "getNorm()" to have a good generation of the network type<br>
 */
public enum EQNetworkType {

    /**
     * UNKNOWN and UNSUPPORTED share the label "UN" and the UNKNOWN generation, so only their keys,
     * 0 and -1, tell them apart.
     */
    UNKNOWN(0, "UN", EQNetworkDetailedGeneration.UNKNOWN),
    GPRS(1, "GPRS", EQNetworkDetailedGeneration.NORM_2G),
    EDGE(2, "EDGE", EQNetworkDetailedGeneration.NORM_2GP),
    UMTS(3, "UMTS", EQNetworkDetailedGeneration.NORM_3G),
    CDMA(4,"CDMA", EQNetworkDetailedGeneration.NORM_3G),
    EVDO_0(5, "EVDO rev. 0", EQNetworkDetailedGeneration.NORM_3G),
    EVDO_A(6, "EVDO rev. A", EQNetworkDetailedGeneration.NORM_3G),
    _1xRTT(7, "1xRTT", EQNetworkDetailedGeneration.NORM_3G),
    HSDPA(8, "HSDPA", EQNetworkDetailedGeneration.NORM_3GP),
    HSUPA(9, "HSUPA", EQNetworkDetailedGeneration.NORM_3GP),
    HSPA(10, "HSPA", EQNetworkDetailedGeneration.NORM_3GP),
    IDEN(11, "IDEN", EQNetworkDetailedGeneration.NORM_3GP),
    EVDO_B(12, "EVDO rev. B", EQNetworkDetailedGeneration.NORM_3GP),
    LTE(13, "LTE", EQNetworkDetailedGeneration.NORM_4G),
    EHRPD(14, "eHRPD", EQNetworkDetailedGeneration.NORM_3GP),
    HSPAP(15, "HSPAP", EQNetworkDetailedGeneration.NORM_3GP),
    GSM(16, "GSM", EQNetworkDetailedGeneration.NORM_GSM),
    TD_SCDMA(17,"TD SCDMA", EQNetworkDetailedGeneration.NORM_3GP),
    /**
     * Constants are not in key order: NR uses 80 and sits before DUAL_CARRIER at 30, and IWLAN at
     * 18 and LTE_A at 31 come last, so iterating values() does not give ascending keys.
     */
    NR(80, "NR", EQNetworkDetailedGeneration.NORM_5G),
    DUAL_CARRIER(30, "DUAL_CARRIER", EQNetworkDetailedGeneration.NORM_3GP),
    WIFI(100, "Wi-Fi", EQNetworkDetailedGeneration.WIFI),
    UNSUPPORTED(-1, "UN", EQNetworkDetailedGeneration.UNKNOWN),
    GSM_RAT(101, "GSM RAT", EQNetworkDetailedGeneration.NORM_GSM),
    TYPE_2G(103, "2G", EQNetworkDetailedGeneration.NORM_2G),
    TYPE_3G(104, "3G", EQNetworkDetailedGeneration.NORM_3G),
    TYPE_4G(105, "4G", EQNetworkDetailedGeneration.NORM_4G),
    TYPE_5G(106, "5G", EQNetworkDetailedGeneration.NORM_5G),
    /**
     * IWLAN shares the WIFI generation with WIFI at key 100, so only the key or the label
     * distinguishes it.
     */
    IWLAN(18, "IWLAN", EQNetworkDetailedGeneration.WIFI),
    LTE_A(31, "LTE-A", EQNetworkDetailedGeneration.NORM_4GP);


    private int mKey;
    private EQNetworkDetailedGeneration mNorm;
    private String mLabel;

    EQNetworkType(int key, String label, EQNetworkDetailedGeneration norm) {
        this.mKey = key;
        this.mNorm = norm;
        this.mLabel = label;
    }

    /**
     * Computed on each call from mNorm with nothing cached, so the mapping in EnumMappers alone
     * decides the result.
     */
    public EQNetworkGeneration getGeneration(){
        return EnumMappers.NetworkGenerationMapper.detailedToGeneration(mNorm);
    }

    public int getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public EQNetworkDetailedGeneration getNorm() {
        return mNorm;
    }
}
