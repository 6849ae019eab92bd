/*
 * OkHttp callback that turns one HTTP exchange into an APICallback outcome. Transport errors reach
 * onFailure with a null code. A non-2xx reply reaches onFailure with its status code and an
 * IOException carrying the status message. A 2xx reply is parsed by the API's getValue and passed
 * to onCompleted, even when parsing yields null.
 */
package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.NonNull;

import com.v3d.android.library.gateway.model.abstracts.GatewayClient.APICallback;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class GatewayResponseCallback implements Callback {
    public final Request request;
    public final APICallback callback;
    public final GatewayAPI api;

    public GatewayResponseCallback(Request request, APICallback onComplete, GatewayAPI api) {
        this.request = request;
        callback = onComplete;
        this.api = api;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        EQLog.d("GatewayClient", "Failed to execute " + this.request + ". Exception: " + e);
        callback.onFailure(null, e);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        // isSuccessful covers codes 200 to 299; for example, a 401 reply goes to the else branch
        // as onFailure(401, ...) and getValue is never called.
        if (response.isSuccessful()) {
            // Map data
            @SuppressWarnings("unchecked")
            APIData result = api.getValue(response);
            EQLog.v("GatewayClient", "Did receive from request " + this.request + ": " + result );
            callback.onCompleted(result);
        } else {
            callback.onFailure(response.code(), new IOException(response.message()));
        }
    }
}
