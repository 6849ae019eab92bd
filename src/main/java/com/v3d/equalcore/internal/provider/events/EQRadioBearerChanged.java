/*
 * Records a radio bearer change for one SIM with its construction time, reporting the network
 * type's key both as an int and as its decimal string. It mirrors the aggregate bearer event but
 * takes the SIM second and keeps it final, while the network type stays reassignable.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify a change of bearer
 */
public class EQRadioBearerChanged implements EQKpiEventInterface {

    public EQNetworkType mNetworkType;
    public long mTimeStamp;
    public final SimIdentifier simIdentifier;

    /**
     *
     * @param networkType New bearer type
     */
    public EQRadioBearerChanged(EQNetworkType networkType, @NonNull SimIdentifier simIdentifier) {
        mNetworkType = networkType;
        mTimeStamp = System.currentTimeMillis();
        this.simIdentifier = simIdentifier;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    public EQNetworkType getNetworkType() {
        return mNetworkType;
    }

    @Override
    public String formatString() {
        // Throws NullPointerException if the event was built with a null network type, since the
        // constructor does not check it.
        return String.valueOf(mNetworkType.getKey());
    }

    @Override
    public int getIntValue() {
        return mNetworkType.getKey();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "EQRadioBearerChanged [mNetworkType=" + mNetworkType + "]";
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
