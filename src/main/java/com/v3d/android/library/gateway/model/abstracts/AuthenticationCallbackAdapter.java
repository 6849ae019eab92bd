/*
 * Passes the outcome of an authentication API call to a GatewayAuthenticationCallback and keeps
 * the parsed response on the owning GatewayDataFetcher. A non-null response is stored in the
 * fetcher's authenticationResponse and reported as success. A null response, or a transport or
 * HTTP failure, clears that reference and is reported as failure. The callback may be null, in
 * which case only the stored response changes.
 */
package com.v3d.android.library.gateway.model.abstracts;

import com.v3d.android.library.gateway.callback.GatewayAuthenticationCallback;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient.APICallback;

import java.io.IOException;

public final class AuthenticationCallbackAdapter extends APICallback {
    public final GatewayDataFetcher fetcher;
    public final GatewayAuthenticationCallback callback;

    public AuthenticationCallbackAdapter(GatewayAuthenticationCallback callback, GatewayDataFetcher fetcher) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final void onCompleted(Object objectResponse) {
        // The cast throws ClassCastException for a non-APIData object, while null passes through.
        APIData response = (APIData) objectResponse;
        super.onCompleted(response);
        // A null parsed response is treated as a failed attempt.
        if (response != null) {
            fetcher.authenticationResponse.set(response);
            if (callback != null) {
                callback.onAuthenticationCompleted(true);
            }
        } else {
            fetcher.authenticationResponse.set(null);
            if (callback != null) {
                callback.onAuthenticationCompleted(false);
            }
        }
    }

    @Override
    public final void onFailure(Integer code, IOException result) {
        super.onFailure(code, result);
        // Clearing the reference makes getAuthenticationResponse return null after any failed
        // attempt, not the result of an earlier login.
        fetcher.authenticationResponse.set(null);
        if (callback != null) {
            callback.onAuthenticationCompleted(false);
        }
    }
}
