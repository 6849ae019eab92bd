/*
 * Maps each radio network type code to its generation. The codes run from 0 to 20 without gaps in
 * declaration order, so each code equals the entry's ordinal.
 */
package com.v3d.android.library.radio.radio.model

/**
 * Radio network type, keyed by the TelephonyManager NETWORK_TYPE_* value, with its generation.
 */
enum class NetworkType(val networkType: Int, val generation: Generation) {
    NETWORK_TYPE_UNKNOWN(0, Generation.GENERATION_UNKNOWN),
    NETWORK_TYPE_GPRS(1, Generation.GENERATION_2G),
    NETWORK_TYPE_EDGE(2, Generation.GENERATION_2G),
    NETWORK_TYPE_UMTS(3, Generation.GENERATION_3G),
    /**
     * CDMA, 1xRTT, iDEN and GSM are classed as 2G, along with GPRS and EDGE.
     */
    NETWORK_TYPE_CDMA(4, Generation.GENERATION_2G),
    NETWORK_TYPE_EVDO_0(5, Generation.GENERATION_3G),
    NETWORK_TYPE_EVDO_A(6, Generation.GENERATION_3G),
    NETWORK_TYPE_1xRTT(7, Generation.GENERATION_2G),
    NETWORK_TYPE_HSDPA(8, Generation.GENERATION_3G),
    NETWORK_TYPE_HSUPA(9, Generation.GENERATION_3G),
    NETWORK_TYPE_HSPA(10, Generation.GENERATION_3G),
    NETWORK_TYPE_IDEN(11, Generation.GENERATION_2G),
    NETWORK_TYPE_EVDO_B(12, Generation.GENERATION_3G),
    NETWORK_TYPE_LTE(13, Generation.GENERATION_4G),
    NETWORK_TYPE_EHRPD(14, Generation.GENERATION_3G),
    NETWORK_TYPE_HSPAP(15, Generation.GENERATION_3G),
    NETWORK_TYPE_GSM(16, Generation.GENERATION_2G),
    NETWORK_TYPE_TD_SCDMA(17, Generation.GENERATION_3G),
    /**
     * IWLAN is counted as 4G, and LTE_CA is counted as 4G like plain LTE.
     */
    NETWORK_TYPE_IWLAN(18, Generation.GENERATION_4G),
    NETWORK_TYPE_LTE_CA(19, Generation.GENERATION_4G),
    /**
     * NR, code 20, is the only 5G entry.
     */
    NETWORK_TYPE_NR(20, Generation.GENERATION_5G)
}
