package com.v3d.equalcore.internal.configuration.server.model.slm.isho;

/**
 * The parameters of the handover monitoring.
 */
public class IshoParams {
}
