/*
 * Builds a NetworkSnapshot by having the KPI provider host fill fresh SIM, WiFi, radio, technology
 * and screen parts. It also reads the detailed connection state and the background-restriction
 * status from the connectivity manager.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

public class SnapshotFactory {
    public SnapshotFactory() {
    }

    public NetworkSnapshot buildSnapshot(KpiProviderHost kpiProviderHost,
                                  DataConnectivityManager networkConnectivityService) {
        // Each fillKpi2 call gets a new empty part, so no part object is shared between builder
        // steps. The radio part is filled twice: once for applyRadioPart and again for
        // setRadioPart, which is the last builder call.
        return new NetworkSnapshot.Builder()
                .applySimPart(kpiProviderHost.<EQSimKpiPart>fillKpi2(new EQSimKpiPart()))
                .applyWiFiPart(kpiProviderHost.<EQWiFiKpiPart>fillKpi2(new EQWiFiKpiPart()))
                .applyRadioPart(kpiProviderHost.<EQRadioKpiPart>fillKpi2(new EQRadioKpiPart()))
                .setTechnologyPart(kpiProviderHost.<EQTechnologyKpiPart>fillKpi2(new EQTechnologyKpiPart()))
                .setDetailedState(networkConnectivityService.getDetailedState())
                .setPriority(networkConnectivityService.getRestrictBackgroundStatus())
                .applyScreenPart(kpiProviderHost.<EQScreenKpiPart>fillKpi2(new EQScreenKpiPart()))
                .setRadioPart(kpiProviderHost.<EQRadioKpiPart>fillKpi2(new EQRadioKpiPart())).build();
    }

}
