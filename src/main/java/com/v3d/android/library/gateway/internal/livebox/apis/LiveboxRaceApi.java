/*
 * GET request with an empty endpoint, so LiveboxClient sends it to the /ws path. getValue always
 * returns a new LiveboxPhoneStatus built with no arguments, whatever the response holds.
 */
package com.v3d.android.library.gateway.internal.livebox.apis;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxPhoneStatus;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;

import okhttp3.Response;

public final class LiveboxRaceApi extends GatewayAPI {

    public LiveboxRaceApi() {
        super("", Method.GET);
    }

    @Override
    public final APIData getValue(Response response) {

        response.isSuccessful();
        return new LiveboxPhoneStatus();
    }
}
