package com.v3d.equalcore.internal.configuration.server.model.steps;

/**
 * A filter of a chained test scenario.
 */
public class TestFilter {
}
