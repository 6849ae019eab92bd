/*
 * Wraps an asynchronous result as a status plus optional data, error message and request text. The
 * static factories decide which of these fields each status fills.
 */
package com.orange.esim.repositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceR<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final String error;
    @Nullable
    public final T responseData;
    @Nullable
    public final String request;

    public ResourceR(@NonNull Status status, @Nullable Object data, @Nullable String error, @Nullable String request) {
        this.status = status;
        // Because the data parameter is typed Object, this cast is unchecked; each factory passes
        // a value already typed T.
        this.responseData = (T) data;
        this.error = error;
        this.request = request;
    }

    public static <T> ResourceR<T> onSuccess(@NonNull T data, String request) {
        return new ResourceR<>(Status.SUCCESS, data, null, request);
    }

    public static <T> ResourceR<T> onSuccess(@NonNull T data) {
        return new ResourceR<>(Status.SUCCESS, data, null, null);
    }

    public static <T> ResourceR<T> onError(String error, @Nullable T data) {
        return new ResourceR<>(Status.ERROR, data, error, null);
    }

    /**
     * Gives the same ERROR status as onError, but with a null error message.
     */
    public static <T> ResourceR<T> onPaymentError(@Nullable T data) {
        return new ResourceR<>(Status.ERROR, data, null, null);
    }

    public static <T> ResourceR<T> onLoading(@Nullable T data) {
        return new ResourceR<>(Status.LOADING, data, null, null);
    }

    public enum Status {SUCCESS, ERROR, LOADING}
}
