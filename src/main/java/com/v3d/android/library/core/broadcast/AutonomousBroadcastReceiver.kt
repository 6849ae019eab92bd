/*
 * Base receiver that registers and unregisters itself on a fixed context. It uses a registered
 * flag so that repeated calls do nothing. Subclasses supply only the intent filter.
 */
package com.v3d.android.library.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Handler

import androidx.core.content.ContextCompat

abstract class AutonomousBroadcastReceiver(private val context: Context) : BroadcastReceiver() {

    var registered = false

    @Synchronized
    fun registerReceiver(broadcastPermission: String? = null, scheduler: Handler? = null) {
        if (!registered) {
            // It is registered as not exported, so other apps cannot send broadcasts to it. The
            // optional permission and Handler are passed through unchanged.
            ContextCompat.registerReceiver(
                context, this, getIntentFilter(), broadcastPermission, scheduler, ContextCompat
                    .RECEIVER_NOT_EXPORTED)
            registered = true
        }
    }

    @Synchronized
    fun unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    abstract fun getIntentFilter(): IntentFilter
}
