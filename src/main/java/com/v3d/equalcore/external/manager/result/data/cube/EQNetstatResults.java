package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Interface handling the statistics of data connection session
 */
public interface EQNetstatResults {

    /**
     * Get the total number global cumulative session duration (including partial session)
     *
     * @return Long
     */
    long getTotalDurationInMilliseconds();

    /**
     * Get the total number cumulative session duration on Roaming (including partial session)
     *
     * @return Long
     */
    long getRoamingDurationInMilliseconds();

    /**
     * Get the total number cumulative session duration on Home network (including partial session)
     *
     * @return Long
     */
    long getHomeNetworkDurationInMilliseconds();

    /**
     * Get the total number cumulative session duration in Emergency mode (including partial session)
     *
     * @return Long
     */
    long getEmergencyDurationInMilliseconds();

}
