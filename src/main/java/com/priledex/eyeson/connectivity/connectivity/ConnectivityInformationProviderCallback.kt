/*
 * Listener contract for connectivity changes: it receives the list of network entries before a
 * change and the list after it.
 */
package com.priledex.eyeson.connectivity.connectivity

import com.v3d.android.library.core.provider.InformationProviderCallback

/**
 * Interface base send by [ConnectivityInformationProvider] to its callbacks
 */
interface ConnectivityInformationProviderCallback : InformationProviderCallback {

    fun onConnectivityInformationChanged(
        previousConnectivityInformation: List<ConnectivityInformation>,
        currentConnectivityInformation: List<ConnectivityInformation>
    )
}
