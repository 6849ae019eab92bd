package com.v3d.android.library.core.client

import android.os.Handler
import android.os.Looper
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.logger.EQLog
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * HTTP Client
 * @param scheme HTTP Scheme (HTTP | HTTPS)
 * @param host : Host:Port without scheme
 * @param httpClient : [OkHttpClient] used to execute requests
 */
@OpenForTesting
open class Client(
    private val scheme: String,
    private val host: String,
    private val httpClient: OkHttpClient
) {

    /**
     * Callback used when API is completed
     */
    abstract class APICallback<T> {

        /**
         * Called when API is completed
         * @param value
         */
        abstract fun onCompleted(value: T?)

        /**
         * Called when API is on error (FAILURE)
         * @param exception specifying error cause
         */
        open fun onFailure(exception: Throwable) {
            // By default a failure is reported as completion with a null value, so callers that
            // override only onCompleted still get notified.
            onCompleted(null)
        }
    }

    /**
     * Cancel all current requests
     */
    fun cancel() {
        // Cancels every queued and running call of the shared OkHttpClient, including calls
        // started by other users of the same client.
        httpClient.dispatcher.cancelAll()
    }

    /**
     * Execute API and call callback when completed
     * @param api : API to be processed
     * @param callback : APICallback to be notified
     */
    fun <T> executeAPI(
        api: API<T>,
        handler: Handler? = Handler(Looper.getMainLooper()),
        callback: APICallback<T>
    ) {
        // The log line uses API.toString, which includes headers and parameters.
        EQLog.d("Client", "executeAPI($api, $callback)")
        try {
            // Building the request can throw MalformedAPIException; the catch below reports it
            // synchronously on the caller's thread, not through the handler.
            val request = getRequest(api)
            EQLog.v("Client", "Will execute request $request")
            httpClient.newCall(request).enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        EQLog.v("Client", "onFailure for request $request : $e")
                        fun runFailureTask() {
                            callback.onFailure(e)
                        }

                        // With a null handler the looper is null, so the callback runs directly
                        // when the current thread has no looper and is dropped otherwise.
                        if (handler?.looper != Looper.myLooper()) {
                            handler?.post { runFailureTask() }
                        } else {
                            runFailureTask()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        EQLog.v("Client", "onResponse for request $request : $response")
                        // Parsed on the network thread before posting, so the handler thread only
                        // receives the finished value.
                        val value = try {
                            api.getValue(response)
                        } catch (exception: Exception) {
                            onFailure(call, exception as? IOException ?: IOException(exception))
                            return
                        }
                        fun runCompletedTask() {
                            callback.onCompleted(value)
                        }

                        // Same thread rule as failures: posting happens only when the handler's
                        // looper differs from the current thread's looper.
                        if (handler?.looper != Looper.myLooper()) {
                            handler?.post { runCompletedTask() }
                        } else {
                            runCompletedTask()
                        }
                    }
                }
            )
        } catch (throwable: Throwable) {
            callback.onFailure(throwable)
        }
    }

    /**
     * Compute API endpoint
     * @param api [API] : which we want to compute
     * @return endpoint
     */
    internal fun getEndpoint(api: API<*>) = "$scheme://$host${api.endpoint}"

    /**
     * Creates [Request] to be be processed. Use [getUrl] which may lead to [API.MalformedAPIException]
     *
     * @param api : API to be processed
     *
     * @return [Request] built
     * @throws [API.MalformedAPIException]
     */
    @Throws(API.MalformedAPIException::class)
    internal fun getRequest(api: API<*>): Request {
        val requestBuilder = Request.Builder()
        // The URL must be built with the request builder because getUrl also sets the POST body on
        // that builder.
        requestBuilder.url(getUrl(api, requestBuilder))
        for (header in api.headers) {
            requestBuilder.addHeader(header.key, header.value)
        }
        return requestBuilder.build()
    }

    /**
     * Build Url for [HttpUrl] based on get method vs post method
     *
     * @param api : API to be processed
     * @param requestBuilder [Request.Builder] for API
     *
     * @return [HttpUrl]
     * @throws [API.MalformedAPIException]
     */
    @Throws(API.MalformedAPIException::class)
    internal fun getUrl(api: API<*>, requestBuilder: Request.Builder): HttpUrl {
        // toHttpUrl throws IllegalArgumentException for a bad scheme or host, and that is not a
        // MalformedAPIException.
        val urlBuilder = getEndpoint(api).toHttpUrl().newBuilder()

        when (api.method) {
            API.Method.GET -> {
                for (parameter in api.parameters) {
                    urlBuilder.addQueryParameter(parameter.key, parameter.value)
                }
            }
            API.Method.POST_MULTIPART -> {
                val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                for (parameter in api.parameters) {
                    multipartBody.addFormDataPart(parameter.key, parameter.value)
                }
                requestBuilder.post(multipartBody.build())
            }
            API.Method.POST_FORM_DATA -> {
                val formBuilder = FormBody.Builder()
                val parameters = api.parameters
                for ((key, value) in parameters) {
                    // Every form value is written to the verbose log.
                    EQLog.v("Client", "Add parameter '$value' to '$key'")
                    formBuilder.add(key, value)
                }
                requestBuilder.post(formBuilder.build())
            }
            API.Method.POST_BODY -> {
                // POST_BODY reads its content type and raw body from the reserved MEDIA_TYPE and
                // BODY parameter keys, and any other parameters are ignored; for example
                // "application/json" plus a JSON string becomes the body.
                val mediaType = api.parameters[MEDIA_TYPE]?.toMediaTypeOrNull()
                    ?: throw API.MalformedAPIException("Bad media type")
                val body = api.parameters[BODY]
                val requestBody = body?.toRequestBody(mediaType)
                requestBody?.let {
                    requestBuilder.post(it)
                } ?: run {
                    throw API.MalformedAPIException("Bad request body")
                }
            }
        }
        // For POST methods no parameters go into the URL, so it is only scheme, host and endpoint.
        return urlBuilder.build()
    }

    override fun toString(): String = "Client(scheme='$scheme', host='$host')"

    companion object {
        const val MEDIA_TYPE: String = "media_type"
        const val BODY: String = "body"
    }
}
