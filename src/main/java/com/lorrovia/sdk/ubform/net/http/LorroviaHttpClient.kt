package com.lorrovia.sdk.ubform.net.http

/**
 * HTTP client the SDK sends its requests through; the host app may hand in its own.
 */
interface LorroviaHttpClient {
    /**
     * onSuccess sets LiveData, so call the listener on the main thread.
     */
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}
