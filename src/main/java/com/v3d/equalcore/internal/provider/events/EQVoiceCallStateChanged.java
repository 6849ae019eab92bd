/*
 * Records a raw int call state for one SIM with its construction time; getState returns the code
 * unchanged, while formatString and getIntValue throw UnsupportedOperationException.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify a change of call state
 */
public class EQVoiceCallStateChanged implements EQKpiEventInterface {

    /**
     * Not final, unlike simIdentifier, so code holding the event can overwrite it; the meaning of
     * the code is not defined here.
     */
    public int state;
    public long timestamp;
    public final SimIdentifier simIdentifier;

    public EQVoiceCallStateChanged(int state, @NonNull SimIdentifier simIdentifier) {
        this.state = state;
        this.simIdentifier = simIdentifier;
        this.timestamp = System.currentTimeMillis();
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
        return timestamp;
    }

    public int getState() {
        return state;
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
