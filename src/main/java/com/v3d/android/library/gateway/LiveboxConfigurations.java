package com.v3d.android.library.gateway;

import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;

import java.util.ArrayList;

/**
 * A list containing {@link GatewayDataFetcherConfiguration} for livebox devices.
 *
 * It is mainly to help retrieving a generic configuration for livebox gateway when no specific
 * configuration is provided.
 */
public final class LiveboxConfigurations extends ArrayList<GatewayDataFetcherConfiguration> {

    /**
     * This constructor will add automatically the URL needed to configure the livebox with HTTP connection
     */
    public LiveboxConfigurations() {
        for (String liveboxUrl : GatewayDataFetcherConfiguration.BoxType.getUrlsFromBoxType(GatewayDataFetcherConfiguration.BoxType.LIVEBOX)) {
            GatewayDataFetcherConfiguration configuration = new GatewayDataFetcherConfiguration(GatewayDataFetcherConfiguration.BoxType.LIVEBOX, GatewayDataFetcherConfiguration.Protocol.HTTP, liveboxUrl);
            add(configuration);
        }
    }
}
