/*
 * Signals that radio data for one SIM was updated, and reports the RADIO_UPDATED server id as its
 * event id. It carries no text or integer value: formatString and getIntValue throw
 * UnsupportedOperationException, so consumers must read the SIM identifier and the date.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

public class RadioUpdated implements EQKpiEventInterface {

    public final SimIdentifier mSimIdentifier;
    public long mTimeStamp;

    public RadioUpdated(@NonNull SimIdentifier simIdentifier) {
        // The time is read here, so getDate gives when the event object was created, not when it
        // is consumed.
        mTimeStamp = System.currentTimeMillis();
        mSimIdentifier = simIdentifier;
    }

    @Override
    public String formatString() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public int getEventId() {
        return EQKpiEvents.RADIO_UPDATED.getServerId();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }


    @NonNull
    public SimIdentifier getSimIdentifier() {
        return mSimIdentifier;
    }

    @Override
    public String toString() {
        return "RadioUpdated{" +
                "mTimeStamp=" + mTimeStamp +
                ", mSimIdentifier=" + mSimIdentifier +
                '}';
    }
}
