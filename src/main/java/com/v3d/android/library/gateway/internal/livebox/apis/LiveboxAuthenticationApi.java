/*
 * Builds the login call that opens a session and reads the session ID from the reply. LiveboxWsApi
 * later takes that session from the fetcher's authentication response and sends it as an X-Sah
 * Authorization header on Livebox web service calls.
 */
package com.v3d.android.library.gateway.internal.livebox.apis;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxApiData;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxSessionInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authenticate on the gateway and get session ID.
 *
 */
public final class LiveboxAuthenticationApi extends LiveboxWsApi {
        public LiveboxAuthenticationApi(String login, String password) {
            // Starts from the X-Sah-Login Authorization header instead of an empty header map.
            super(new HashMap<>(), new LiveboxLoginHeaders());
            mParameters.put("media_type", "application/x-sah-ws-4-call+json");

            JSONObject loginInfo = new JSONObject();
            try {
                loginInfo.put("applicationName", "webui");
                loginInfo.put("username", login);
                loginInfo.put("password", password);
            } catch (JSONException ignored) {
            }
            // The body becomes
            // {"service":"sah.Device.Information","method":"createContext","parameters":{...}},
            // with the login info as its parameters.
            mParameters.put("body", buildRequest("sah.Device.Information", "createContext", loginInfo).toString());
        }

        @Override
        public final LiveboxApiData parseResponse(JSONObject jsonObject) {
            LiveboxSessionInfo result = null;

            try {
                JSONObject data = jsonObject.getJSONObject("data");
                // A reply without contextID yields a session with a null ID, while a reply without
                // "data" makes this method return null.
                String sessionId = data.optString("contextID", null);
                List<String> groups = Arrays.asList(data.optString("groups", "").split(","));
                result = new LiveboxSessionInfo(sessionId);
            } catch (JSONException ignored) {
            }
            return result;
        }

        @Override
        public final LiveboxApiData createError(int errorCode, String errorText) {
            // Error replies give a session object built with no arguments instead of null.
            return new LiveboxSessionInfo();
        }
    }
