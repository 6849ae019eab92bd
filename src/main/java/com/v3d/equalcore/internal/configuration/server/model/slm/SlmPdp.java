package com.v3d.equalcore.internal.configuration.server.model.slm;

/**
 * The service-level monitoring of the data connection.
 */
public class SlmPdp extends Slm {
}
