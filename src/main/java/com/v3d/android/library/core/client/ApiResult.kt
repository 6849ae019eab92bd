package com.v3d.android.library.core.client

import androidx.annotation.Keep

/**
 * Result from API call
 */
@Keep
sealed class ApiResult<out S, out F> {

    /**
     * Success result
     * @param value [S] value
     */
    @Keep
    data class Success<S>(val value: S? = null) : ApiResult<S, Nothing>()

    /**
     * Failure result
     * @param throwable [Throwable] : received exception
     * @param value [F] : value to diffuse
     * @param message [String] : message to diffuse
     */
    @Keep
    data class Failure<F>(
        val throwable: Throwable? = null,
        val value: F? = null,
        val message: String? = null
    ) : ApiResult<Nothing, F>()
}
