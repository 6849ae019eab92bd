package com.v3d.equalcore.internal.configuration.server.model.slm;

/**
 * The service-level monitoring of the network state.
 */
public class SlmNetstat extends Slm {
}
