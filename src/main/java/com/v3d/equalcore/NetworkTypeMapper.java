/*
 * Converts a radio-library network type and generation into the SDK's EQNetworkType, preferring
 * the precise network type and falling back to the coarse generation.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.Generation;
import com.v3d.android.library.radio.radio.model.NetworkType;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

/**
 * Declared abstract and holding only a static method, so it is used without an instance.
 */
public abstract class NetworkTypeMapper {

    /**
     * Returns UNKNOWN when both arguments are null, or when neither one matches a case.
     */
    public static EQNetworkType toEQNetworkType(NetworkType networkType, Generation generation) {

        if (networkType != null) {

            // The switch has no default, so a network type without a case falls through to the
            // generation check instead of returning. Example: NETWORK_TYPE_LTE_CA gives LTE_A
            // whatever the generation is.
            switch (networkType) {
                case NETWORK_TYPE_GPRS:
                    return EQNetworkType.GPRS;
                case NETWORK_TYPE_EDGE:
                    return EQNetworkType.EDGE;
                case NETWORK_TYPE_UMTS:
                    return EQNetworkType.UMTS;
                case NETWORK_TYPE_CDMA:
                    return EQNetworkType.CDMA;
                case NETWORK_TYPE_EVDO_0:
                    return EQNetworkType.EVDO_0;
                case NETWORK_TYPE_EVDO_A:
                    return EQNetworkType.EVDO_A;
                case NETWORK_TYPE_1xRTT:
                    return EQNetworkType._1xRTT;
                case NETWORK_TYPE_HSDPA:
                    return EQNetworkType.HSDPA;
                case NETWORK_TYPE_HSUPA:
                    return EQNetworkType.HSUPA;
                case NETWORK_TYPE_HSPA:
                    return EQNetworkType.HSPA;
                case NETWORK_TYPE_IDEN:
                    return EQNetworkType.IDEN;
                case NETWORK_TYPE_EVDO_B:
                    return EQNetworkType.EVDO_B;
                case NETWORK_TYPE_LTE:
                    return EQNetworkType.LTE;
                case NETWORK_TYPE_EHRPD:
                    return EQNetworkType.EHRPD;
                case NETWORK_TYPE_HSPAP:
                    return EQNetworkType.HSPAP;
                case NETWORK_TYPE_GSM:
                    return EQNetworkType.GSM;
                case NETWORK_TYPE_TD_SCDMA:
                    return EQNetworkType.TD_SCDMA;
                case NETWORK_TYPE_IWLAN:
                    return EQNetworkType.IWLAN;
                case NETWORK_TYPE_NR:
                    return EQNetworkType.NR;
                case NETWORK_TYPE_LTE_CA:
                    return EQNetworkType.LTE_A;
            }
        }

        // Reached when the network type is null or has no case; for example, a null type with
        // GENERATION_4G gives TYPE_4G.
        if (generation != null) {

            switch (generation) {
                case GENERATION_2G:
                    return EQNetworkType.TYPE_2G;
                case GENERATION_3G:
                    return EQNetworkType.TYPE_3G;
                case GENERATION_4G:
                    return EQNetworkType.TYPE_4G;
                case GENERATION_5G:
                    return EQNetworkType.TYPE_5G;
            }
        }
        return EQNetworkType.UNKNOWN;
    }
}
