package com.v3d.equalcore.external.manager.result.data.cube;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Map;

/**
 * Interface handling a cellular network information
 */
public interface EQCellularNetwork {

    /**
     * Get a list of values sorted depending the selected transport from EQTransport
     *
     * @return Map
     * <ul>
     *     <li>{@link EQNetworkGeneration}</li>
     *     <li>Sum of the selected values if the value exist. If not set null</li>
     * </ul>
     * The list can be empty
     *
     */
    Map<EQNetworkGeneration, Float> getValuesFromNetworkGeneration();

}
