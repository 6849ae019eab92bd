/*
 * Shared permission filtering for both telephony listeners. Implementers supply a map from each
 * event to the permissions it needs, and grantedEvents derives the currently allowed events from
 * that map.
 */
package com.v3d.android.library.radio.radio

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.core.content.ContextCompat

import com.v3d.android.library.radio.radio.TelephonyCallbackCompat.EventType

interface TelephonyCallbackEvents {

    /**
     * Each implementer lists only the events its API level supports.
     */
    fun eventPermissionsMap(): Map<EventType, List<String>>

    // An event is granted only when every permission it needs is held
    fun grantedEvents(context: Context): List<EventType> =
        eventPermissionsMap().mapNotNull { (event, permissions) ->
            event.takeIf { permissions.all { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED } }
        }

}
