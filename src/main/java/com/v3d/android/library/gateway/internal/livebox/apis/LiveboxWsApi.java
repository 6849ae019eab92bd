package com.v3d.android.library.gateway.internal.livebox.apis;

import static com.v3d.android.library.gateway.internal.utils.JsonValueUtils.asInteger;

import com.v3d.android.library.gateway.GatewayManager;
import com.v3d.android.library.gateway.internal.livebox.LiveboxDataFetcher;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxApiData;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxSessionInfo;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.HashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for Livebox web service API wrappers.
 */
public abstract class LiveboxWsApi extends GatewayAPI {
    /**
     * Starts with fresh, empty parameter and header maps for each request.
     */
    public LiveboxWsApi() {
        this(new HashMap(), new HashMap());
    }

    /**
     * The constructor reads the session from the global GatewayManager, so a token obtained after
     * an API is built is not picked up by it.
     */
    public LiveboxWsApi(HashMap params, HashMap headers) {
        super("", Method.POST_BODY, params, headers);

        // Use JSON media type
        mHeaders.put("Content-Type", "application/x-sah-ws-4-call+json");

        // Use session token if available
        GatewayDataFetcher fetcher = GatewayManager.getInstance().getGatewayDataFetcher();
        // The session header is added only when the active fetcher is a Livebox fetcher that
        // already holds an authentication response.
        if (fetcher instanceof LiveboxDataFetcher) {
            LiveboxDataFetcher lbFetcher = (LiveboxDataFetcher) fetcher;
            LiveboxSessionInfo lbLoginInfo = (LiveboxSessionInfo) lbFetcher.getAuthenticationResponse();
            if (lbLoginInfo != null) {
                mHeaders.put("Authorization", "X-Sah " + lbLoginInfo.sessionId);
            }
        }
    }

    /**
     * Create the request object with JSON parameters.
     *
     * @param service Service name
     * @param method Method name
     * @param parameters Optional parameters
     * @return JSON request
     */
    public static JSONObject buildRequest(String service, String method, JSONObject parameters) {
        // A JSONException is swallowed, so the returned object may lack some keys, but it is never
        // null.
        JSONObject result = new JSONObject();
        try {
            result.put("service", service);
            result.put("method", method);
            // Always sends a parameters object, empty when none is given.
            result.put("parameters", (parameters != null) ? parameters : new JSONObject());
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * See GatewayAPI.getValue
     */
    @Override
    public final APIData getValue(Response response) {
        // Stays null when the body is unreadable or not JSON, or when parseResponse returns null.
        LiveboxApiData result = null;
        try {
            // Get data from response
            JSONObject json = new JSONObject(response.body().string());
            Integer errorCode = asInteger(json.opt("error"));
            JSONArray errorList = json.optJSONArray("errors");
            // A response counts as an error if it has a top-level "error" code or an "errors"
            // array, even an empty one.
            if ((errorCode != null) || (errorList != null)) {
                String errorText = json.optString("description", null);

                // Simple error case
                if (null != errorCode) {
                    result = createError(errorCode, errorText);
                } else {
                    // Compound error case, extract first error only
                    JSONObject firstError = null;
                    // For an empty errors array errorCode stays null, which leads to the generic
                    // -1 error below.
                    if (0 < errorList.length()) {
                        firstError = errorList.getJSONObject(0);
                        errorCode = asInteger(firstError.opt("error"));
                    }

                    // An error was found
                    if (null != errorCode) {
                        // Only reached after firstError has been set, because errorCode can be
                        // non-null in this branch only after reading it from firstError.
                        errorText = firstError.optString("description", null);
                        result = createError(errorCode, errorText);
                    } else {
                        // No specific error but still the document is in error
                        result = createError(-1, "Unknown error");
                    }
                }
            } else {
                // No error, parse the response
                result = parseResponse(json);
            }
        } catch (JSONException | IOException | IllegalCharsetNameException e) {}
        return result;
    }

    /**
     * Process HTTP response and return expected data.
     *
     * @param jsonObject JSONObject to process
     * @return Processed data
     */
    public abstract LiveboxApiData parseResponse(JSONObject jsonObject);

    /**
     * Return an error object.
     *
     * @param errorCode Error code
     * @param errorText Error string
     * @return Error object
     */
    public abstract LiveboxApiData createError(int errorCode, String errorText);
}
