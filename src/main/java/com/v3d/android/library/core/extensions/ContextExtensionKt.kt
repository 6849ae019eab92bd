/*
 * Unregisters a broadcast receiver, logging instead of throwing when that fails, such as when the
 * receiver was never registered.
 */
@file:JvmName("ContextExtensionKt")

package com.v3d.android.library.core.extensions

import android.content.BroadcastReceiver
import android.content.Context
import com.v3d.android.library.logger.EQLog

fun Context.safeUnregisterReceiver(receiver: BroadcastReceiver) {
    try {
        unregisterReceiver(receiver)
    } catch (exception: Exception) {
        EQLog.e(ContextExtension.TAG, "Fail to unregister receiver $receiver (${exception.message}")
    }
}
