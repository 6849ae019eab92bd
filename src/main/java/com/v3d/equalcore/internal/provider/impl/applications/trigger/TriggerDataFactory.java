/*
 * Takes a snapshot of current device state for each SIM and turns it into trigger data.
 * createTriggerDataMap asks the SIM selector for its identifiers and builds one TriggerData per
 * identifier through createTriggerData. It stores each one under that identifier's slot index, so
 * two identifiers sharing a slot leave only the later one. createTriggerData reads the radio part
 * for that slot and the screen part from the KPI host, then fills a builder stamped with the
 * current time.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger;

import android.content.Context;

import com.v3d.equalcore.ConnectivityUtils;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TriggerDataFactory {
    public TriggerDataFactory() {
    }

    public ConcurrentHashMap createTriggerDataMap(final Context context, final KpiProviderHost kpiProviderHost, final SimSelector simSelector) {
        final ConcurrentHashMap triggerDataHashMap = new ConcurrentHashMap();
        final List<SimIdentifier> simIdentifiers = simSelector.getSimIdentifiers();
        // An empty identifier list yields an empty map.
        for (SimIdentifier identifier: simIdentifiers) {
            triggerDataHashMap.put(
                    identifier.getSlotIndex(),
                    createTriggerData(context, kpiProviderHost, simSelector, identifier, simIdentifiers).build());
        }
        return triggerDataHashMap;
    }

    public final TriggerData.TriggerDataBuilder createTriggerData(final Context context, final KpiProviderHost kpiProviderHost, final SimSelector simSelector, final SimIdentifier simIdentifier, List<SimIdentifier> simIdentifiers) {
        final EQRadioKpiPart radioKpiPart = new EQRadioKpiPart();
        kpiProviderHost.fillSimKpi(simIdentifier.getSlotIndex(), radioKpiPart);
        final EQScreenKpiPart screenKpiPart = new EQScreenKpiPart();
        kpiProviderHost.fillKpi(screenKpiPart);
        final EQNetworkStatus netState = radioKpiPart.getNetState();
        // Roaming becomes 2 when the status is ROAMING or ROAMING_INTERNATIONAL and 1 otherwise,
        // while tethering and screen become 1 or 0. The default-data-sim flag is resolved against
        // the full identifier list, and the builder is returned unbuilt so callers can still
        // change it.
        return new TriggerData.TriggerDataBuilder(
                System.currentTimeMillis(),
                simIdentifier,
                simSelector.getSimSerialInfo(simIdentifier),
                TriggersManager.resolveDefaultDataSim(simSelector, simIdentifiers, simIdentifier))
                .setGeneration(radioKpiPart.getNetworkTechnology())
                .setRoaming(netState == EQNetworkStatus.ROAMING_INTERNATIONAL || netState == EQNetworkStatus.ROAMING)
                .setTethering(ConnectivityUtils.hasTetheredInterfaces(context)).setScreenOnFlag(screenKpiPart.isScreenOn());
    }
}
