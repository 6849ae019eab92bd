package com.v3d.equalcore.external.manager.result.data.cube;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Interface handling boundary includes south west location and north east location
 */
public interface EQLatLngBounds {

    /**
     * Getter of the north east location
     *
     * @return the north east location
     */
    @NonNull
    Location getNorthEast();

    /**
     * Getter of the south west location
     *
     * @return the south west location
     */
    @NonNull
    Location getSouthWest();

}
