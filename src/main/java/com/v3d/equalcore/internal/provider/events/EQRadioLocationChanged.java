/*
 * Records a new cell ID and location area code for one SIM, with its construction time. The codes
 * are read from the public fields, since the event accessors return a null string and
 * Integer.MAX_VALUE rather than either code.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify a change of location
 */
public class EQRadioLocationChanged implements EQKpiEventInterface {

    public int mCid;
    public int mLac;
    public long mTimeStamp;
    public final SimIdentifier simIdentifier;

    /**
     *
     * @param cid New cellID
     * @param lac New Location Area Code
     */
    public EQRadioLocationChanged(int cid, int lac, @NonNull SimIdentifier simIdentifier) {
        mCid = cid;
        mLac = lac;
        mTimeStamp = System.currentTimeMillis();
        this.simIdentifier = simIdentifier;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        return null;
    }

    @Override
    public int getIntValue() {
        // This is a fixed sentinel that does not depend on mCid or mLac, so it cannot tell two
        // locations apart.
        return Integer.MAX_VALUE;
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "EQRadioLocationChanged [mCid=" + mCid + ", mLac=" + mLac + "]";
    }
}
