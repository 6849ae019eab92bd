package com.lorrovia.sdk.ubform.net.http

/**
 * One request of the SDK: method is upper case ("GET", "POST", ...).
 */
data class LorroviaHttpRequest(
    val url: String,
    val method: String,
    val headers: Map<String, String>? = null,
    val body: String? = null
)
