/*
 * Records a data connection state change for one SIM with its construction time, reporting the
 * EQDataStatus ordinal as an int and as a decimal string. getDataState returns the enum itself for
 * callers that need more than the ordinal.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify an UN/CONNECTED network state
 */
public class EQRadioDataStateChanged implements EQKpiEventInterface {

    public EQDataStatus mDataState;
    public long mTimeStamp;

    public final SimIdentifier simIdentifier;

    public EQRadioDataStateChanged(EQDataStatus dataState, @NonNull SimIdentifier simIdentifier) {
        mDataState = dataState;
        mTimeStamp = System.currentTimeMillis();
        this.simIdentifier = simIdentifier;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        return String.valueOf(mDataState.ordinal());
    }

    @Override
    public int getIntValue() {
        // Based on the ordinal, so the value depends on the declaration order of the EQDataStatus
        // constants.
        return mDataState.ordinal();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    public EQDataStatus getDataState() {
        return mDataState;
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
