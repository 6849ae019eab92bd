package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base client allowing the execution of GatewayAPIs.
 *
 * @see GatewayAPI
 */
public abstract class GatewayClient {
    /**
     * This tag is used to track request and stop after cancel
     */
    @SuppressWarnings("InsecureCryptoUsage") //since this is just a tag, no need to be secure
    public static final Random random = new Random();

    @NonNull
    protected final String mScheme;
    @NonNull
    protected final String mIpAddress;

    public static final String BODY = "body";
    public static final String MEDIA_TYPE = "media_type";

    public final OkHttpClient httpClient;

    // Tag request
    public final String requestTag;

    public GatewayClient(@NonNull String scheme, @NonNull String ipAddress, @NonNull OkHttpClient client) {
        // A random long shared by every request from this client, used as the OkHttp request tag.
        requestTag = "" + random.nextLong();
        mScheme = scheme;
        mIpAddress = ipAddress;
        httpClient = client;
    }

    /**
     * Execute an API and forward the result via callback.
     *
     * @param requestAPI gateway API to call
     * @param onComplete callback object used to forward the result
     */
    public final void execute(@NonNull final GatewayAPI<?> requestAPI, APICallback onComplete) {
        // Make sure the API endpoint is encoded properly
        String urlEndpoint = getUrlEndpoint(requestAPI);
        // HttpUrl.parse returns null for a malformed URL or one without an http or https scheme.
        HttpUrl url = HttpUrl.parse(urlEndpoint);
        if (url == null) {
            // Wrong url, we will not call it
            onComplete.onFailure(null, new IOException("Invalid url endpoint: " + urlEndpoint));
            return;
        }

        HttpUrl.Builder urlBuilder = url.newBuilder();
        Request.Builder requestBuilder = new Request.Builder();


        switch (requestAPI.method) {
            case GET:
                // GET parameters go into the query string, and addQueryParameter encodes them.
                for (Map.Entry<String, String> entry : requestAPI.mParameters.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                break;

            case POST_MULTIPART:
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : requestAPI.mParameters.entrySet()) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
                requestBuilder.post(body.build());
                break;

            case POST_BODY:
                // For POST_BODY the map is not sent as fields; it must hold the BODY text and
                // MEDIA_TYPE entries.
                String mediaType = requestAPI.mParameters.get(MEDIA_TYPE);
                String requestBody = requestAPI.mParameters.get(BODY);
                // If either entry is missing, no body is set and the request stays a GET.
                if (mediaType != null && requestBody != null) {
                    // Creation of body
                    RequestBody postRequestBody = RequestBody.create(requestBody, MediaType.parse(mediaType));
                    requestBuilder.post(postRequestBody);
                }
                break;

            case PUT:
            case DELETE:
                // This throws on the calling thread before any request is sent, so a fetch using
                // these methods fails.
                throw new UnsupportedOperationException("Not yet implemented");
            default:
                break;
        }

        requestBuilder.url(urlBuilder.build());
        // Every request from this client gets the same tag.
        requestBuilder.tag(requestTag);

        // Create headers for request
        for (Map.Entry<String, String> entry : requestAPI.mHeaders.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = requestBuilder.build();
        EQLog.v("GatewayClient", "Will execute request " + request);

        // enqueue runs the call on OkHttp's dispatcher threads, so callbacks arrive off the
        // calling thread.
        httpClient.newCall(request).enqueue(new GatewayResponseCallback(request, onComplete, requestAPI));
    }

    /**
     * @param requestAPI API requested
     * @param <T>        APIData class implemented by the given API
     * @return API url endpoint
     */
    public abstract <T extends APIData> String getUrlEndpoint(@NonNull GatewayAPI<T> requestAPI);

    /**
     * Abstract class to callback after client execution. Passes the completed object via onCompleted()
     * and failures via onFailure()
     */
    public abstract static class APICallback<T> {
        /**
         * Both methods do nothing by default, so subclasses override only what they need.
         */
        public void onCompleted(@Nullable T response) {
        }

        /**
         * The code is null for network errors and invalid URLs, and holds the HTTP status for
         * non-2xx responses.
         */
        public void onFailure(@Nullable Integer code, @NonNull IOException result) {
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "GatewayClient{" +
                "mScheme='" + mScheme + '\'' +
                ", mIpAddress='" + mIpAddress + '\'' +
                '}';
    }
}
