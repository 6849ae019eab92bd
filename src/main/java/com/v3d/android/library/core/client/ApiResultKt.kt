/*
 * Extension helpers that run a callback only when the result matches its case, passing Success's
 * value or Failure's three fields.
 */
package com.v3d.android.library.core.client

/**
 * Manage Success case
 */
fun <S, F> ApiResult<S, F>.doIfSuccess(callback: (S?) -> Unit) {
    if (this is ApiResult.Success) {
        callback(this.value)
    }
}

/**
 * Manage Error case
 */
fun <S, F> ApiResult<S, F>.doIfError(callback: (Throwable?, F?, String?) -> Unit) {
    if (this is ApiResult.Failure) {
        callback(this.throwable, this.value, this.message)
    }
}
