package com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage;

/**
 * An application whose usage is monitored.
 */
public class MonitoredApplication {
}
