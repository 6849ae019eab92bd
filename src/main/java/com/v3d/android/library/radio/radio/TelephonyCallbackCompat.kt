/*
 * Bridges Android telephony change notifications to the handle methods of a RadioListener, which
 * here is this class itself. On API 31 and above a TelephonyCallback subclass is used, and below
 * that a PhoneStateListener subclass. Both nested listeners forward each platform callback
 * unchanged, or near unchanged, to radioListener. Each listener also declares which permissions
 * each event needs, and grantedEvents turns that map into the events currently allowed. Both
 * listeners are built lazily on first read and reused after that.
 */
package com.v3d.android.library.radio.radio

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

@Suppress("DEPRECATION")
class TelephonyCallbackCompat(
    override val telephonyManager: TelephonyManager,
    override val radioInformationManager: RadioInformationManager?,
    override val radioSimInformationProvider: RadioSimInformationProvider,
    override var userMobileDataEnabled: Boolean? = null
) : RadioListener {

    enum class EventType {
        SERVICE_STATE,
        CELL_INFO,
        CELL_LOCATION,
        SIGNAL_STRENGTHS,
        USER_MOBILE_DATA_STATE
    }

    /**
     * Picks the map that matches the running API level. On API 31 and above SERVICE_STATE also
     * needs ACCESS_FINE_LOCATION, so the same permissions can give different granted sets on
     * different devices.
     */
    fun grantedEvents(): List<EventType> {
        val context = radioSimInformationProvider.context
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Reading telephonyCallback creates TelephonyCallbackS, and that type exists only from
            // API 31, which is why the version check comes first.
            telephonyCallback.grantedEvents(context)
        } else {
            phoneStateListener.grantedEvents(context)
        }.toList()
    }

    /**
     * Marks reads of this property as needing API 31. The lazy delegate does not construct the
     * callback until the first read.
     */
    @get:RequiresApi(Build.VERSION_CODES.S)
    internal val telephonyCallback: TelephonyCallbackS by lazy { TelephonyCallbackS(this) }
    /**
     * Created on first read, so each later access returns the same listener object.
     */
    internal val phoneStateListener: RadioPhoneStateListener by lazy { RadioPhoneStateListener(this) }

    /**
     * Legacy path. events() builds the LISTEN flag mask for it, and each override passes its
     * argument on to radioListener.
     */
    class RadioPhoneStateListener(val radioListener: RadioListener) : PhoneStateListener(), TelephonyCallbackEvents {

        // Maps an event to its PhoneStateListener LISTEN_* flag; mobile data state exists only from API 28
        fun eventToFlag(eventType: EventType): Int =
            when (eventType) {
                EventType.SERVICE_STATE -> LISTEN_SERVICE_STATE
                EventType.CELL_INFO -> LISTEN_CELL_INFO
                EventType.CELL_LOCATION -> LISTEN_CELL_LOCATION
                EventType.SIGNAL_STRENGTHS -> LISTEN_SIGNAL_STRENGTHS
                // Below API 28 the flag is 0, so it adds nothing when OR-ed. eventPermissionsMap
                // also leaves this event out there, so it is never granted.
                EventType.USER_MOBILE_DATA_STATE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) LISTEN_USER_MOBILE_DATA_STATE else 0
            }

        /**
         * An empty list means the event needs no permission, so it is always granted.
         */
        override fun eventPermissionsMap(): Map<EventType, List<String>> {
            val permissions = mutableMapOf(
                EventType.SERVICE_STATE to listOf(),
                EventType.CELL_LOCATION to listOf(ACCESS_FINE_LOCATION),
                EventType.SIGNAL_STRENGTHS to listOf()
            )
            permissions[EventType.CELL_INFO] = listOf(ACCESS_FINE_LOCATION, READ_PHONE_STATE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                permissions[EventType.USER_MOBILE_DATA_STATE] = listOf()
            return permissions
        }

        /**
         * Builds the flag mask by OR-ing the flag of each granted event. For example, with no
         * permissions held, SERVICE_STATE and SIGNAL_STRENGTHS (plus mobile data state from API
         * 28) are granted, giving LISTEN_SERVICE_STATE or LISTEN_SIGNAL_STRENGTHS. When
         * permissionsOk is false the result is 0 no matter what the map says.
         */
        fun events(context: Context, permissionsOk: Boolean): Int {
            return if (permissionsOk)
                grantedEvents(context).fold(0) { acc, eventType -> acc or eventToFlag(eventType) }
            else
                0
        }

        override fun onCellInfoChanged(cellInfos: MutableList<CellInfo>?) {
            // A null cell info list from the platform is replaced with an empty list, so the
            // handler never receives null from this path.
            radioListener.handleCellInfoChanged(cellInfos ?: listOf())
        }

        override fun onCellLocationChanged(cellLocation: CellLocation) {
            radioListener.handleCellLocationChanged(cellLocation)
        }

        override fun onServiceStateChanged(serviceState: ServiceState?) {
            // Here serviceState may be null, and it is passed through as is.
            radioListener.handleServiceStateChanged(serviceState)
        }

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength){
            radioListener.handleSignalStrengthsChanged(signalStrength)
        }

        override fun onUserMobileDataStateChanged(enabled: Boolean) {
            radioListener.handleUserMobileDataStateChanged(enabled)
        }
    }

    /**
     * One object implements all five listener interfaces. Every event in the map therefore has a
     * matching callback on this object.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    class TelephonyCallbackS(val radioListener: RadioListener) : TelephonyCallback(),
        TelephonyCallback.ServiceStateListener,
        TelephonyCallback.CellInfoListener,
        TelephonyCallback.CellLocationListener,
        TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.UserMobileDataStateListener,
        TelephonyCallbackEvents {

        /**
         * USER_MOBILE_DATA_STATE is always listed here, since this class needs API 31 anyway.
         */
        override fun eventPermissionsMap(): Map<EventType, List<String>> = mapOf(
            EventType.SERVICE_STATE to listOf(ACCESS_FINE_LOCATION),
            EventType.CELL_INFO to listOf(ACCESS_FINE_LOCATION, READ_PHONE_STATE),
            EventType.CELL_LOCATION to listOf(ACCESS_FINE_LOCATION),
            EventType.SIGNAL_STRENGTHS to listOf(),
            EventType.USER_MOBILE_DATA_STATE to listOf()
        )

        override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>) {
            radioListener.handleCellInfoChanged(cellInfo)
        }

        override fun onCellLocationChanged(cellLocation: CellLocation) {
            radioListener.handleCellLocationChanged(cellLocation)
        }

        override fun onServiceStateChanged(serviceState: ServiceState) {
            radioListener.handleServiceStateChanged(serviceState)
        }

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            radioListener.handleSignalStrengthsChanged(signalStrength)
        }

        override fun onUserMobileDataStateChanged(enabled: Boolean) {
            radioListener.handleUserMobileDataStateChanged(enabled)
        }

    }

}
