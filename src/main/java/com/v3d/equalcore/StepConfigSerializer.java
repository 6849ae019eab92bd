package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;

/**
 * Converts between StepConfig and its JSON string form.
 */
public interface StepConfigSerializer {

    StepConfig parseStepConfig(String configJson);

    String serializeStepConfig(StepConfig stepConfig);
}
