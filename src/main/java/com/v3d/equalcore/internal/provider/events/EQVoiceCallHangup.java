/*
 * Records the end of a voice call for one SIM, holding the call's voice KPI and the construction
 * time. The call id is not stored separately; getCallId reads the KPI's scenario id on each call.
 */
package com.v3d.equalcore.internal.provider.events;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Notify the end of a voice call
 */
public class EQVoiceCallHangup implements EQKpiEventInterface {

    public EQVoiceKpi kpi;
    public long timestamp;
    public SimIdentifier simIdentifier;

    public EQVoiceCallHangup(EQVoiceKpi kpi, @NonNull SimIdentifier simIdentifier) {
        this.kpi = kpi;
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

    public EQVoiceKpi getKpi() {
        return kpi;
    }

    public long getCallId() {
        // Throws NullPointerException if the event was built with a null KPI, since the
        // constructor does not check it.
        return kpi.getScenarioId();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDate() {
        return timestamp;
    }

    @NonNull
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }
}
