/*
 * Supplies the Livebox-specific pieces to the generic fetcher: an authentication API, a race API,
 * a fresh data builder and the ordered data APIs. Each data API is paired with a callback that
 * writes its parsed result into the same builder, so one builder collects both device info and WAN
 * status.
 */
package com.v3d.android.library.gateway.internal.livebox;

import com.v3d.android.library.gateway.internal.livebox.apis.LiveboxAuthenticationApi;
import com.v3d.android.library.gateway.internal.livebox.apis.LiveboxDeviceInfoApi;
import com.v3d.android.library.gateway.internal.livebox.apis.LiveboxRaceApi;
import com.v3d.android.library.gateway.internal.livebox.apis.LiveboxWanStatusApi;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxDataBuilder;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Livebox data fetcher class
 */
public final class LiveboxDataFetcher extends GatewayDataFetcher {

    /**
     * Constructor
     *
     * @param client : LiveboxClient
     * @param mapper : LiveboxDataMapper
     */
    public LiveboxDataFetcher(LiveboxClient client, LiveboxDataMapper mapper) {

        super(client, mapper);
    }

    @Override
    public final GatewayAPI getAuthenticationAPI(String gatewayPassword,
                                                       String gatewayToken) {

        // gatewayPassword is passed as the request's login and gatewayToken as its password.
        return new LiveboxAuthenticationApi(gatewayPassword, gatewayToken);
    }

    @Override
    public final GatewayAPI getRaceAPI() {

        return new LiveboxRaceApi();
    }

    @Override
    public final GatewayData.Builder getBuilder() {

        return new LiveboxDataBuilder();
    }

    @Override
    public final Map getGatewayAPIs(GatewayData.Builder builder) {

        // The builder must come from getBuilder; any other GatewayData.Builder type fails this
        // cast with a ClassCastException.
        LiveboxDataBuilder data = (LiveboxDataBuilder) builder;
        // LinkedHashMap keeps insertion order, so device info is registered before WAN status.
        LinkedHashMap apis = new LinkedHashMap();

        add(apis, new LiveboxDeviceInfoApi(), new LiveboxDeviceInfoCallback(data));
        add(apis, new LiveboxWanStatusApi(), new LiveboxWanStatusCallback(data));
        return apis;
    }
}
