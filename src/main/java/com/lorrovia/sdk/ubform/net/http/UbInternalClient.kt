/*
 * Sends each LorroviaHttpRequest through Volley: the adapter converts it and wraps the listener, a
 * retry policy is chosen by HTTP method, the request is logged and then queued. When conversion
 * fails, the error is only logged and the listener is never called.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.lorrovia.sdk.ubform.Logger

/**
 * UbInternalClient class implements the LorroviaHttpClient interface, executing http requests
 */
internal open class UbInternalClient(
    private val requestQueue: RequestQueue,
    private val requestAdapter: UbRequestAdapter
) :
    LorroviaHttpClient {
    /**
     * The two policies below read these values once, when they are built, so reassigning
     * maxRetries or backoffMultiplier later does not change them.
     */
    private val retryCount = 1
    private var maxRetries = 0
    private var backoffMultiplier = 0f
    private val shortTimeout = 10000
    private val longTimeout = 20000
    private val defaultRetryPolicy: DefaultRetryPolicy =
        DefaultRetryPolicy(shortTimeout, maxRetries, backoffMultiplier)

    private val longRetryPolicy: DefaultRetryPolicy =
        DefaultRetryPolicy(longTimeout, retryCount, backoffMultiplier)

    /**
     * POST and PATCH get the 20000 ms timeout with one retry. Every other method gets 10000 ms and
     * no retry, and the method string must match exactly.
     */
    private fun applyRetryPolicy(request: UbInternalRequest, httpMethod: String) {
        request.retryPolicy = when (httpMethod) {
            "PATCH", "POST" -> longRetryPolicy
            else -> defaultRetryPolicy
        }
    }

    /**
     * Executes a provided http request using Volley
     * @param request request to be executed
     * @param listener custom listener to pass the result of the request
     */
    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {
        try {
            val adaptedRequest = requestAdapter.convertRequest(request, listener)
            applyRetryPolicy(adaptedRequest, request.method)
            Logger.logInfo("${adaptedRequest.method}, ${adaptedRequest.url}, ${adaptedRequest.body}")
            requestQueue.add(adaptedRequest)
        } catch (e: CannotConvertRequestException) {
            Logger.logError("Could not convert request for lorrovia internal HTTP client")
        }
    }
}
