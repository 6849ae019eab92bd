/*
 * Snapshot of one network's transport type, handle, capabilities and link properties, built by the
 * connectivity manager and kept in its set.
 */
package com.priledex.eyeson.connectivity.connectivity

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Class base send by [ConnectivityInformationManager] to its callbacks, and kept in its set.
 */
data class ConnectivityInformation(
    val transportType: TransportType,
    val network: Network,
    val networkCapabilities: NetworkCapabilities,
    val linkProperties: LinkProperties
) {

    /**
     * Network, capabilities and link properties are ignored, so two entries with the same
     * transport type compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConnectivityInformation

        return transportType == other.transportType
    }

    override fun hashCode(): Int {
        return transportType.hashCode()
    }
}
