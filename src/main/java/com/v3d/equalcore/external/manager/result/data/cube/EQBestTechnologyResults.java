package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Interface handling a Map : {@link EQLatLngBounds} and {@link EQTechnology}
 */
public interface EQBestTechnologyResults {

    /**
     * Get the best technology per {@link EQLatLngBounds}
     *
     * @return {@link Map} containing
     * <ul>
     * <li>{@link EQLatLngBounds} : boundary</li>
     * <li>{@link EQTechnology} : Best technology in the {@link EQLatLngBounds}</li>
     * </ul>
     */
    @NonNull
    Map<EQLatLngBounds, EQTechnology> getBestTechnologyAtLatLngBound();

}
