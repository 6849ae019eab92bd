/*
 * Calls the NMC service's getWANStatus method and turns the LinkState in the reply into a
 * LiveboxInternetStatus.
 */
package com.v3d.android.library.gateway.internal.livebox.apis;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxApiData;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxInternetStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveboxWanStatusApi extends LiveboxWsApi {
    public LiveboxWanStatusApi() {
        super();
        mParameters.put("media_type", "application/x-sah-ws-4-call+json");
        mParameters.put("body", buildRequest("NMC", "getWANStatus", null).toString());
    }

    @Override
    public final LiveboxApiData parseResponse(JSONObject jsonObject) {
        LiveboxInternetStatus result = null;
        try {
            // A missing data object or LinkState key throws here, so parseResponse returns null.
            String data = jsonObject.getJSONObject("data").getString("LinkState");
            // The comparison ignores case, so "up" and "UP" both mean up, while any other state,
            // such as "down", means not up.
            result = new LiveboxInternetStatus(data.equalsIgnoreCase("up"));
        } catch (JSONException ignored) {
        }
        return result;
    }

    @Override
    public final LiveboxApiData createError(int errorCode, String errorText) {

        // Error replies give a LiveboxInternetStatus built with no arguments.
        return new LiveboxInternetStatus();
    }
}
