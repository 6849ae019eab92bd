package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Interface handling a Map : {@link EQLatLngBounds} and {@link EQTechnologyCounts}
 */
public interface EQMeanTechnologyResults {

    /**
     * Get the mean technology per {@link EQLatLngBounds}
     *
     * @return {@link Map} containing
     * <ul>
     *     <li>{@link EQLatLngBounds} : boundary</li>
     *     <li>{@link EQTechnologyCounts} : information</li>
     * </ul>
     */
    @NonNull
    Map<EQLatLngBounds, EQTechnologyCounts> getMeanTechnologyAtLatLngBound();

}
