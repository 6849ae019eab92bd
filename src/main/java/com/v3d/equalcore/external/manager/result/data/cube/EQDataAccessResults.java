package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Interface handling a Map : {@link EQLatLngBounds} and {@link Double}
 */
public interface EQDataAccessResults {

    /**
     * Get the success rate of the sessions (including partial session) per {@link EQLatLngBounds}
     *
     * @return {@link Map} containing
     * <ul>
     *     <li>{@link EQLatLngBounds} : boundary</li>
     *     <li>{@link Double} : Success failed rate</li>
     * </ul>
     * The size of the map depend on the data service usage
     */
    @NonNull
    Map<EQLatLngBounds, Double> getSuccessRate();

}
