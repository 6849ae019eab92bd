/*
 * Records a bearer change for one SIM, stamped with the wall-clock time at construction. The
 * interface methods report that time, an event id of -1, and the network type's key. The key is
 * given both as an int and as its decimal string, so formatString and getIntValue always agree.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 *
 * Notify a change of bearer
 */
public class EQAggregateBearerChanged implements EQKpiEventInterface {

    public EQNetworkType mNetworkType;
    public long mTimeStamp;
    public SimIdentifier simIdentifier;

    /**
     * @param networkType New bearer type
     */
    public EQAggregateBearerChanged(@NonNull SimIdentifier simIdentifier, @NonNull EQNetworkType networkType) {
        mNetworkType = networkType;
        this.simIdentifier = simIdentifier;
        // The time is read here in epoch milliseconds, so getDate reflects when this object was
        // built; nothing updates it later.
        mTimeStamp = System.currentTimeMillis();
    }

    @Override
    public int getEventId() {
        return -1;
    }

    public @NonNull EQNetworkType getNetworkType() {
        return mNetworkType;
    }

    @Override
    public String formatString() {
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
        return "EQAggregateBearerChanged{" +
                "mNetworkType=" + mNetworkType +
                " simIdentifier = " + simIdentifier +
                '}';
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
