package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

/**
 * Receives the KPI events raised from the information providers (see {@link ProviderListener}).
 */
public interface ProviderCallback {

    /**
     * @param forSim SIM the event is about, or null for the default SIM
     */
    void onSnapshotEvent(EQKpiEvents eventSource, EQKpiEventInterface eventData, SimIdentifier forSim);
}
