package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Interface handling a Map : {@link EQLatLngBounds} and {@link EQCellularNetwork}
 */
public interface EQCellularNetworkResults {

    /**
     * Get the cellular network information per {@link EQLatLngBounds}
     *
     * @return {@link Map} containing
     * <ul>
     *     <li>{@link EQLatLngBounds} : boundary</li>
     *     <li>{@link EQCellularNetwork} : Cellular network information in the {@link EQLatLngBounds}</li>
     * </ul>
     */
    @NonNull
    Map<EQLatLngBounds, EQCellularNetwork> getCellularNetworkInformation();

}
