/*
 * Runs one round of gateway API calls and turns the results into gateway data. fetchAsync hands
 * fetch to a single-thread executor and ignores calls while a round is pending. fetch takes a
 * builder and a map of APIs with their callbacks from the subclass, runs each through the client
 * wrapped in a FetchAllCallback, and waits up to ten seconds on a latch. It then copies the failed
 * APIs onto the builder and passes builder.build() to the caller. fetchKpi adds a mapping step to
 * RawGateway, authenticate keeps a successful login response, and race runs one subclass-chosen
 * API.
 */
package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.callback.GatewayAuthenticationCallback;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches and builds gateway data.
 * Uses a GatewayData.Builder to parse API data into gateway data.
 */
public abstract class GatewayDataFetcher<C extends GatewayClient, G extends APIData, B extends GatewayData.Builder<D>, D extends GatewayData, M extends GatewayDataMapper<D>, A extends G, R extends G> {
    public static final String TAG = "GatewayDataFetcher";
    /**
     * Typed as the base class; FetchAllCallback reaches its httpClient through this field to
     * cancel a round.
     */
    public final GatewayClient gatewayClient;
    public final GatewayDataMapper mapper;
    /**
     * One worker thread runs every fetch round submitted by fetchAsync.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written by AuthenticationCallbackAdapter: it holds the last successful authentication
     * response, or null after a failed attempt.
     */
    public final AtomicReference<A> authenticationResponse = new AtomicReference<>();

    /**
     * Non-null while a round is queued or running; fetchAsync checks it and fetch clears it, both
     * under this instance's lock.
     */
    public Future future;

    public GatewayDataFetcher(@NonNull C client, @NonNull M mapper) {
        this.gatewayClient = client;
        this.mapper = mapper;
    }

    /**
     * Only puts the pair into the given map; the shared type T ties each API to a callback for the
     * same data type.
     */
    public <T extends G> void add(@NonNull Map<GatewayAPI<? extends G>, GatewayClient.APICallback<? extends G>> androidHashMap, @NonNull GatewayAPI<T> addNetworkScanAPI, @NonNull GatewayClient.APICallback<T> addNetworkScanCallback) {
        androidHashMap.put(addNetworkScanAPI, addNetworkScanCallback);
    }

    /**
     * Asynchronously fetch the gateway data.
     * If the fetcher is already running, this call will be ignored.
     *
     * @param callback callback to forward the value.
     * @see GatewayData
     * @see GatewayData.Builder
     */
    @SuppressWarnings("unchecked")
    public final synchronized void fetchAsync(final GatewayDataFetcherCallback callback) {
        // A call made while a round is pending is dropped, and its callback is never invoked.
        if (future == null) {
            //noinspection Convert2Lambda
            future = executor.submit(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    fetch(callback);
                }
            });
        }
    }

    /**
     * Authenticate with the gateway.
     */
    public void authenticate(@Nullable GatewayAuthenticationCallback authenticationCallback) {
        authenticate(null, null, authenticationCallback);
    }

    /**
     * When the subclass supplies no authentication API, the callback is told success at once and
     * authenticationResponse keeps its current value.
     */
    public void authenticate(@Nullable String username, @Nullable String password, @Nullable GatewayAuthenticationCallback authenticationCallback) {
        GatewayAPI<A> authAPI = getAuthenticationAPI(username, password);
        if (authAPI != null) {
            gatewayClient.execute(authAPI, new AuthenticationCallbackAdapter(authenticationCallback, this));
        } else {
            if (authenticationCallback != null) {
                authenticationCallback.onAuthenticationCompleted(true);
            }
        }
    }

    @Nullable
    public abstract GatewayAPI<A> getAuthenticationAPI(@Nullable String username, @Nullable String password);

    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    public final void fetch(GatewayDataFetcherCallback callback) {
        B builder = getBuilder();
        // Shared by every FetchAllCallback of this round; once a required API fails, it stops
        // later failures from being recorded.
        AtomicBoolean mayBeCanceled = new AtomicBoolean(false);
        // Retrieve APIs to execute
        Map<GatewayAPI<? extends G>, GatewayClient.APICallback<? extends G>> gatewayAPIs = getGatewayAPIs(builder);

        // Execute API and parse each response
        final CountDownLatch latch = new CountDownLatch(gatewayAPIs.size());
        final ConcurrentHashMap<GatewayAPI, IOException> failedApis = new ConcurrentHashMap<>();
        for (Map.Entry<GatewayAPI<? extends G>, GatewayClient.APICallback<? extends G>> apiCallback : gatewayAPIs.entrySet()) {
            GatewayAPI<?> api = apiCallback.getKey();
            GatewayClient.APICallback<R> originalCallback = (GatewayClient.APICallback<R>) apiCallback.getValue();
            // Decorate callback to count down when done
            GatewayClient.APICallback<R> decoratedCallback = new FetchAllCallback(this, originalCallback, latch, mayBeCanceled, failedApis, api);
            // Only enqueues the request; the results arrive later on OkHttp threads through the
            // decorated callback.
            gatewayClient.execute(api, decoratedCallback);
        }

        // Wait for all API executions to complete
        try {
            // The boolean result is ignored, so after a timeout the round builds from whatever has
            // arrived. With an empty API map the count is zero and the wait returns at once.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt is only logged, and the round goes on to build without waiting any
            // further.
            EQLog.i(TAG, e.getMessage());
        }

        // Set the failed API on BUILDER
        builder.mMapOfFailedAPIs = new HashMap<>(failedApis);

        // Build Data and Call callback
        try {
            // The finally block clears future even if build or the callback throws, so the next
            // fetchAsync can start a new round.
            callback.onCompleted(this, builder.build());
        } finally {
            // at the end of the execution reset the future
            synchronized (this) {
                future = null;
            }
        }
    }

    public void fetchKpi(@NonNull GatewayDataFetcherCallback<RawGateway> callback) {
        // The mapping and the caller's callback run on the executor thread inside fetch, before
        // future is reset.
        fetchAsync((GatewayDataFetcherCallback<GatewayData>) (fetcher, gatewayData) -> {
            @SuppressWarnings("unchecked")
            RawGateway gateway = mapper.map(gatewayData);
            EQLog.v(TAG, "From " + gatewayData + " to " + gateway);
            callback.onCompleted(fetcher, gateway);
        });
    }


    @NonNull
    public abstract B getBuilder();

    @NonNull
    public abstract Map<GatewayAPI<? extends G>, GatewayClient.APICallback<? extends G>> getGatewayAPIs(@NonNull B builder);

    /**
     * The single API that race executes.
     */
    @NonNull
    public abstract GatewayAPI<R> getRaceAPI();

    @Nullable
    public A getAuthenticationResponse() {
        return authenticationResponse.get();
    }

    /**
     * Runs the race API once through the client, with no latch or builder involved; the callback
     * gets the result directly.
     */
    public void race(@NonNull GatewayClient.APICallback<R> callback) {
        gatewayClient.execute(getRaceAPI(), callback);
    }

    @Override
    @NonNull
    public String toString() {
        return "GatewayDataFetcher{" +
                "mAuthenticationResponse=" + authenticationResponse +
                ", mGatewayClient=" + gatewayClient +
                ", mGatewayDataMapper=" + mapper +
                ", mExecutorService=" + executor +
                ", mFuture=" + future +
                '}';
    }

    /**
     * Along with the data, the callback also receives the fetcher that produced it.
     */
    public interface GatewayDataFetcherCallback<D> {
        void onCompleted(@NonNull GatewayDataFetcher<?, ?, ?, ?, ?, ?, ?> fetcher, @Nullable D data);
    }
}
