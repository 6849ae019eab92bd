/*
 * Builds a platform NetworkRequest for a validated, internet-capable network on cellular or Wi-Fi,
 * and pairs it with the TransportType it was built for. The Builder's init block adds the
 * capabilities and the transport, so build() can be called at once. For cellular it also pins the
 * request to a subscription id: a specifier object from API 30 and a plain string below.
 * getCallback wraps a caller's NetworkCallback in a NetworkCallbackCompat, together with this
 * request and an API 31 flag.
 */
package com.priledex.eyeson.connectivity.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import unnamed.TelephonySpecifierFactory

data class NetworkRequestCompat(
    val transportType: TransportType,
    val networkRequest: NetworkRequest
) {
    class Builder(
        private val transportType: TransportType
    ) {
        /**
         * Declared above init because Kotlin runs property initialisers and init blocks in source
         * order, and init uses this builder.
         */
        private val requestBuilder = NetworkRequest.Builder()

        init {
            // Both capabilities are required, so only networks the system has validated as
            // reaching the internet match.
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            configureTransport(transportType)
        }

        fun configureTransport(transportType: TransportType) {
            when (transportType) {
                is TransportType.Cellular -> {
                    requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    applySubscriptionId(transportType.subscriptionIdentifier)
                }

                is TransportType.Wifi -> {
                    requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }
        }

        fun applySubscriptionId(subscriptionIdentifier: Int) = apply {
            // Tests the transport given to the Builder's constructor, not the one passed to
            // configureTransport, so on a Wi-Fi builder this leaves the request unchanged.
            if (transportType !is TransportType.Cellular) return@apply

            // From API 30 (R) the subscription id goes on a specifier built by
            // TelephonySpecifierFactory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val specifier = TelephonySpecifierFactory.newBuilder()
                    .setSubscriptionId(subscriptionIdentifier)
                    .build()

                requestBuilder.setNetworkSpecifier(specifier)
            } else {
                // Before API 30 the subscription id is passed as a string specifier
                @Suppress("DEPRECATION")
                requestBuilder.setNetworkSpecifier(subscriptionIdentifier.toString())
            }
        }

        /**
         * Each call builds a new NetworkRequest from the builder's current state.
         */
        fun build() = NetworkRequestCompat(
            transportType = transportType,
            networkRequest = requestBuilder.build()
        )
    }

    fun getCallback(innerCallback: ConnectivityManager.NetworkCallback): NetworkCallbackCompat {
        // Read from the running device, so the flag is true only on API 31 (S) or later.
        val isSdk31Plus: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        return NetworkCallbackCompat(
            networkRequestCompat = this,
            isSdk31Plus = isSdk31Plus,
            innerCallback = innerCallback
        )
    }
}
