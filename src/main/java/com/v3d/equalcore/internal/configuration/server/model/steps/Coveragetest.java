package com.v3d.equalcore.internal.configuration.server.model.steps;

/**
 * A coverage test step.
 */
public class Coveragetest extends Step {
}
