package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Interface handling the coverage statistics
 */
public interface EQCoverageResults {

    /**
     * Time connected to 5G (SA) and 5G (NSA)
     *
     * @return Long value
     */
    long get5GDurationInMilliseconds();

    /**
     * Time connected to 4G
     *
     * @return long value
     */
    long get4GDurationInMilliseconds();

    /**
     * Time connected to 3G
     *
     * @return long value
     */
    long get3GDurationInMilliseconds();

    /**
     * Time connected to 2G
     *
     * @return Long value
     */
    long get2GDurationInMilliseconds();

    /**
     * Time connected to No Coverage
     *
     * @return Long value
     */
    long getNCGDurationInMilliseconds();

    /**
     * Total time connected to network
     *
     * @return Long value in milliseconds
     */
    long getTotalDurationInMilliseconds();

}
