package com.v3d.equalcore.internal.configuration.server.model.slm;

/**
 * The service-level monitoring of SMS.
 */
public class SlmSms extends Slm {
}
