/*
 * Registers and unregisters a TelephonyCallbackCompat with a TelephonyManager, choosing the
 * platform API by SDK level. On Android S and later, the wrapped TelephonyCallback is registered
 * on the given executor. Below S, the wrapped PhoneStateListener is passed to listen with an event
 * mask from events, built from the provider's context: true when registering, false when
 * unregistering.
 */
package com.v3d.android.library.radio.extensions

import android.content.Context
import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import com.v3d.android.library.radio.radio.TelephonyCallbackCompat
import java.util.concurrent.ExecutorService

/**
 * Methods extending [TelephonyManager] to work with [TelephonyCallbackCompat].
 */
object TelephonyManagerExtension {

    /**
     * Register telephony callback
     */
    fun TelephonyManager.registerTelephonyCallback(
        executor: ExecutorService,
        telephonyCallback: TelephonyCallbackCompat
    ) {
        // The cast expects the compat object to hold a TelephonyCallback on S and later; any other
        // object there makes it throw ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerTelephonyCallback(
                executor,
                telephonyCallback.telephonyCallback as TelephonyCallback
            )
        } else {
            // The executor is not used on this path; the listener goes through listen instead.
            val context = telephonyCallback.radioSimInformationProvider.context
            listen(
                telephonyCallback.phoneStateListener,
                telephonyCallback.phoneStateListener.events(context, true))
        }
    }


    /**
     * Unregister telephony callback
     */
    fun TelephonyManager.unregisterTelephonyCallback(
        telephonyCallback: TelephonyCallbackCompat
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            unregisterTelephonyCallback(
                telephonyCallback.telephonyCallback as TelephonyCallback
            )
        } else {
            // Same listener object as at registration, but with false rather than true passed to
            // events.
            val context = telephonyCallback.radioSimInformationProvider.context
            listen(
                telephonyCallback.phoneStateListener,
                telephonyCallback.phoneStateListener.events(context, false))
        }
    }
}
