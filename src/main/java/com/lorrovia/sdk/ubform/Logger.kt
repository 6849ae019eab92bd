package com.lorrovia.sdk.ubform

import android.util.Log

/**
 * Log output of the SDK, under one tag.
 */
internal object Logger {
    /**
     * Every SDK message uses this one tag, so logcat can filter on it.
     */
    private const val TAG = "Lorrovia"

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
