/*
 * Reports each change of the radio bearer's network generation to a GenerationListener. onStart
 * registers the trigger with the KPI host, and onStop unregisters it. In between,
 * RADIO_BEARER_CHANGED events, the only type listed by getKpiSet, reach onKpiEvent. The last
 * reported generation is kept in currentGeneration, so repeated events with the same generation
 * produce no callback.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;

/**
 * Detect change in bearer network generation.
 */
public class BearerGenerationTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;

    public final GenerationListener listener;
    /**
     * Last generation passed to the listener. It starts null, so the first event carrying a
     * non-null generation is always reported.
     */
    public EQNetworkGeneration currentGeneration = null;

    public BearerGenerationTrigger(KpiProviderHost kpiManager, GenerationListener listener) {
        this.listener = listener;
        this.kpiManager = kpiManager;
    }

    @Override
    public void onStart() {
        kpiManager.startCollectingForIdentifier(this);
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        // A fresh set is built on each call with an anonymous HashSet subclass, so a caller
        // changing it does not affect later calls.
        return new HashSet<EQKpiEvents>() {{
            add(EQKpiEvents.RADIO_BEARER_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        kpiManager.stopCollectingForIdentifier(this);
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.RADIO_BEARER_CHANGED) {
            // Any payload other than EQRadioBearerChanged arriving with this event type throws
            // ClassCastException here.
            EQRadioBearerChanged event = (EQRadioBearerChanged) eventInfo;
            EQNetworkGeneration eventGeneration = event.getNetworkType().getGeneration();
            // Reference comparison is enough for enum constants. For example, a 4G event after a
            // 3G one is reported with the event's own SIM, while a second 4G event is dropped.
            if (eventGeneration != currentGeneration) {
                currentGeneration = eventGeneration;
                this.listener.onGenerationChanged(eventGeneration, event.getSimIdentifier());
            }
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    public interface GenerationListener {

        void onGenerationChanged(EQNetworkGeneration generation, SimIdentifier sim);

    }
}
