/*
 * Records an RSSI value for one SIM with its construction time. Both value accessors throw
 * UnsupportedOperationException, so the RSSI is read from the public mRssi field, and toString
 * prints only that value.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify a change of RSSI
 */
public class EQRadioRssiChanged implements EQKpiEventInterface {

    public int mRssi;
    public long mTimeStamp;
    public final SimIdentifier simIdentifier;

    public EQRadioRssiChanged(int rssi, @NonNull SimIdentifier simIdentifier) {
        mRssi = rssi;
        mTimeStamp = System.currentTimeMillis();
        // The SIM is final and set once here, while mRssi and mTimeStamp remain writable public
        // fields.
        this.simIdentifier = simIdentifier;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "EQRadioRssiChanged [mRssi=" + mRssi + "]";

    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
