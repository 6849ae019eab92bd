package com.v3d.equalcore;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.util.Pair;

import com.v3d.equalcore.internal.agent.AgentInformation;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.MultiSimKpiPart;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what the configuration transitions are checked against: the last known position, the
 * time of the last configuration, the device, the roaming state, the agent version, the operators
 * (MCC, MNC) of the SIM cards and whether the licence has been revoked.
 */
public class DeviceKpiCollector {

    public final Context context;
    public final KpiProviderHost provider;
    public final ManagerRegistry registry;

    public DeviceKpiCollector(Context context, KpiProviderHost provider, ManagerRegistry registry) {
        this.context = context;
        this.provider = provider;
        this.registry = registry;
    }

    public GpsKpiRecord collect(GpsKpiHolder gpsHolder, Long lastConfigurationTimestamp) {
        List<Pair<Integer, Integer>> simOperators = new ArrayList<>();
        // A null part or SIM list gives an empty operator list.
        MultiSimKpiPart sims = provider.fillKpi(new MultiSimKpiPart());
        if (sims != null && sims.getSimKpiParts() != null) {
            for (EQSimKpiPart sim : sims.getSimKpiParts()) {
                // One (MCC, MNC) pair per SIM, in the order the part lists them.
                simOperators.add(new Pair<>(sim.getMcc(), sim.getMnc()));
            }
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service counts as not roaming.
        boolean roaming = telephony != null && telephony.isNetworkRoaming();
        AgentInformation agent = registry != null ? registry.getAgentInfoManager() : null;
        // A missing configuration time is sent as 0. Without agent information the version is null
        // and the licence is not marked revoked.
        return new GpsKpiRecord(gpsHolder.getGpsKpiPart(),
                lastConfigurationTimestamp != null ? lastConfigurationTimestamp : 0L,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                roaming,
                simOperators,
                agent != null ? agent.getAgentVersion() : null,
                null,
                agent != null && !agent.isLicenseActive());
    }
}
