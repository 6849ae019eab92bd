/*
 * Mutable holder of durations in milliseconds for home network, roaming, emergency and total time,
 * exposed read-only through the EQNetstatResults getters; every field starts at zero.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults;

public class NetstatDurations implements EQNetstatResults {
    public long mHomeNetworkDuration = 0;
    public long mRoamingDuration = 0;
    public long mEmergencyDuration = 0;
    /**
     * The total is its own field, not computed from the other three; nothing here checks that they
     * add up.
     */
    public long mTotalDuration = 0;

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults
    public long getEmergencyDurationInMilliseconds() {
        return this.mEmergencyDuration;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults
    public long getHomeNetworkDurationInMilliseconds() {
        return this.mHomeNetworkDuration;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults
    public long getRoamingDurationInMilliseconds() {
        return this.mRoamingDuration;
    }

    @Override // com.v3d.equalcore.external.manager.result.data.cube.EQNetstatResults
    public long getTotalDurationInMilliseconds() {
        return this.mTotalDuration;
    }
}
