package com.v3d.equalcore.external.manager.result.data.light;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.data.EQEventData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Contains coverage data information
 */
public interface EQCoverageDataLight extends EQEventData {

    /**
     * Status of the coverage
     * @see EQNetworkStatus
     * @return EQNetworkStatus enum
     */
    EQNetworkStatus getCurrentNetworkStatus();

    /**
     * If you active dual SIM mode and for each change of status for each card you will receive an EQCoverageEvent. You must analyse which sim card match with new status.
     * @return SimIdentifier of new network status
     */
    @NonNull
    SimIdentifier getSimIdentifier();

    /**
     * Last status of the coverage
     * @see EQNetworkStatus
     * @return EQNetworkStatus enum
     */
    EQNetworkStatus getLastNetworkStatus();
}
