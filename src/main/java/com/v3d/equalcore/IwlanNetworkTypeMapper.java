/*
 * Chooses the network type code to report when the override network type may be IWLAN. Normally
 * the result is the raw key of the network type. Under an IWLAN override, the radio bearer
 * category of that key decides between a generation code and the raw key.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

/**
 * Holds a single static method, so the class is used without creating instances.
 */
public abstract class IwlanNetworkTypeMapper {
    /**
     * Network type mapping where iwlan is mapped to one of the available network type based on the network type category
     *
     * @param networkType network type enum
     * @param overrideNetworkType override network type, the mapping applies only when it is IWLAN
     * @return the network type code
     */
    public static int mapNetworkType(EQNetworkType networkType, Integer overrideNetworkType) {

        // Mapping applies only when the override equals the IWLAN key. A null or any other
        // override returns the raw network type key.
        if (overrideNetworkType == null || (overrideNetworkType != EQNetworkType.IWLAN.getKey()))
            return networkType.getKey();

        // Categories 1, 2 and 4 are replaced by a generation code. Category 3 keeps the original
        // key, and any other category gives the UNKNOWN generation code.
        switch (EnumMappers.RadioBearerMapper.bearerCodeToCategory(networkType.getKey())) {
            case 1:
                // Example: an IWLAN override with a bearer of category 1 returns the NORM_2G
                // generation code instead of the bearer's own key.
                return EnumMappers.NetworkGenerationMapper.generationToCode(EQNetworkGeneration.NORM_2G);
            case 2:
                return EnumMappers.NetworkGenerationMapper.generationToCode(EQNetworkGeneration.NORM_3G);
            case 3:
                return networkType.getKey();
            case 4:
                return EnumMappers.NetworkGenerationMapper.generationToCode(EQNetworkGeneration.NORM_5G);
        }

        return EnumMappers.NetworkGenerationMapper.generationToCode(EQNetworkGeneration.UNKNOWN);
    }
}
