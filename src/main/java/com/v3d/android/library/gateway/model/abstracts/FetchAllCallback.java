/*
 * Wraps each per-API callback in a GatewayDataFetcher.fetch round so that every outcome counts the
 * shared latch down once, which lets fetch stop waiting when all calls have answered. Failures are
 * recorded in the shared failedApis map unless the round was already flagged as cancelled. A
 * failure of a required API cancels all calls on the client's OkHttp dispatcher and sets the
 * shared cancelled flag.
 */
package com.v3d.android.library.gateway.model.abstracts;

import com.v3d.android.library.gateway.model.abstracts.GatewayClient.APICallback;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchAllCallback extends APICallback{
    public final CountDownLatch latch;
    public final APICallback callback;
    public final AtomicBoolean cancelled;
    public final ConcurrentHashMap failedApis;
    public final GatewayAPI API;
    public final GatewayDataFetcher fetcher;

    public FetchAllCallback(GatewayDataFetcher fetcher, APICallback originalCallback, CountDownLatch latch, AtomicBoolean mayBeCanceled, ConcurrentHashMap failedApis, GatewayAPI api) {
        this.fetcher = fetcher;
        callback = originalCallback;
        this.latch = latch;
        cancelled = mayBeCanceled;
        this.failedApis = failedApis;
        API = api;
    }

    @Override
    public final void onCompleted(Object response) {
        // The wrapped callback runs before countDown, so its effects are in place by the time
        // await sees the count reach zero.
        callback.onCompleted(response);
        latch.countDown();
    }

    @Override
    public final void onFailure(Integer code, IOException result) {
        // only set it if not cancelled already
        if(!cancelled.get()) {
            failedApis.put(this.API, result);
        }
        // If API was a required one, cancel all other requests
        if (this.API.isRequired()) {
            // cancelAll affects every call on this OkHttpClient's dispatcher, not only the calls
            // of the current round.
            fetcher.gatewayClient.httpClient.dispatcher().cancelAll();
            // mark the fetch as cancelled
            cancelled.compareAndSet(false, true);
        }
        callback.onFailure(code, result);
        latch.countDown();
    }
}
