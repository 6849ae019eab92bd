/*
 * Reports screen on and off transitions to a ScreenListener. onStart reads the current screen
 * state from the KPI host before subscribing to SCREEN_STATE_CHANGED, and onStop unsubscribes.
 * onKpiEvent reports only events that flip the stored state, and the state read at start is not
 * itself reported.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQScreenStateChanged;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detect if the screen is ON
 */
public class ScreenTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;

    public final ScreenListener listener;
    public final AtomicBoolean screenOn = new AtomicBoolean(false);

    public ScreenTrigger(KpiProviderHost kpiManager, ScreenListener listener) {
        this.listener = listener;
        this.kpiManager = kpiManager;
    }

    @Override
    public void onStart() {
        EQScreenKpiPart screenState = (EQScreenKpiPart) kpiManager.fillKpi(new EQScreenKpiPart());
        // Seeding before subscribing means an event that repeats the state already in effect at
        // start is not reported.
        screenOn.set(screenState.isScreenOn());
        kpiManager.startCollectingForIdentifier(this);
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        return new HashSet<EQKpiEvents>() {{
            // A new set is built per call, so a caller changing it does not affect later calls.
            add(EQKpiEvents.SCREEN_STATE_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        kpiManager.stopCollectingForIdentifier(this);
    }

    @Override
    public String getIdentifier() {
        return "com.v3d.equalcore.internal.services.application.statistics.providers.trigger.triggers.ScreenTrigger";
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.SCREEN_STATE_CHANGED) {
            // Any payload other than EQScreenStateChanged arriving with this event type throws
            // ClassCastException here.
            EQScreenStateChanged event = (EQScreenStateChanged) eventInfo;
            boolean newScreenOn = event.isScreenOn();
            // The swap succeeds only when the stored value is the opposite of the event's. For
            // example, with stored true an off event swaps to false and calls
            // onScreenChanged(false), and a second off event is dropped.
            if (screenOn.compareAndSet(!newScreenOn, newScreenOn)) {
                this.listener.onScreenChanged(newScreenOn);
            }
        }
    }

    public interface ScreenListener {

        void onScreenChanged(boolean screenOn);

    }
}
