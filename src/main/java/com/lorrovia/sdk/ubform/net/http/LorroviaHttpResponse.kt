package com.lorrovia.sdk.ubform.net.http

/**
 * Response handed to a listener; statusCode is null when no response arrived.
 */
interface LorroviaHttpResponse {
    /**
     * LorroviaInternal logs statusCode and error, and either may be null.
     */
    val statusCode: Int?
    val headers: Map<String, String>?
    val body: String?
    val error: String?
}
