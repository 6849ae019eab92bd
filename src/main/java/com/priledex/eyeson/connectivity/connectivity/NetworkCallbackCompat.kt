/*
 * Wraps a caller's ConnectivityManager.NetworkCallback together with the request it was registered
 * for. The callback to hand to the system is networkCallback, an inner Forwarder built once at
 * construction; isSdk31Plus picks whether it passes FLAG_INCLUDE_LOCATION_INFO. Forwarder relays
 * available, capability, link-property and lost events to innerCallback unchanged.
 */
package com.priledex.eyeson.connectivity.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The callback registered for one [NetworkRequestCompat]. From API 31 it asks for location
 * information, so that Wi-Fi capabilities keep their SSID and BSSID; every event is handed on to
 * [innerCallback].
 */
class NetworkCallbackCompat(
    networkRequestCompat: NetworkRequestCompat,
    isSdk31Plus: Boolean,
    private val innerCallback: ConnectivityManager.NetworkCallback
) {
    val request: NetworkRequestCompat = networkRequestCompat

    /**
     * The flag constructor exists only from API 31, hence the lint suppression. The caller's
     * isSdk31Plus must be true only on such devices, or construction fails on older ones.
     */
    @SuppressLint("NewApi")
    val networkCallback: ConnectivityManager.NetworkCallback =
        if (isSdk31Plus) Forwarder(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) else Forwarder()

    private inner class Forwarder : ConnectivityManager.NetworkCallback {
        constructor() : super()
        @SuppressLint("NewApi")
        constructor(flags: Int) : super(flags)

        override fun onAvailable(network: Network) = innerCallback.onAvailable(network)

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) =
            innerCallback.onCapabilitiesChanged(network, networkCapabilities)

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) =
            innerCallback.onLinkPropertiesChanged(network, linkProperties)

        override fun onLost(network: Network) = innerCallback.onLost(network)
    }

    override fun toString(): String = "NetworkCallbackCompat(request=$request)"
}
