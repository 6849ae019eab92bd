package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contains Gateway data returned by the GatewayDataFetcher.
 *
 * @see GatewayDataFetcher
 */
public interface GatewayData {
    /**
     * Base builder responsible for parsing APIData into GatewayData.
     *
     * @param <T> {@link GatewayData} object
     */
    abstract class Builder<T> {
        /**
         * Replaced by GatewayDataFetcher.fetch with the failures collected during that fetch,
         * before build is called.
         */
        @NonNull
        protected Map<GatewayAPI, Exception> mMapOfFailedAPIs = new ConcurrentHashMap<>();

        /**
         * Build the GatewayData from all available APIData. This is called when the GatewayDataFetcher is done with all
         * API call responses.
         *
         * @return GatewayData object
         * @see GatewayDataFetcher
         */
        @Nullable
        public abstract T build();
    }
}
