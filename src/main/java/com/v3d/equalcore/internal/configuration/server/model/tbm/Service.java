package com.v3d.equalcore.internal.configuration.server.model.tbm;

/**
 * A service of the time-based monitoring.
 */
public class Service {
}
