package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Interface handling a longitude and latitude
 */
public interface EQLatLng {

    /**
     * Getter of the latitude
     *
     * @return the latitude
     */
    double getLatitude();

    /**
     * Getter of the longitude
     *
     * @return the longitude
     */
    double getLongitude();

}
