/*
 * Tracks public IP address, internet service provider and private IP address for each active
 * cellular (per SIM) or Wi-Fi connection. Connectivity changes rebuild one network-bound HTTP
 * client per transport and a map from cache key to connection, and drop data for cellular networks
 * that disappeared. Fetch calls look up a key, then run a request on a shared single-thread
 * executor; the parsed response is cached on disk and stored in the information list, and
 * callbacks get before/after snapshots through post. The getters read only the disk cache and
 * never send requests, and start must be called before any keys exist.
 */
package com.priledex.eyeson.connectivity.ipaddress

import android.content.Context
import android.net.Network
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import com.priledex.eyeson.connectivity.connectivity.ConnectivityInformation
import com.priledex.eyeson.connectivity.connectivity.ConnectivityInformationProvider
import com.priledex.eyeson.connectivity.connectivity.ConnectivityInformationProviderCallback
import com.priledex.eyeson.connectivity.connectivity.TransportType
import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformation.Companion.toProtocol
import com.v3d.android.library.core.cache.DiskCache
import com.v3d.android.library.core.cache.Serializer
import com.v3d.android.library.core.configuration.RoamingMode
import com.v3d.android.library.core.provider.ConfigurableInformationProvider
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.radio.RadioInformationProvider
import com.v3d.android.library.radio.radio.model.NetworkStatus
import com.v3d.android.library.radio.radio.model.RadioInformation
import com.v3d.android.library.radio.sim.SimInformationProvider
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class IpAddressInformationProvider :
    ConfigurableInformationProvider<IpAddressInformationProviderConfiguration, IpAddressInformationProviderCallback>,
    ConnectivityInformationProviderCallback {

    /**
     * Read only below Android Q to get the current Wi-Fi connection info; null if the system
     * service is not a WifiManager.
     */
    private val wifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    /**
     * Replaced on every connectivity change so each request goes out through that network's
     * sockets and DNS rather than the default network.
     */
    private val clientsByTransportType = mutableMapOf<TransportType, OkHttpClient>()
    /**
     * Null until onConfigurationChanged receives a non-null configuration; while null the getters
     * return null and fetched responses are not stored.
     */
    private var cache: DiskCache<ConnectivityInformationProvider.Key, IpResponseParser.IpResponse>? = null
    private val mutableInformationList = mutableListOf<IpAddressInformation>()
    /**
     * Returns a copy, so the previous and current snapshots taken in updateAndNotify stay fixed
     * after later mutations.
     */
    open val ipAddressInformationList: List<IpAddressInformation> get() = mutableInformationList.toList()
    /**
     * Rebuilt wholesale on each connectivity change; each key maps to the connection it was
     * derived from, which supplies the private IP addresses.
     */
    var keys = mapOf<ConnectivityInformationProvider.Key, ConnectivityInformation>()
        private set
    private val simInformationProvider: SimInformationProvider
    private val radioInformationProvider: RadioInformationProvider
    private val connectivityInformationProvider: ConnectivityInformationProvider

    /**
     * Cache only: returns null when subscriptionIdentifier is null, no SIM key matches it, or
     * nothing is cached for that key.
     */
    open fun getSimIpAddressInformation(subscriptionIdentifier: Int?): IpAddressInformation? {
        return keys.entries.firstOrNull { (key, _) ->
            if (key is ConnectivityInformationProvider.Key.SimKey) {
                // Comparing the nullable let result with true turns a null identifier into a
                // non-match.
                subscriptionIdentifier?.let { subscriptionIdentifier ->
                    key.subscriptionIdentifier == subscriptionIdentifier
                } == true
            } else false
        }?.let { (key, value) ->
            cache?.get(key)?.let {
                buildInformation(it, key, value)
            }
        }
    }

    /**
     * Uses the first Wi-Fi key in map iteration order and reads only the cache.
     */
    open fun getWifiIpAddressInformation(): IpAddressInformation? {
        return keys.entries.firstOrNull { (key, _) ->
            key is ConnectivityInformationProvider.Key.WifiKey
        }?.let { (key, value) ->
            cache?.get(key)?.let {
                buildInformation(it, key, value)
            }
        }
    }

    /**
     * When no key matches, the callback runs at once on the calling thread with null; otherwise it
     * runs later on the executor thread.
     */
    open fun fetchSimIpAddressInformation(
        subscriptionIdentifier: Int?,
        callback: (IpAddressInformation?) -> Unit
    ) {
        keys.keys.firstNotNullOfOrNull {
            it.takeIf {
                if (it is ConnectivityInformationProvider.Key.SimKey) {
                    subscriptionIdentifier?.let { subscriptionIdentifier ->
                        it.subscriptionIdentifier == subscriptionIdentifier
                    } == true
                } else false
            }
        }?.let {
            // fetchInBackground returns Unit, which is non-null, so the elvis branch runs only
            // when no key was found.
            fetchInBackground(it, callback)
        } ?: callback.invoke(null)
    }

    open fun fetchWifiIpAddressInformation(callback: (IpAddressInformation?) -> Unit) {
        keys.keys.firstNotNullOfOrNull {
            it.takeIf {
                it is ConnectivityInformationProvider.Key.WifiKey
            }
        }?.let {
            fetchInBackground(it, callback)
        } ?: callback.invoke(null)
    }

    private fun fetchInBackground(
        key: ConnectivityInformationProvider.Key,
        function: (IpAddressInformation?) -> Unit
    ) {
        // The executor is the companion's single thread shared by every instance, so requests run
        // one at a time; the executor given to the constructor goes only to the base class.
        Companion.executor.execute {
            handleKey(key, function)
        }
    }

    /**
     * The callback is invoked exactly once with whatever this pass parsed, which is null on a
     * cache hit, a skipped request, a failed response or an IOException.
     */
    private fun handleKey(
        key: ConnectivityInformationProvider.Key,
        function: (IpAddressInformation?) -> Unit
    ) {
        var information: IpAddressInformation? = null
        try {
            val configuration: IpAddressInformationProviderConfiguration? = this.configuration
            val ipAddressInformationResponse: IpResponseParser.IpResponse? =
                cache?.get(key)
            val okHttpClient: OkHttpClient? = clientsByTransportType[key.type]
            EQLog.v(TAG, "handleKey($key) / $ipAddressInformationResponse / $okHttpClient")
            // A request goes out only if the key's transport has a client, nothing is cached for
            // the key, a configuration exists asking for the public IP or the ISP, and roaming
            // rules allow it.
            if (okHttpClient != null && (ipAddressInformationResponse == null) && configuration != null && (configuration.publicIpAddress || configuration.internetServiceProvider) && isRoamingAuthorized(
                    configuration.roamingMode
                )) {
                // With server S, publicIpAddress true and internetServiceProvider false the URL is
                // S?ip=true&isp=false.
                val request: Request = Request.Builder().get()
                    .url(configuration.server + "?ip=" + configuration.publicIpAddress + "&isp=" + configuration.internetServiceProvider)
                    .build()
                EQLog.v(TAG, "No value for $key. Will request $request")
                try {
                    val execute: Response = okHttpClient.newCall(request).execute()
                    if (execute.isSuccessful) {
                        val byteStream = execute.body?.byteStream()
                        val parse: IpResponseParser.IpResponse? =
                            IpResponseParser.parse(byteStream)
                        if (parse != null) {
                            EQLog.v(TAG, "add to cache $key = $parse")
                            cache?.add(key, parse, key is ConnectivityInformationProvider.Key.SimKey)
                            val buildInformation: IpAddressInformation =
                                buildInformation(parse, key, keys[key])
                            updateAndNotify {
                                addInformation(buildInformation)
                            }
                            information = buildInformation
                        }
                    }
                } catch (e: IOException) {
                    // Network failures are only logged, so the callback below still receives null.
                    EQLog.e(TAG, e, e.message)
                }
            }
        } catch (th: Throwable) {
            function.invoke(null)
            throw th
        }
        function.invoke(information)
    }

    /**
     * The private IP is filled in only when configuration.privateIpAddress is true; associateBy
     * keeps the last address per protocol, so with two IPv4 link addresses the later one wins.
     */
    private fun buildInformation(
        parse: IpResponseParser.IpResponse,
        key: ConnectivityInformationProvider.Key,
        connectivityInformation: ConnectivityInformation?
    ): IpAddressInformation {
        val linkAddresses = if (configuration?.privateIpAddress == true) {
            connectivityInformation?.linkProperties?.linkAddresses?.associateBy { it.address.hostAddress.toProtocol() }
        } else null
        // IPv4 is preferred, IPv6 is used as a fallback
        val privateIpAddress =
            (linkAddresses?.get(IpAddressInformation.Protocol.IPv4)
                ?: linkAddresses?.get(IpAddressInformation.Protocol.IPv6))?.address?.hostAddress
        return IpAddressInformation(key.type,
            parse.publicIpAddress,
            privateIpAddress,
            parse.internetServiceProvider)
    }

    /**
     * Passes the first Wi-Fi connection and the first radio whose SIM has data enabled and is
     * roaming, nationally or internationally.
     */
    fun isRoamingAuthorized(roamingMode: RoamingMode): Boolean {
        return isAuthorized(roamingMode,
            connectivityInformationProvider.connectivityInformations.find {
                it.transportType == TransportType.Wifi
            },
            radioInformationProvider.radioInformations().find {
                it.simInformation?.dataEnabled == true && (it.networkStatus == NetworkStatus.ROAMING || it.networkStatus == NetworkStatus.ROAMING_INTERNATIONAL)
            })
    }

    /**
     * Snapshots are taken around the mutation so listeners receive both states, and the
     * notification runs later through the base class's post.
     */
    private fun updateAndNotify(
        function: MutableList<IpAddressInformation>.() -> Unit
    ) {
        val previous: List<IpAddressInformation> = ipAddressInformationList
        mutableInformationList.function()
        val current: List<IpAddressInformation> = ipAddressInformationList
        post {
            for (callback in callbacks) {
                callback.onIpAddressInformationChanged(previous, current)
            }
        }
    }

    /**
     * Removing by transport type first keeps at most one entry per transport, so a new result
     * replaces the old one.
     */
    private fun MutableList<IpAddressInformation>.addInformation(ipAddressInformation: IpAddressInformation) {
        this.removeAll { it.transportType == ipAddressInformation.transportType }
        this.add(ipAddressInformation)
    }

    private fun MutableList<IpAddressInformation>.removeInformation(connectivityInformation: ConnectivityInformation) {
        removeAll {
            it.transportType == connectivityInformation.transportType
        }
    }

    /**
     * First clears client, cache entry and list entry for cellular connections that vanished, then
     * rebuilds clients and keys for the current ones; vanished Wi-Fi connections keep their list
     * and cache entries.
     */
    override fun onConnectivityInformationChanged(
        previousConnectivityInformation: List<ConnectivityInformation>,
        currentConnectivityInformation: List<ConnectivityInformation>
    ) {
        EQLog.v(TAG,
            "onConnectivityInformationChanged($previousConnectivityInformation, $currentConnectivityInformation)")
        // contains relies on ConnectivityInformation equality, so a cellular entry whose data
        // changed also counts as removed here.
        previousConnectivityInformation.filter {
            it.transportType is TransportType.Cellular && !currentConnectivityInformation.contains(
                it)
        }.forEach { connectivityInformation ->
            (connectivityInformation.transportType as? TransportType.Cellular)?.also { transportType ->
                clientsByTransportType.remove(transportType)
                cache?.remove(ConnectivityInformationProvider.Key.SimKey(transportType.subscriptionIdentifier))
                updateAndNotify {
                    removeInformation(connectivityInformation)
                }
            }
        }
        val keys = mutableMapOf<ConnectivityInformationProvider.Key, ConnectivityInformation>()
        currentConnectivityInformation.forEach { connectivityInformation ->
            val transportType = connectivityInformation.transportType
            val network = connectivityInformation.network
            // Rebuilt for every current connection, including unchanged ones; the 10-second call
            // timeout covers the whole request, DNS included.
            clientsByTransportType[transportType] =
                OkHttpClient.Builder().socketFactory(network.socketFactory)
                    .dns(NetworkDnsResolver(network)).callTimeout(
                        10,
                        TimeUnit.SECONDS).build()
            when (transportType) {
                is TransportType.Cellular -> {
                    keys[ConnectivityInformationProvider.Key.SimKey(transportType.subscriptionIdentifier)] =
                        connectivityInformation
                }
                is TransportType.Wifi -> {
                    // From Android Q the WifiInfo comes from the network capabilities; older
                    // versions ask the WifiManager.
                    val wifiInfo =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) connectivityInformation.networkCapabilities.transportInfo as? WifiInfo else wifiManager?.connectionInfo
                    val formatNetworkId = wifiInfo?.ssid
                    // An unknown SSID yields no Wi-Fi key, so Wi-Fi fetches answer null and
                    // getters return null.
                    if (wifiInfo != null && formatNetworkId != null && formatNetworkId != WifiManager.UNKNOWN_SSID) {
                        // The key combines SSID, security type (only from Android S, else null)
                        // and BSSID, so another access point of the same SSID gets its own cache
                        // entry.
                        keys[ConnectivityInformationProvider.Key.WifiKey(formatNetworkId,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) wifiInfo.currentSecurityType else null,
                            wifiInfo.bssid)] = connectivityInformation
                    }
                }
            }
        }
        EQLog.v(TAG, "Keys = $keys")
        // Assigned only after the loop, so readers never see a half-built map.
        this.keys = keys
    }

    /**
     * Until the first connectivity callback arrives, keys is empty and every fetch answers null.
     */
    override fun start() {
        connectivityInformationProvider.addCallback(this)
    }

    override fun stop() {
        connectivityInformationProvider.removeCallback(this)
    }

    override fun onConfigurationChanged(
        previousConfiguration: IpAddressInformationProviderConfiguration?,
        currentConfiguration: IpAddressInformationProviderConfiguration?
    ) {
        super.onConfigurationChanged(previousConfiguration, currentConfiguration)
        EQLog.v(TAG, "onConfigurationChanged($previousConfiguration, $currentConfiguration)")
        // A null configuration leaves the current cache in place; each non-null one creates a new
        // cache whose entries last cacheDuration seconds.
        currentConfiguration?.let { configuration ->
            cache = DiskCache(context = context, duration = configuration.cacheDuration,
                unit = TimeUnit.SECONDS,
                serializer = object :
                    Serializer<IpResponseParser.IpResponse> {
                    @Throws(IOException::class)
                    override fun serialize(
                        value: IpResponseParser.IpResponse
                    ): String? {
                        // A serialization error yields null instead of an exception.
                        return try {
                            Json.encodeToString(IpResponseParser.IpResponse.serializer(),
                                value)
                        } catch (e: SerializationException) {
                            null
                        }
                    }

                    override fun deserialize(serialized: String): IpResponseParser.IpResponse? {
                        return try {
                            // The nullable serializer lets a stored JSON null decode to null
                            // rather than fail.
                            Json.decodeFromString(IpResponseParser.IpResponse.serializer().nullable,
                                serialized)
                        } catch (e: SerializationException) {
                            null
                        }
                    }
                })
        }
    }

    constructor(
        context: Context,
        configuration: IpAddressInformationProviderConfiguration?,
        simInformationProvider: SimInformationProvider,
        radioInformationProvider: RadioInformationProvider,
        connectivityInformationProvider: ConnectivityInformationProvider,
    ) : super(context, configuration) {
        this.simInformationProvider = simInformationProvider
        this.radioInformationProvider = radioInformationProvider
        this.connectivityInformationProvider = connectivityInformationProvider
    }

    /**
     * Identical to the first constructor except that the handler and executor are handed to the
     * base class.
     */
    constructor(
        context: Context,
        configuration: IpAddressInformationProviderConfiguration?,
        simInformationProvider: SimInformationProvider,
        radioInformationProvider: RadioInformationProvider,
        connectivityInformationProvider: ConnectivityInformationProvider,
        handler: Handler,
        executor: ExecutorService
    ) : super(context, configuration, handler, executor) {
        this.simInformationProvider = simInformationProvider
        this.radioInformationProvider = radioInformationProvider
        this.connectivityInformationProvider = connectivityInformationProvider
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun isAuthorized(
            roamingMode: RoamingMode,
            wifi: ConnectivityInformation?,
            radio: RadioInformation?,
        ): Boolean {
            // ON always allows; WIFI_ONLY allows with Wi-Fi up or no roaming data SIM; OFF allows
            // only with no roaming data SIM. For example WIFI_ONLY with no Wi-Fi but a roaming SIM
            // gives false.
            return roamingMode == RoamingMode.ON || (roamingMode == RoamingMode.WIFI_ONLY && (wifi != null || radio == null)) || (roamingMode == RoamingMode.OFF && radio == null)
        }
    }

    // Resolves host names through the given network
    internal class NetworkDnsResolver(private val network: Network) : Dns {
        /**
         * Resolves through the given network, so lookups follow that network's DNS; failures
         * surface as IOException, which handleKey logs.
         */
        override fun lookup(hostname: String): List<InetAddress> {
            return network.getAllByName(hostname).toList()
        }
    }
}
