/*
 * Holds a server configuration, a network configuration and a settings object together as one
 * group, exposed both as public final fields and through matching getters.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

public class ConfigurationBundle {
    /**
     * Fields are set once in the constructor, which accepts null for any of them without checks.
     */
    public final ServerConfiguration serverConfiguration;
    public final ServiceModeFilter networkConfiguration;
    public final ServiceMarker2 settings;

    public ConfigurationBundle(ServerConfiguration serverConfiguration, ServiceModeFilter networkConfiguration, ServiceMarker2 settings){
        this.serverConfiguration = serverConfiguration;
        this.networkConfiguration = networkConfiguration;
        this.settings = settings;
    }

    public ServiceMarker2 getSettings() {
        return settings;
    }

    public ServiceModeFilter getNetworkConfiguration() {
        return networkConfiguration;
    }

    public ServerConfiguration getServerConfiguration() {
        return serverConfiguration;
    }

}
