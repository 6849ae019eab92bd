package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.applications.trigger.TriggerData;

import java.util.ArrayList;

public class TriggerEventBuilder {

    /**
     * Builds the ordered filter list for one trigger evaluation. secondarySim is used only for the
     * data activity check and must not be null.
     */
    public ArrayList buildTriggers(TriggerData data, TriggerData secondarySim, boolean forcedRoaming, int forcedNetworkState, boolean handleExternalGenChanges){

        //Creates registered trigger list
        ArrayList list = new ArrayList<>();

        //Generation Filter should not be applied on default data SIM card
        if(!((Boolean) data.isDefaultDataSim().orElse(false)))
            list.add(new GenerationFilter(forcedNetworkState));

        // Only while tethering is active, unless the forced network state is 3
        if(data.getTetheringState() == 1 && forcedNetworkState != 3)
            list.add(new NetworkDataFilter());

        if(data.getGeneration() != null && handleExternalGenChanges) {
            list.add(new NetworkGenerationOverrider(data.getGeneration()));
        }
        // A value of -1 or below means no roaming coverage information. Only the value 2 sets the
        // applier to true.
        if(data.getRoamingCoverage() > -1)
            list.add(new DirectionApplier(data.getRoamingCoverage() == 2));
        if(data.isDataActivity() || secondarySim.isDataActivity())
            list.add(new StatsFlagOverrider(true, forcedRoaming));

        return list;
    }
}
