package com.v3d.equalcore.internal.configuration.server.model.slm.coverage;

/**
 * The parameters of the coverage monitoring.
 */
public class CoverageParams {
}
