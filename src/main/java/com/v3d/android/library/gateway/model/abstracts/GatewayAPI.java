package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Represents an API published by a gateway.
 * Those APIs can be executed from a GatewayClient.
 *
 * @see GatewayClient
 */
public abstract class GatewayAPI<T extends APIData> {
    protected static final String TAG = "GatewayAPI";
    @NonNull
    protected final Map<String, String> mParameters;
    @NonNull
    protected final Map<String, String> mHeaders;
    /**
     * Decides in GatewayClient.execute how the parameters are sent.
     */
    public final Method method;
    public final String endpoint;

    /**
     * Starts with empty mutable maps, so subclasses can add parameters and headers later.
     */
    public GatewayAPI(@NonNull String endpoint, @NonNull Method method) {
        this(endpoint, method, new HashMap<>(), new HashMap<>());
    }

    @NonNull
    public String getEndpoint() {
        return endpoint;
    }

    @NonNull
    @Override
    public String toString() {
        return "GatewayAPI{" +
                "mEndpoint='" + endpoint + '\'' +
                ", mMethod=" + method +
                ", mParameters=" + mParameters +
                ", mHeaders=" + mHeaders +
                '}';
    }

    /**
     * The maps are stored as given, not copied, so later changes by the caller show up in
     * requests.
     */
    public GatewayAPI(@NonNull String endpoint, @NonNull Method method, @NonNull Map<String, String> parameters, @NonNull Map<String, String> headers) {
        this.endpoint = endpoint;
        this.method = method;
        mParameters = parameters;
        mHeaders = headers;
    }

    /**
     * This method is executed in http client with the response object of a successful request.
     * Implementations are in charge of data validation and interpretation.
     *
     * @param httpResponse http response object
     * @return APIData that can be mapped or null if data wrong
     */
    @Nullable
    public abstract T getValue(@NonNull Response httpResponse);

    public enum Method {
        GET,
        POST_MULTIPART,
        POST_BODY,
        PUT,
        DELETE
    }

    /**
     * When a required API fails during a fetch, FetchAllCallback cancels every other call on the
     * client. Defaults to false.
     */
    public boolean isRequired() {
        return false;
    }
}
