/*
 * Assembles rule chains in insertion order: one for configuration, chosen by service mode,
 * scenario settings, restrictions and required resources, and one for execution, chosen by
 * executor type and filter lists.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;

import java.util.ArrayList;
import java.util.List;

public final class StepFactory {

    /**
     * Build list of steps for configuration
     *
     * @param resources List of resources for steps
     * @param mode      mode of the agent
     * @return list of steps
     */
    public RuleChain buildConfigSteps(ArrayList resources, EQServiceMode mode, StepConfig scenarioConfig, List restrictions) {
        ArrayList list = new ArrayList<>();
        // Roaming, WiFi-mode and screen rules apply only in SSM mode; an SSM scenario with roaming
        // mode not ON, WiFi mode enabled and user activity not bypassed gets all three first.
        if (mode == EQServiceMode.SSM) {
            if (scenarioConfig.getRoamingMode() != RoamingMode.ON) {
                list.add(new RoamingFilter(resources.contains(Resource.DATA)));
            }
            if (scenarioConfig.isWiFiModeEnabled()) {
                list.add(new WifiModeRule(resources.contains(Resource.DATA)));
            }
            if (!scenarioConfig.isMustByPassUserActivity())
                list.add(new ScreenOnDoctorRule());
        }

        // A null list adds no plugin start policy, while an empty list still adds one.
        if(restrictions != null){
            list.add(new PluginStartPolicy(scenarioConfig.getService(), mode, restrictions));
        }

        // Network rejection is checked when radio or data is needed, passing whether data is among
        // them.
        if(resources.contains(Resource.RADIO) || resources.contains(Resource.DATA)){
            list.add(new NetworkRejectionRule(resources.contains(Resource.DATA)));
        }
        if(resources.contains(Resource.DATA)){
            list.add(new DataAvailabilityRule());
        }

        return new RuleChain(list);
    }

    /**
     * Build list of steps for execution
     *
     * @param stepExecutor stepExecutor of the agent
     * @return list of steps
     */
    public RuleChain buildExecutorSteps(EQBaseStepExecutor stepExecutor, List eqFilterTypes, List screenFilters) {

        ArrayList list = new ArrayList<>();

        // Coverage executors get the step-level generation filter, others the general one; the
        // screen trigger filter is always added last.
        if (stepExecutor instanceof CoverageStepExecutor) {
            list.add(new NetworkGenerationStepFilter(eqFilterTypes));
        } else {
            list.add(new NetworkGenerationFilter(eqFilterTypes));
        }
        list.add(new ScreenTriggerFilter(screenFilters));

        return new RuleChain(list);
    }
}
