/*
 * Records a data connection state change for one SIM, with the construction time. Unlike the
 * bearer events, getIntValue and formatString report the enum ordinal, so reordering the
 * EQDataStatus constants changes the reported numbers.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify an UN/CONNECTED network state
 */
public class EQAggregateDataStateChanged implements EQKpiEventInterface {

    public EQDataStatus mDataState;
    public long mTimeStamp;
    public SimIdentifier simIdentifier;

    public EQAggregateDataStateChanged(@NonNull SimIdentifier simIdentifier, @NonNull EQDataStatus dataState) {
        mDataState = dataState;
        this.simIdentifier = simIdentifier;
        // Set once at construction in epoch milliseconds; nothing here updates it afterwards.
        mTimeStamp = System.currentTimeMillis();
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        // Gives the ordinal as decimal text; for an ordinal of 1 this returns "1", matching
        // getIntValue.
        return String.valueOf(mDataState.ordinal());
    }

    @Override
    public int getIntValue() {
        return mDataState.ordinal();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "EQAggregateDataStateChanged{" +
                "mDataState=" + mDataState +
                " simIdentifier = " + simIdentifier +
                '}';
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
