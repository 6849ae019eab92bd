package com.lorrovia.sdk.ubform.net.http

/**
 * Receives the outcome of one request.
 */
interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)
    /**
     * Also called when no response arrived; statusCode is then null.
     */
    fun onFailure(response: LorroviaHttpResponse)
}
