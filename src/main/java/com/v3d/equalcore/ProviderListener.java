/*
 * Receives provider updates and sends radio KPI events to the callback, grouped by SIM. For every
 * SIM in the current radio information, it maps the previous and current entries into radio KPI
 * parts with the mapper. It raises an event for each field that changed, then a RADIO_UPDATED
 * event. Radio entries without a SIM slot are ignored. The other provider callbacks do nothing.
 */
package com.v3d.equalcore;

import com.priledex.eyeson.connectivity.connectivity.ConnectivityInformationProviderCallback;
import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformationProviderCallback;
import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.gls.activity.ActivityInformationProviderCallback;
import com.v3d.android.library.radio.radio.RadioInformationProviderCallback;
import com.v3d.android.library.radio.radio.model.RadioInformation;
import com.v3d.android.library.radio.sim.SimInformation;
import com.v3d.android.library.radio.sim.SimInformationProviderCallback;
import com.v3d.android.library.wifi.wifi.WifiInformationProviderCallback;
import com.v3d.android.library.wifi.wifi.model.WifiInformation;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioDataStateChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioLocationChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioRssiChanged;
import com.v3d.equalcore.internal.provider.events.RadioUpdated;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Listens to the information providers and turns radio changes into the radio KPI events, one set
 * per SIM. The other providers are only kept listening.
 */
public class ProviderListener implements SimInformationProviderCallback, RadioInformationProviderCallback,
        ConnectivityInformationProviderCallback, IpAddressInformationProviderCallback,
        WifiInformationProviderCallback, ActivityInformationProviderCallback {

    /**
     * Events raised here rather than by a KPI provider, so a listener may register for them when
     * no provider declares them.
     */
    public static final Set<EQKpiEvents> PROVIDERLESS_EVENTS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            EQKpiEvents.RADIO_BEARER_CHANGED,
            EQKpiEvents.RADIO_DATA_STATE_CHANGED,
            EQKpiEvents.RADIO_LOCATION_CHANGED,
            EQKpiEvents.RADIO_RSSI_CHANGED,
            EQKpiEvents.RADIO_NETSTAT_CHANGED,
            EQKpiEvents.RADIO_UPDATED)));

    /**
     * Every event is delivered to this callback on the thread that called the provider method.
     */
    public final ProviderCallback callback;
    /**
     * The same mapper is used for the previous and the current state, so any difference comes from
     * the input rather than the mapping.
     */
    public final RadioKpiMapper radioKpiMapper = new RadioKpiMapper();

    public ProviderListener(ProviderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRadioInformationsChanged(List previousRadioInformations, List currentRadioInformations) {
        // Only SIMs in the current list are visited, so a SIM that has disappeared raises no
        // event.
        for (SimIdentifier sim : simsOf(currentRadioInformations)) {
            EQRadioKpiPart current = radioKpiMapper.mapRadioInformation(new EQRadioKpiPart(), radioOf(currentRadioInformations, sim));
            List previous = radioOf(previousRadioInformations, sim);
            // A SIM seen for the first time gets only RADIO_UPDATED, because there is nothing to
            // compare it with.
            if (previous.isEmpty()) {
                callback.onSnapshotEvent(EQKpiEvents.RADIO_UPDATED, new RadioUpdated(sim), sim);
                continue;
            }
            EQRadioKpiPart last = radioKpiMapper.mapRadioInformation(new EQRadioKpiPart(), previous);

            if (last.getTechnology() != current.getTechnology()) {
                callback.onSnapshotEvent(EQKpiEvents.RADIO_BEARER_CHANGED, new EQRadioBearerChanged(current.getTechnology(), sim), sim);
            }
            if (last.getDataState() != current.getDataState()) {
                callback.onSnapshotEvent(EQKpiEvents.RADIO_DATA_STATE_CHANGED, new EQRadioDataStateChanged(current.getDataState(), sim), sim);
            }
            if (last.getNetworkStatus() != current.getNetworkStatus()) {
                // The netstat event carries both the old and the new status. The other events
                // carry only the new value.
                callback.onSnapshotEvent(EQKpiEvents.RADIO_NETSTAT_CHANGED, new EQRadioNetstatChanged(last.getNetworkStatus(), current.getNetworkStatus(), sim), sim);
            }
            // The cell id and the LAC are reported together, so a change in either raises one
            // location event.
            if (last.getCid() != current.getCid() || last.getLac() != current.getLac()) {
                callback.onSnapshotEvent(EQKpiEvents.RADIO_LOCATION_CHANGED, new EQRadioLocationChanged(current.getCid(), current.getLac(), sim), sim);
            }
            if (last.getRssiDbm() != current.getRssiDbm()) {
                callback.onSnapshotEvent(EQKpiEvents.RADIO_RSSI_CHANGED, new EQRadioRssiChanged(current.getRssiDbm(), sim), sim);
            }
            // RADIO_UPDATED comes after all the change events for the SIM, and it is sent even
            // when nothing changed.
            callback.onSnapshotEvent(EQKpiEvents.RADIO_UPDATED, new RadioUpdated(sim), sim);
        }
    }

    /**
     * The SIMs the radio information is about, in order; information without a SIM slot is left
     * out.
     */
    public final List<SimIdentifier> simsOf(List radioInformations) {
        // SIMs are kept in order of first appearance, with duplicates removed. This relies on
        // SimIdentifier equality.
        List<SimIdentifier> sims = new ArrayList<>();
        for (Object item : radioInformations) {
            SimIdentifier sim = simOf((RadioInformation) item);
            if (sim != null && !sims.contains(sim)) {
                sims.add(sim);
            }
        }
        return sims;
    }

    /**
     * Returns the entries for one SIM, in input order. An entry without a SIM is never returned
     * because simOf gives null for it.
     */
    public final List radioOf(List radioInformations, SimIdentifier sim) {
        List<RadioInformation> result = new ArrayList<>();
        for (Object item : radioInformations) {
            if (sim.equals(simOf((RadioInformation) item))) {
                result.add((RadioInformation) item);
            }
        }
        return result;
    }

    public final SimIdentifier simOf(RadioInformation radioInformation) {
        SimInformation simInformation = radioInformation.getSimInformation();
        // Without SIM information or a slot index, the entry has no SIM and is skipped by simsOf.
        if (simInformation == null || simInformation.getSlotIndex() == null) {
            return null;
        }
        Integer subscriptionId = simInformation.getSubscriptionIdentifier();
        // A missing subscription id becomes -1. For example, slot 0 with no subscription gives
        // SimIdentifier(0, -1).
        return new SimIdentifier(simInformation.getSlotIndex(), subscriptionId != null ? subscriptionId : -1);
    }

    @Override
    public void onSimInformationsChanged(List previousSimInformations, List currentSimInformations) {
        // Radio changes follow through the radio provider.
    }

    @Override
    public void onConnectivityInformationChanged(List previousConnectivityInformation, List currentConnectivityInformation) {
        // Kept listening for the IP address provider.
    }

    @Override
    public void onIpAddressInformationChanged(List previousIpAddressInformation, List currentIpAddressInformation) {
        // Read on demand when a KPI is filled.
    }

    @Override
    public void onWifiInformationChanged(WifiInformation previousWifiInformation, WifiInformation currentWifiInformation) {
        // Wi-Fi events are raised by the Wi-Fi KPI provider.
    }

    @Override
    public void onActivityDetected(ActivityInformation activityInformation) {
        // Activity events are raised by the activity KPI provider.
    }
}
