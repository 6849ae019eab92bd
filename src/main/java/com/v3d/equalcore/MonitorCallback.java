/*
 * Callbacks for a monitor starting and stopping, each receiving a ServerConfigurationListener.
 */
package com.v3d.equalcore;

public interface MonitorCallback {
    void onStarted(ServerConfigurationListener serverConfigurationListener);

    void onStopped(ServerConfigurationListener serverConfigurationListener);
}
