package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Interface handling a Map : {@link EQLatLngBounds} and Time to service for web browsing
 */
public interface EQMobilePerfResults {

    /**
     * Get the time to service for web browsing per {@link EQLatLngBounds}
     *
     * @return {@link Map} containing
     * <ul>
     *     <li>{@link EQLatLngBounds} : boundary</li>
     *     <li>{@link Double} : Time to service value</li>
     * </ul>
     */
    @NonNull
    Map<EQLatLngBounds, Double> getTimeToService();

}
