/*
 * Records a network status transition for one SIM, keeping both the previous and the current
 * status. It serves both as a KPI event with id 4 and as coverage light data. The numeric value
 * comes from EnumMappers.networkStatusToCode applied to the current status only; the previous
 * status is reachable only through getLastNetworkStatus.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.data.light.EQCoverageDataLight;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify a change of network status
 */
public class EQRadioNetstatChanged implements EQKpiEventInterface, EQCoverageDataLight {

    public EQNetworkStatus mStatus;

    public EQNetworkStatus mLastStatus;
    public long mTimeStamp;
    public final SimIdentifier simIdentifier;

    public EQRadioNetstatChanged(EQNetworkStatus lastStatus, EQNetworkStatus currentStatus, @NonNull SimIdentifier simIdentifier) {
        mStatus = currentStatus;

        mLastStatus = lastStatus;
        mTimeStamp = System.currentTimeMillis();
        this.simIdentifier = simIdentifier;
    }

    @Override
    public int getEventId() {
        // Among the radio events here, this is the only one with an id other than -1.
        return 4;
    }



    @Override
    public String formatString() {
        return String.valueOf(EnumMappers.networkStatusToCode(mStatus));
    }

    @Override
    public int getIntValue() {
        return EnumMappers.networkStatusToCode(mStatus);
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public EQNetworkStatus getCurrentNetworkStatus() {
        return mStatus;
    }

    @Override
    public EQNetworkStatus getLastNetworkStatus() {
        return mLastStatus;
    }

    @Override
    public String toString() {
        // Omits mLastStatus and the SIM, so logs show only the current status.
        return "EQRadioNetstatChanged [mStatus=" + mStatus + "]";

    }

    @NonNull
    @Override
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
