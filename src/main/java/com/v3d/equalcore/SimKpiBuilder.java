/*
 * Builds the SIM part of a KPI from an IMSI. If a known SIM's serial info matches, the KPI
 * provider fills the part for that SIM's slot; otherwise the raw IMSI is stored only when the
 * anonymous filter does not require hiding it.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.List;

public class SimKpiBuilder {

    public final KpiProviderHost kpiProvider;
    public final SimSelector simInfoProvider;

    public SimKpiBuilder(KpiProviderHost kpiProvider, SimSelector simInfoProvider) {
        this.kpiProvider = kpiProvider;
        this.simInfoProvider = simInfoProvider;
    }

    /**
     * Returns the first identifier whose serial info value equals imsi, or an empty OptionalValue
     * when none does; imsi must be non-null for equals.
     */
    public final OptionalValue findSimByImsi(String imsi, List<SimIdentifier> simIdentifiers) {
        for (SimIdentifier identifier : simIdentifiers) {
            if (imsi.equals(simInfoProvider.getSimSerialInfo(identifier).getValue())) {
                return new OptionalValue(identifier);
            }
        }
        return new OptionalValue();
    }

    public EQSimKpiPart createSimKpiPart(String imsi) {
        EQSimKpiPart part = new EQSimKpiPart();
        // A blank or whitespace-only IMSI returns an empty part; a null imsi throws
        // NullPointerException at trim.
        if (!imsi.trim().equals("")) {
            OptionalValue foundSim = findSimByImsi(imsi, simInfoProvider.getSimIdentifiers());
            if (foundSim.isPresent()) {
                part = (EQSimKpiPart)kpiProvider.fillSimKpi(((SimIdentifier)foundSim.getOrThrow()).getSlotIndex(), part);
            } else if (!simInfoProvider.getAnonymousFilter().shouldBeAnonymous(AnonymousFilter.IMSI)) {
                part.setImsi(imsi);
            }
        }
        return part;
    }


}
