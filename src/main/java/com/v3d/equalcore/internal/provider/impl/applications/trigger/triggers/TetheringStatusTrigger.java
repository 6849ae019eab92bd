/*
 * Reports tethering being switched on or off to a TetheringListener, paired with the default SIM
 * at that moment. Between onStart and onStop it receives TETHERING_STATUS_CHANGED events.
 * onKpiEvent calls back only when the event's state differs from the stored flag.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.TetheringStatusChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detect when tethering is enabled or disabled
 */
public class TetheringStatusTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;
    public final TetheringListener listener;
    public final SimSelector simManager;

    /**
     * Starts false, so a first event saying tethering is off produces no callback.
     */
    public final AtomicBoolean tetheringEnabled = new AtomicBoolean(false);

    public TetheringStatusTrigger(KpiProviderHost kpiManager, SimSelector simManager, TetheringListener listener) {
        this.listener = listener;
        this.simManager = simManager;
        this.kpiManager = kpiManager;
    }

    @Override
    public void onStart() {
        kpiManager.startCollectingForIdentifier(this);
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        return new HashSet<EQKpiEvents>() {{
            // A new set is returned on each call, so changes made by a caller are not seen by
            // later calls.
            add(EQKpiEvents.TETHERING_STATUS_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        kpiManager.stopCollectingForIdentifier(this);
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.TETHERING_STATUS_CHANGED) {
            // Any payload other than TetheringStatusChanged arriving with this event type throws
            // ClassCastException here.
            TetheringStatusChanged event = (TetheringStatusChanged) eventInfo;
            boolean newTetheringEnabled = event.isEnabled();
            // For example, with the flag false an enabled event swaps it to true and reports true,
            // while a repeat enabled event fails compareAndSet and is dropped.
            if (tetheringEnabled.compareAndSet(!newTetheringEnabled, newTetheringEnabled)) {
                // The SIM comes from the selector's default rather than from the event, and is
                // SimIdentifier.empty when there is none.
                SimIdentifier sim = (SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty);
                this.listener.onTetheringChanged(newTetheringEnabled, sim);
            }
        }
    }

    public interface TetheringListener {

        void onTetheringChanged(boolean enabled, SimIdentifier sim);

    }
}
