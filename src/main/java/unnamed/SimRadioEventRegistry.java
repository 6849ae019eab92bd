/*
 * Keeps one radio event KPI part per SIM slot, hands each to the host so it collects into it, and
 * looks parts up by slot index. registerParts must run first: before it, every lookup is empty and
 * unregisterParts passes null parts.
 */
package unnamed;

import android.util.SparseArray;

import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.OptionalValue;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQRadioEventKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.List;

public class SimRadioEventRegistry {

    public final SparseArray<EQRadioEventKpiPart> parts = new SparseArray<>();

    public final KpiProviderHost listener;
    public final List<SimIdentifier> simIdentifiers;

    public SimRadioEventRegistry(KpiProviderHost listener, List<SimIdentifier> simIdentifiers) {
        this.listener = listener;
        this.simIdentifiers = simIdentifiers;
    }

    public OptionalValue getRadioEvent(int slotIndex) {
        return getRadioEventFrom(slotIndex, parts);

    }


    public OptionalValue getRadioEventFrom(int slotIndex, SparseArray<EQRadioEventKpiPart> parts) {
        // A slot with no registered part yields an empty OptionalValue.
        return parts.get(slotIndex) != null ? new OptionalValue(parts.get(slotIndex)) : new OptionalValue();
    }


    public void registerParts() {
        for (SimIdentifier simIdentifier : simIdentifiers) {
            EQRadioEventKpiPart part = new EQRadioEventKpiPart();
            // If two identifiers share a slot index, both parts are started, but only the later
            // one stays in the map. Unregistering then stops that later part twice.
            parts.put(simIdentifier.getSlotIndex(), part);
            listener.startCollectingForSim(simIdentifier.getSlotIndex(), part);
        }
    }

    public void unregisterParts() {
        for (SimIdentifier simIdentifier : simIdentifiers) {
            listener.stopCollectingForSim(simIdentifier.getSlotIndex(), (EQKpiInterface) parts.get(simIdentifier.getSlotIndex()));
        }
    }
}
