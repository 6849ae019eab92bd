/*
 * Tells a MobileWiFiGenerationListener when the aggregate bearer moves between cellular, WiFi and
 * unknown. While registered between onStart and onStop, it receives AGGREGATE_BEARER_CHANGED
 * events. Each event's generation is collapsed by toGroupedGeneration, and only a change of that
 * grouped value, tracked in currentGeneration, is reported.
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
 * Detect switches between mobile network and WiFi
 */
public class MobileWiFiTrigger implements LifecycleListener, KpiEventListener {

    public final KpiProviderHost kpiManager;

    public final MobileWiFiGenerationListener listener;
    /**
     * Last grouped value reported. It is null at first and toGroupedGeneration never returns null,
     * so the first event is always reported.
     */
    public EQNetworkGeneration currentGeneration = null;

    public MobileWiFiTrigger(KpiProviderHost kpiManager, MobileWiFiGenerationListener listener) {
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
            // A new set is built per call, so callers cannot alter what later calls return.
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
            EQNetworkGeneration eventGeneration = toGroupedGeneration(event.getNetworkType().getGeneration());
            // For example, 3G followed by 4G both map to NORM_GSM, so there is no callback, while
            // a following WIFI event is reported with the event's SIM.
            if (eventGeneration != currentGeneration) {
                currentGeneration = eventGeneration;
                this.listener.onGenerationChanged(eventGeneration, event.getSimIdentifier());
            }
        }
    }

    /**
     * Collapses every cellular generation to NORM_GSM, so changes between them are invisible, and
     * any constant not listed falls to UNKNOWN. A null argument throws NullPointerException from
     * the switch.
     */
    public final EQNetworkGeneration toGroupedGeneration(EQNetworkGeneration network) {
        switch (network) {
            case UNKNOWN:
                return EQNetworkGeneration.UNKNOWN;
            case NORM_GSM:
            case NORM_2G:
            case NORM_3G:
            case NORM_4G:
            case NORM_5G:
                return EQNetworkGeneration.NORM_GSM;
            case WIFI:
                return EQNetworkGeneration.WIFI;
            default:
                return EQNetworkGeneration.UNKNOWN;
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    public interface MobileWiFiGenerationListener {

        void onGenerationChanged(EQNetworkGeneration generation, SimIdentifier sim);

    }
}
