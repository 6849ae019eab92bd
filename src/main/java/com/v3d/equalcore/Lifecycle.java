package com.v3d.equalcore;

/**
 * Listener of the alerting cubes: each cube tells it when new data was stored.
 *
 */
public interface Lifecycle {

    /**
     * New battery levels were stored.
     */
    void onNewBatteryData();

    /**
     * New application volumes were stored.
     */
    void onNewVolumeData();

    /**
     * New voice call durations were stored.
     */
    void refresh();

}
