/*
 * Describes one HTTP call as an endpoint path, a method and string maps of parameters and headers;
 * each subclass turns the response into its typed result.
 */
package com.v3d.android.library.core.client

import java.io.IOException
import okhttp3.Response

abstract class API<T>(
    val endpoint: String,
    val method: Method,
    val parameters: Map<String, String> = mutableMapOf(),
    val headers: Map<String, String> = mutableMapOf()
) {
    /**
     * May return null; any exception it throws is reported to the callback as a failure.
     */
    @Throws(IOException::class)
    abstract fun getValue(response: Response): T?

    override fun toString(): String =
        "API(endpoint='$endpoint', method=$method, parameters=$parameters, headers=$headers)"

    enum class Method {
        GET,
        POST_MULTIPART,
        POST_BODY,
        POST_FORM_DATA
    }

    class MalformedAPIException(message: String?) : Throwable(message)
}
