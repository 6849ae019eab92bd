/*
 * Builds a Volley request from a LorroviaHttpRequest by mapping its method name to a Volley
 * constant and routing Volley callbacks to the caller's LorroviaHttpListener. On success the
 * response goes to onSuccess. A VolleyError becomes a response that carries only the status code,
 * if any, and the error message, and it is sent to onFailure.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError

import java.nio.charset.Charset
import java.util.Collections

internal class UbRequestAdapter(

) {
    /**
     * Matching is case-sensitive, so "get" or any unlisted name throws, and
     * UbInternalClient.execute catches that exception.
     */
    private fun mapMethod(method: String): Int {
        return when (method) {
            "GET" -> Request.Method.GET
            "POST" -> Request.Method.POST
            "PUT" -> Request.Method.PUT
            "PATCH" -> Request.Method.PATCH
            "DELETE" -> Request.Method.DELETE
            "HEAD" -> Request.Method.HEAD
            "OPTIONS" -> Request.Method.OPTIONS
            "TRACE" -> Request.Method.TRACE
            else -> throw CannotConvertRequestException("Could not convert method")
        }
    }

    companion object {
        private fun notifySuccess(
            listener: LorroviaHttpListener,
            response: LorroviaHttpResponse
        ) {
            listener.onSuccess(response)
        }

        private fun notifyFailure(listener: LorroviaHttpListener, volleyError: VolleyError) {
            listener.onFailure(object : LorroviaHttpResponse {
                // This is null when Volley got no HTTP response, for example on a timeout.
                override val statusCode: Int? = volleyError.networkResponse?.statusCode
                override val headers: HashMap<String, String>? = null
                override val body: String? = null
                override val error: String? = volleyError.localizedMessage
            })
        }
    }

    fun convertRequest(
        request: LorroviaHttpRequest,
        listener: LorroviaHttpListener
    ): UbInternalRequest {
        val method = mapMethod(request.method)
        val successListener = Response.Listener<LorroviaHttpResponse> {
            notifySuccess(listener, it!!)
        }
        val errorListener = Response.ErrorListener { notifyFailure(listener, it) }

        // The anonymous subclass reads the body and headers from the captured request whenever
        // Volley asks for them. It encodes the body as UTF-8 and turns null headers into an empty
        // map.
        return object : UbInternalRequest(
            method,
            request.url,
            successListener,
            errorListener
        ) {
            override fun getBody(): ByteArray? {
                return request.body?.toByteArray(Charset.forName(DEFAULT_CHARSET))
            }

            override fun getHeaders(): Map<String, String> {
                return request.headers ?: Collections.emptyMap()
            }
        }
    }
}
