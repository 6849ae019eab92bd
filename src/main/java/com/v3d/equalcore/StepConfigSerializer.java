package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;

/**
 * Converts a step configuration of type T to and from a JSON string.
 */
public interface StepConfigSerializer<T extends StepConfig> {

    T deserialize(String configJson);

    String serialize(T stepConfig);
}
