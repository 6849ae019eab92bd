package com.v3d.equalcore.internal.configuration.server.model.steps;

/**
 * A trigger of a chained test scenario.
 */
public class TestTrigger {
}
