/*
 * Requests the DeviceInfo service's get method and extracts the gateway serial number, which
 * LiveboxDataMapper copies into RawGatewayInformation.
 */
package com.v3d.android.library.gateway.internal.livebox.apis;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxApiData;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get the gateway serial number.
 */
public final class LiveboxDeviceInfoApi extends LiveboxWsApi {
    public LiveboxDeviceInfoApi() {
        super();
        mParameters.put("media_type", "application/x-sah-ws-4-call+json");
        // With no parameters, buildRequest produces
        // {"service":"DeviceInfo","method":"get","parameters":{}}.
        mParameters.put("body", buildRequest("DeviceInfo", "get", null).toString());
    }

    @Override
    public final LiveboxApiData parseResponse(JSONObject jsonObject) {
        LiveboxDeviceInfo result = null;

        try {
            // A missing status object or SerialNumber key throws here, so the method returns null.
            String serialNumber = jsonObject.getJSONObject("status").getString("SerialNumber");
            result = new LiveboxDeviceInfo(serialNumber);
        } catch (JSONException ignored) {
        }
        return result;
    }

    @Override
    public final LiveboxApiData createError(int errorCode, String errorText) {
        // Error replies give a LiveboxDeviceInfo built with no arguments.
        return new LiveboxDeviceInfo();
    }
}
