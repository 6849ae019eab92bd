/*
 * Adapts the SDK's HTTP client interface onto OkHttp. execute builds an OkHttp request from the
 * SDK request's URL, headers and method-dependent body, then enqueues it asynchronously.
 * HttpCallback gets the outcome on an OkHttp worker thread and wraps it there in a
 * CustomLorroviaHttpResponse, which reads the whole body. It then posts the listener notification
 * through the shared mainHandler, so the listener runs on the main thread. init must run before
 * execute because it creates both okHttpClient and mainHandler; the constructor calls it.
 */
package com.orange.lorrovia.httpClient;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient;
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener;
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest;
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CustomHttpClient implements LorroviaHttpClient {

    public OkHttpClient okHttpClient;
    public Handler mainHandler;

    public CustomHttpClient() {
        init();
    }

    /**
     * Creates one OkHttpClient that every request of this instance shares, and a Handler bound to
     * the main looper through which HttpCallback delivers results.
     */
    public final void init() {
        Log.d("Lorrovia", "CustomHttpClient initialized");

        okHttpClient = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(@NonNull LorroviaHttpRequest lorroviaHttpRequest, @NonNull LorroviaHttpListener listener) {

        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(lorroviaHttpRequest.getUrl());

        addHeadersToRequest(lorroviaHttpRequest, requestBuilder);
        addBodyToRequest(lorroviaHttpRequest, requestBuilder);

        // Sets the TrafficStats tag of the calling thread before the call is built and enqueued;
        // the tag stays on that thread afterwards.
        TrafficStats.setThreadStatsTag(1);
        Log.d("Lorrovia", "CustomHttpClient request " + lorroviaHttpRequest.getUrl());
        Call mCall = okHttpClient.newCall(requestBuilder.build());
        // enqueue returns at once; the outcome reaches the listener only through HttpCallback.
        mCall.enqueue(new HttpCallback(listener));
    }

    /**
     * Copies each entry whose value is non-null and skips null values. addHeader keeps earlier
     * headers with the same name instead of replacing them. The raw map is cast unchecked, so a
     * non-String key or value would throw ClassCastException inside the loop.
     */
    public final void addHeadersToRequest(LorroviaHttpRequest request, Request.Builder requestBuilder) {

        Map headers = request.getHeaders();

        if (headers != null) {
            for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>)headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }

        Log.d("Lorrovia", "CustomHttpClient addHeadersToRequest " + requestBuilder.toString());
    }

    /**
     * Method names are compared case-sensitively, so only exactly "POST" or "PATCH" gets a body.
     * For any other method the builder's method is left as it was.
     */
    public final void addBodyToRequest(LorroviaHttpRequest lorroviaHttpRequest, Request.Builder requestBuilder) {

        if ("POST".equals(lorroviaHttpRequest.getMethod()) || "PATCH".equals(lorroviaHttpRequest.getMethod())) {
            String bodyContent = lorroviaHttpRequest.getBody() != null ? lorroviaHttpRequest.getBody() : "application/json; charset=utf-8";

            // A null media type means the body adds no Content-Type of its own, and the string is
            // encoded as UTF-8.
            RequestBody body = RequestBody.create(bodyContent, null);

            // The POST branch returns before the log line below, so only PATCH and body-less
            // requests are logged here.
            if ("POST".equals(lorroviaHttpRequest.getMethod())) {
                requestBuilder.post(body);
                return;
            } else {
                requestBuilder.patch(body);
            }
        }

        Log.d("Lorrovia", "CustomHttpClient addBodyToRequest " + requestBuilder.toString());
    }

    /**
     * OkHttp calls this class's methods on a background thread, so the blocking body read happens
     * off the main thread before results are handed to mainHandler.
     */
    public class HttpCallback implements Callback {

        public LorroviaHttpListener listener;

        public HttpCallback(LorroviaHttpListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call mCall, IOException mException) {
            final CustomLorroviaHttpResponse httpResponse = new CustomLorroviaHttpResponse(null, mException);

            mainHandler.post(
                    () -> notifyFailure(httpResponse)
            );
        }

        @Override
        public void onResponse(Call mCall, Response mResponse) {
            // The response object is built before posting, so the body is consumed here. The
            // constructor ignores the exception argument whenever the response is non-null.
            final CustomLorroviaHttpResponse httpResponse = new CustomLorroviaHttpResponse(mResponse, new IOException());

            mainHandler.post(
                    () -> notifyResponse(mResponse, httpResponse)
            );

        }

        public final void notifyFailure(CustomLorroviaHttpResponse httpResponse) {
            listener.onFailure(httpResponse);
        }

        /**
         * isSuccessful is true only for codes 200 to 299. For example, a 404 goes to onFailure,
         * with error set to the status message and the body still filled.
         */
        public final void notifyResponse(Response mResponse, CustomLorroviaHttpResponse httpResponse) {
            if (mResponse.isSuccessful()) {
                listener.onSuccess(httpResponse);
            } else {
                listener.onFailure(httpResponse);
            }
        }
    }

    public class CustomLorroviaHttpResponse implements LorroviaHttpResponse {

        public Integer statusCode = null;
        public String error = null;
        public String body = null;
        public Map headers = null;

        /**
         * With a response, body, error (the status message), headers and statusCode are all
         * filled. If reading the body fails, body stays null and only a stack trace is printed.
         * Repeated header names keep only their last value in the HashMap. Without a response,
         * statusCode, body and headers stay null and only error is set.
         */
        public CustomLorroviaHttpResponse(Response response, IOException exception) {
            if (response != null) {
                if (response.body() != null) {
                    try {
                        this.body = response.body().string();
                        Log.d("Lorrovia", "CustomHttpClient CustomLorroviaHttpResponse " + body);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                this.error = response.message();
                Map headerMap = new HashMap<String, String>();

                Headers responseHeaders = response.headers();

                for (int i = 0; i < responseHeaders.size(); i++) {
                    String responseName = responseHeaders.name(i);
                    String responseValue = responseHeaders.value(i);
                    headerMap.put(responseName, responseValue);
                }

                this.headers = headerMap;

                this.statusCode = response.code();

            } else {
                this.error = exception != null
                        ? exception.getLocalizedMessage()
                        : "Failure custom http client. Response is null";
            }
        }

        @Override
        public Integer getStatusCode() {
            return statusCode;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public String getBody() {
            return body;
        }

        @Override
        public String getError() {
            return error;
        }
    }

}
