package com.v3d.android.library.gateway.internal.livebox;

import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

import okhttp3.OkHttpClient;

/**
 * Livebox client class
 */
@SuppressWarnings("deprecation")
public final class LiveboxClient extends GatewayClient {

    /**
     * Constructor
     *
     * @param scheme : URL scheme : http or https
     * @param ipAddress : ip address
     * @param httpClient : OkHttpClient
     */
    public LiveboxClient(String scheme, String ipAddress, OkHttpClient httpClient) {

        super(scheme, ipAddress, httpClient);
    }

    @Override
    public final String getUrlEndpoint(GatewayAPI api) {

        return mScheme + "://" + mIpAddress + "/ws" + api.getEndpoint();
    }
}
