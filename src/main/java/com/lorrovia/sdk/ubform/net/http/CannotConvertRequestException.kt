package com.lorrovia.sdk.ubform.net.http

/**
 * Thrown when a request cannot be turned into a Volley request.
 */
internal class CannotConvertRequestException(message: String) : Exception(message)
