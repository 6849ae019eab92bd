/*
 * Tells a RoamingListener when the network status enters or leaves roaming. While registered with
 * the KPI host between onStart and onStop, it receives RADIO_NETSTAT_CHANGED events. onKpiEvent
 * reduces each status to roaming or not and reports only flips of the stored flag, along with the
 * event's SIM.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detect when roaming state starts and ends
 */
public class RoamingTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;

    public final RoamingListener listener;
    /**
     * Starts false, so events with a non-roaming status that arrive before any roaming one produce
     * no callback.
     */
    public final AtomicBoolean roaming = new AtomicBoolean(false);

    public RoamingTrigger(KpiProviderHost kpiManager, RoamingListener listener) {
        this.listener = listener;
        this.kpiManager = kpiManager;
    }

    @Override
    public void onStart() {
        kpiManager.startCollectingForIdentifier(this);
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        return new HashSet<EQKpiEvents>() {{
            add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        kpiManager.stopCollectingForIdentifier(this);
    }

    @Override
    public String getIdentifier() {
        return "com.v3d.equalcore.internal.services.application.statistics.providers.trigger.triggers.RoamingTrigger";
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.RADIO_NETSTAT_CHANGED) {
            // Any payload other than EQRadioNetstatChanged arriving with this event type throws
            // ClassCastException here.
            EQRadioNetstatChanged event = (EQRadioNetstatChanged) eventInfo;
            // Both ROAMING and ROAMING_INTERNATIONAL count as roaming, and every other status,
            // including null, counts as not roaming.
            boolean newRoaming = event.getCurrentNetworkStatus() == EQNetworkStatus.ROAMING_INTERNATIONAL ||
                    event.getCurrentNetworkStatus() == EQNetworkStatus.ROAMING;
            // compareAndSet(!new, new) succeeds only when the flag holds the opposite value. For
            // example, with the flag false a ROAMING event sets it true and reports true, and a
            // second ROAMING event fails the swap and is dropped.
            if (roaming.compareAndSet(!newRoaming, newRoaming)) {
                this.listener.onRoamingChanged(newRoaming, event.getSimIdentifier());
            }
        }
    }

    public interface RoamingListener {

        void onRoamingChanged(boolean isRoaming, SimIdentifier sim);

    }
}
