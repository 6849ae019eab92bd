package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.RadioInformationProviderCallback;
import com.v3d.android.library.radio.sim.SimInformation;
import com.v3d.android.library.radio.sim.SimInformationExtended;
import com.v3d.equalcore.internal.kpi.part.EQRadioEventKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fans radio events out to every registered part, and holds one radio-provider callback only while
 * at least one part is registered.
 */
public class RadioEventListener implements RadioInformationProviderCallback {

    // Set of all parts using this callback
    public Set<EQRadioEventKpiPart> parts = new HashSet<EQRadioEventKpiPart>();

    // Providers of SIM and radio information
    public final InformationProviders radioComponent;

    // Mapper
    public final RadioKpiMapper kpiFactory;

    public RadioEventListener(InformationProviders radioComponent,
                              RadioKpiMapper factory) {
        this.radioComponent = radioComponent;
        this.kpiFactory = factory;
    }

    /**
     * Register a new part to be added when there is a radio event
     *
     * @param simSlot:  Slot of the sim
     * @param radioKpi: Part to add
     */
    public synchronized void registerPart(final int simSlot,
                                          final EQRadioEventKpiPart radioKpi) {

        // To apply changes only if the part has not already been added
        if (parts.add(radioKpi)) {

            // If it's the first part, register to the radio provider
            if (parts.size() == 1) {
                // Only the first registration subscribes, and only for SIMs whose slot index
                // equals simSlot; later parts share it whatever slot they pass.
                for (SimInformation simInformation : radioComponent.getSimProvider().getSimInformations()) {
                    Integer simSlotIndex = simInformation.getSlotIndex();
                    // A SIM with no slot index is skipped, so when none matches no callback is
                    // added.
                    if (simSlotIndex != null &&
                            simSlotIndex == simSlot) {
                        // Register this SIM
                        radioComponent.getRadioProvider().addCallback(this, simInformation);
                    }
                }
            }
        }
    }// end of method "registerPart"

    @Override
    public synchronized void onRadioInformationsChanged(
            List oldInformations,
            List newInformations) {

        for (EQRadioEventKpiPart part : parts) {
            // Each part gets its own freshly mapped part rather than one shared object.
            EQRadioKpiPart radiokpi = kpiFactory.mapRadioInformation(new EQRadioKpiPart(), newInformations);

            part.addRadioEvent(radiokpi);
        }
    }

    /**
     * Unregister a part from this callback
     *
     * @param part to remove
     */
    public synchronized void unregisterPart(final EQRadioEventKpiPart part) {

        // Only if the part has been removed
        if (parts.remove(part)) {

            // If it was the last part, remove from the radio provider
            if (parts.size() == 0) {
                // Dropping the last part unsubscribes; a later registerPart subscribes again.
                radioComponent.getRadioProvider().removeCallback(this);
            }
        }

    }// end of method "unregisterPart"
}
