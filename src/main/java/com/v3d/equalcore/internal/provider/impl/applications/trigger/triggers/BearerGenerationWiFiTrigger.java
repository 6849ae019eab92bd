/*
 * Reports each change of the aggregate bearer's network generation to a WiFiGenerationListener.
 * onStart registers the trigger with the KPI host, and onStop unregisters it. In between,
 * AGGREGATE_BEARER_CHANGED events, the only type listed by getKpiSet, reach onKpiEvent. The
 * generation last reported is held in currentGeneration, so only a differing generation triggers a
 * callback.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;

/**
 * Detect change in bearer network generation with WiFi
 */
public class BearerGenerationWiFiTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;

    public final WiFiGenerationListener listener;
    /**
     * Last generation passed to the listener. It starts null, so the first event with a non-null
     * generation is always reported.
     */
    public EQNetworkGeneration currentGeneration = null;

    public BearerGenerationWiFiTrigger(KpiProviderHost kpiManager, WiFiGenerationListener listener) {
        this.listener = listener;
        this.kpiManager = kpiManager;
    }

    @Override
    public void onStart() {
        kpiManager.startCollectingForIdentifier(this);
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        // A new set is returned on each call, so changes made by a caller are not seen by later
        // calls.
        return new HashSet<EQKpiEvents>() {{
            add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        kpiManager.stopCollectingForIdentifier(this);
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.AGGREGATE_BEARER_CHANGED) {
            // Any payload other than EQAggregateBearerChanged arriving with this event type throws
            // ClassCastException here.
            EQAggregateBearerChanged event = (EQAggregateBearerChanged) eventInfo;
            EQNetworkGeneration eventGeneration = event.getNetworkType().getGeneration();
            // For example, after WIFI has been reported, a 4G event is reported with the SIM taken
            // from the event, and a repeat 4G event is ignored.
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

    public interface WiFiGenerationListener {

        void onGenerationChanged(EQNetworkGeneration generation, SimIdentifier sim);

    }
}
