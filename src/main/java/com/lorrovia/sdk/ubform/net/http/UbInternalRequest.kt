package com.lorrovia.sdk.ubform.net.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

/**
 * Class implements the volley request in order to parse the raw response from the service and this
 * to pass it to the listener.
 */
internal open class UbInternalRequest(
    method: Int,
    url: String,
    var listener: Response.Listener<LorroviaHttpResponse>?,
    errorListener: Response.ErrorListener
) : Request<LorroviaHttpResponse>(method, url, errorListener) {

    /**
     * Parses a NetworkResponse to a HttpResponse with status code, headers and body.
     * It also parses to an error the received errors from the service.
     * @param networkResponse NetworkResponse raw response provided by volley.
     */
    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<LorroviaHttpResponse> {
        // Any 4xx or 5xx status becomes a Volley error and reaches the error listener, not the
        // success listener.
        return if (networkResponse.statusCode in 400..599) {
            Response.error(VolleyError(networkResponse))
        } else {
            val httpResponse = object : LorroviaHttpResponse {
                override val statusCode: Int = networkResponse.statusCode
                override val headers: Map<String, String>? = networkResponse.headers
                // Decodes the bytes with the platform default charset, not the declared one.
                override val body: String = String(networkResponse.data)
                override val error: String? = null
            }
            // Cache entry comes from the response headers, so Volley may cache the result as those
            // headers allow.
            Response.success(httpResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        }
    }

    /**
     * The listener is nullable and var, so setting it to null silently drops the success callback.
     */
    override fun deliverResponse(response: LorroviaHttpResponse) {
        listener?.onResponse(response)
    }

    companion object {
        /**
         * Charset used to encode request bodies in the adapter.
         */
        const val DEFAULT_CHARSET = "utf-8"
    }
}
