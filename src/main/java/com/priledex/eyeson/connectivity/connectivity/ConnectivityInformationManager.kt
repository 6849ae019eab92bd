/*
 * Tracks which networks are up for each SIM's cellular transport and for Wi-Fi, and reports every
 * change as a pair of lists from before and after. A SIM change produces one request per
 * subscription, updateRequests appends the Wi-Fi request, and registerCallbacks swaps the system
 * network callbacks. Each callback caches capabilities and link properties per network and adds an
 * entry only once both are known. Loss of a network removes the entry for its transport type.
 * Every set change goes through notifyCallback, so the listener always gets the set as it was
 * before and after.
 */
package com.priledex.eyeson.connectivity.connectivity

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.sim.SimInformation
import com.v3d.android.library.radio.sim.SimInformationProvider
import com.v3d.android.library.radio.sim.SimInformationProviderCallback

class ConnectivityInformationManager(
    private val connectivityManager: ConnectivityManager?,
    private val simInformationProvider: SimInformationProvider,
    private val callback: ConnectivityInformationProviderCallback
) : SimInformationProviderCallback {
    /**
     * Latest capabilities per network, shared by all callbacks; an entry stays until its network
     * is lost or its transport type stops being tracked.
     */
    private val capabilitiesByNetwork = mutableMapOf<Network, NetworkCapabilities>()

    /**
     * Latest link properties per network, kept and dropped under the same rules as the
     * capabilities map.
     */
    private val linkPropertiesByNetwork = mutableMapOf<Network, LinkProperties>()

    /**
     * Wi-Fi request appended to every registration, so Wi-Fi is tracked even when no SIM is
     * reported.
     */
    private val defaultRequest = NetworkRequestCompat.Builder(TransportType.Wifi).build()

    /**
     * Only the SIM-derived requests, without the Wi-Fi default; they are kept across stop so start
     * can register them again.
     */
    private var requests: List<NetworkRequestCompat> = emptyList()
    /**
     * Callbacks currently registered with the system, kept so the next registration can unregister
     * exactly these.
     */
    private var networkCallbacks: List<NetworkCallbackCompat> = emptyList()
    private var stopped = false

    /**
     * Holds at most one entry per transport type, because equality uses only that type; the
     * provider reads it as a copied list.
     */
    internal var connectivityInformationSet: MutableSet<ConnectivityInformation> = mutableSetOf()

    private fun createNetworkCallback(request: NetworkRequestCompat): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Reports the network only when both its capabilities and link properties are cached,
            // since either callback can arrive first. Example: capabilities arrive while link
            // properties are missing, so nothing is sent; the later link-properties callback then
            // sends both.
            private fun notifyIfReady(network: Network) {
                val networkCapabilities =
                    capabilitiesByNetwork[network] ?: return
                val linkProperties =
                    linkPropertiesByNetwork[network] ?: return

                onNetworkAvailable(
                    network = network,
                    transportType = request.transportType,
                    networkCapabilities = networkCapabilities,
                    linkProperties = linkProperties
                )
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Identical capabilities are ignored, so repeated system callbacks with unchanged
                // values do not notify the listener again.
                if (capabilitiesByNetwork[network] != networkCapabilities) {
                    capabilitiesByNetwork[network] = networkCapabilities
                    notifyIfReady(network)
                }
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties)
                if (linkPropertiesByNetwork[network] != linkProperties) {
                    linkPropertiesByNetwork[network] = linkProperties
                    notifyIfReady(network)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                capabilitiesByNetwork.remove(network)
                linkPropertiesByNetwork.remove(network)
                // The set entry is removed by this request's transport type, not by the lost
                // network.
                onNetworkDisabled(network = network, transportType = request.transportType)
            }
        }

    /**
     * Copies the set before and after running action, so the listener gets two independent lists;
     * it is called even when action changes nothing.
     */
    private fun notifyCallback(action: () -> Unit) {
        EQLog.v(TAG, "notifyCallback($callback)")
        val previousValue = connectivityInformationSet.toList()

        action()

        callback.onConnectivityInformationChanged(previousValue, connectivityInformationSet.toList())
    }

    /**
     * Every previous callback is unregistered before the new ones are registered. With a null
     * connectivity manager nothing is registered, yet the callback list and the set are still
     * updated.
     */
    private fun registerCallbacks(value: List<NetworkCallbackCompat>) {
        networkCallbacks.forEach {
            connectivityManager?.unregisterNetworkCallback(it.networkCallback)
        }

        networkCallbacks = value
        // An entry whose transport type no longer has a callback could never be removed through
        // onLost, so it is dropped here.
        removeUntrackedConnectivityInformation(value.map { it.request.transportType })

        networkCallbacks.forEach {
            connectivityManager?.registerNetworkCallback(
                it.request.networkRequest,
                it.networkCallback
            )
        }

        EQLog.v(TAG, "Register callbacks: $value")
    }

    private fun removeUntrackedConnectivityInformation(trackedTypes: List<TransportType>) {
        val untracked = connectivityInformationSet.filter { it.transportType !in trackedTypes }
        // Returning early keeps the listener from being notified when nothing is dropped.
        if (untracked.isEmpty()) return
        notifyCallback {
            untracked.forEach {
                capabilitiesByNetwork.remove(it.network)
                linkPropertiesByNetwork.remove(it.network)
                connectivityInformationSet.remove(it)
            }
        }
    }

    private fun updateRequests(value: List<NetworkRequestCompat>) {
        requests = value

        // Example: SIMs with subscriptions 1 and 2 give Cellular(1), Cellular(2) and the Wi-Fi
        // default, so three callbacks are registered.
        val requestsWithDefaultRequest = requests + defaultRequest

        registerCallbacks(requestsWithDefaultRequest.map { request ->
            request.getCallback(createNetworkCallback(request))
        })
    }

    /**
     * A network callback calls this once both capabilities and link properties are cached; the
     * listener is told even when the set keeps an older entry.
     */
    fun onNetworkAvailable(
        network: Network,
        transportType: TransportType,
        networkCapabilities: NetworkCapabilities, linkProperties: LinkProperties
    ) {
        EQLog.v(
            TAG,
            "onNetworkAvailable($network, $transportType, $networkCapabilities)"
        )

        notifyCallback {
            addConnectivityInformation(
                transportType = transportType,
                network = network,
                networkCapabilities = networkCapabilities,
                linkProperties = linkProperties
            )
        }
    }

    /**
     * Removal goes by transport type only; the network argument is only logged.
     */
    fun onNetworkDisabled(network: Network, transportType: TransportType) {
        EQLog.v("NetworkConnectivityManager", "onNetworkDisabled($network, $transportType)")

        notifyCallback {
            removeConnectivityInformation(transportType = transportType)
        }
    }

    private fun addConnectivityInformation(
        transportType: TransportType,
        network: Network,
        networkCapabilities: NetworkCapabilities,
        linkProperties: LinkProperties,
    ) {
        // Because equality is by transport type, add leaves an existing entry for another network
        // of that type in place, so the first network's data is kept until it is removed.
        connectivityInformationSet.removeAll { it.network == network }
        // Removing this network's old entry first lets updated capabilities replace it, because
        // add keeps an equal element that is already present.
        connectivityInformationSet.add(
            ConnectivityInformation(
                transportType = transportType,
                network = network,
                networkCapabilities = networkCapabilities,
                linkProperties = linkProperties
            )
        )
    }

    /**
     * Removes at most one entry, the first of the given type; with type-based equality the set
     * cannot hold a second.
     */
    private fun removeConnectivityInformation(transportType: TransportType) {
        val iterator = connectivityInformationSet.iterator()

        while (iterator.hasNext()) {
            val connectivityInformation = iterator.next()
            if (connectivityInformation.transportType == transportType) {
                iterator.remove()
                break
            }
        }
    }

    override fun onSimInformationsChanged(
        previousSimInformations: List<SimInformation>,
        currentSimInformations: List<SimInformation>
    ) {
        /*
        * Request a callback per sim card
        */
        val subscriptionIdentifiers =
            currentSimInformations.mapNotNull { it.subscriptionIdentifier }

        // SIMs without a subscription identifier get no request, and an empty SIM list leaves only
        // the Wi-Fi request.
        val requests = subscriptionIdentifiers.map { subscriptionIdentifier ->
            NetworkRequestCompat.Builder(TransportType.Cellular(subscriptionIdentifier)).build()
        }

        updateRequests(requests)
    }

    /**
     * On first start, network callbacks are only registered once the SIM provider reports, via
     * onSimInformationsChanged; after a stop, the last requests are registered again.
     */
    fun start() {
        if (stopped) {
            stopped = false
            updateRequests(requests)
        }
        simInformationProvider.addCallback(this)
    }

    /**
     * The SIM callback and all network callbacks are removed here.
     */
    fun stop() {
        simInformationProvider.removeCallback(this)
        // Registering an empty list also drops every set entry and notifies the listener once if
        // the set was not empty.
        registerCallbacks(emptyList())
        stopped = true
    }

    companion object {
        const val TAG = "NetworkConnectivityManager"
    }
}
