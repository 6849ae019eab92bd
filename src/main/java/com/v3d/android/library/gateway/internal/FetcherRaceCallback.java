/*
 * Handles one fetcher's answer in a race started by GatewaySelector, where all fetchers of one
 * selection share the selected flag, counter, list and callback. The first non-null result sets
 * the flag and posts its fetcher to the callback on the selector's handler. Every success or
 * failure then goes through finishIfDone, which under the shared lock closes the race once a
 * winner exists or all fetchers have answered.
 */
package com.v3d.android.library.gateway.internal;

import android.os.Handler;

import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FetcherRaceCallback extends GatewayClient.APICallback {
    public final GatewaySelector selector;

    public final AtomicBoolean selected;
    public final GatewayDataFetcher fetcher;
    public final GatewayDataFetcherSelectorCallback callback;
    public final AtomicInteger completedCount;
    public final List fetchers;

    public FetcherRaceCallback(GatewaySelector selector, AtomicBoolean selected, GatewayDataFetcher fetcher, GatewayDataFetcherSelectorCallback callback, AtomicInteger completedCount, List fetchers) {
        this.selector = selector;
        this.selected = selected;
        this.fetcher = fetcher;
        this.callback = callback;
        this.completedCount = completedCount;
        this.fetchers = fetchers;
    }

    @Override
    public final void onCompleted(Object value) {
        // compareAndSet lets only the first non-null result win; later results still count toward
        // completion.
        if (value != null && this.selected.compareAndSet(false, true)) {
            EQLog.i("GWDataFetcherSelect", "Did select " + this.fetcher);
            this.selector.handler.post(() -> callback.onSelectionComplete(fetcher));
        }
        finishIfDone();
    }

    @Override
    public final void onFailure(Integer errorCode, IOException exception) {
        // A failure only counts as finished and never selects.
        finishIfDone();
    }

    /**
     * Counts this fetcher as finished and shuts the selection down once a gateway was selected
     * or every fetcher has answered.
     */
    public final void finishIfDone() {
        synchronized (GatewaySelector.LOCK) {
            boolean didSelect = selected.get();
            // Counts every finished fetcher, whether it succeeded or failed.
            int successes = completedCount.incrementAndGet();
            int total = fetchers.size();
            // A null executor means an earlier call already closed the race, so later answers post
            // nothing.
            if (selector.executor != null) {
                // With 3 fetchers and no winner, the third answer gives 3 == 3 and posts null.
                if (didSelect || successes == total) {
                    if (!didSelect) {
                        selector.handler.post(() -> callback.onSelectionComplete(null));
                    }
                    selector.executor.shutdownNow();
                    selector.executor = null;
                    EQLog.v("GWDataFetcherSelect", "Did shutdown ExecutorService (" + didSelect + ", " + successes + '/' + total + ')');
                }
            }
        }
    }
}
