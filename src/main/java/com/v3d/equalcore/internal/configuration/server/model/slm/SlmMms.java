package com.v3d.equalcore.internal.configuration.server.model.slm;

/**
 * The service-level monitoring of MMS.
 */
public class SlmMms extends Slm {
}
