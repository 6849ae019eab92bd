/*
 * Exposes the current networks to registered callbacks, and defines cache keys for Wi-Fi networks
 * and SIMs. The manager it builds does the tracking and calls back into this provider. The
 * provider relays each before-and-after pair to every registered callback through post. Start and
 * stop are passed straight to the manager.
 */
package com.priledex.eyeson.connectivity.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.os.Handler
import androidx.annotation.Keep
import com.v3d.android.library.core.cache.Cache
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.sim.SimInformationProvider
import java.util.concurrent.ExecutorService

@Keep
class ConnectivityInformationProvider :
    InformationProvider<ConnectivityInformationProviderCallback>,
    ConnectivityInformationProviderCallback {
    /**
     * Null when the service cannot be cast; the manager's safe calls then skip every registration.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val connectivityInformationManager: ConnectivityInformationManager

    /**
     * Returns a copy, so callers cannot change the manager's set.
     */
    val connectivityInformations: List<ConnectivityInformation>
        get() = connectivityInformationManager.connectivityInformationSet.toList()

    sealed class Key private constructor(
        val type: TransportType,
        private val cacheKey: String
    ) : Cache.CacheKey {
        override fun getKey(): String = cacheKey

        // Open networks are keyed on SSID plus BSSID, others on SSID alone. Example: open "Cafe"
        // with BSSID "B1" gives "CafeB1", secured "Home" gives "Home", and an open network with a
        // null BSSID gives just its SSID.
        data class WifiKey(
            val ssid: String,
            val securityType: Int?,
            val bssid: String?
        ) : Key(
            type = TransportType.Wifi,
            cacheKey = ssid + if (securityType == WifiInfo.SECURITY_TYPE_OPEN) bssid ?: "" else ""
        )

        // Keyed by the subscription identifier as decimal text, so identifier 3 gives "3".
        data class SimKey(val subscriptionIdentifier: Int) : Key(
            type = TransportType.Cellular(subscriptionIdentifier),
            cacheKey = subscriptionIdentifier.toString()
        )
    }

    /**
     * Both constructors build the same manager with this provider as its listener; this one passes
     * only the context to the superclass.
     */
    constructor(
        context: Context,
        simInformationProvider: SimInformationProvider
    ) : super(context = context) {
        connectivityInformationManager =
            ConnectivityInformationManager(
                connectivityManager,
                simInformationProvider,
                this
            )
    }

    constructor(
        context: Context,
        simInformationProvider: SimInformationProvider,
        handler: Handler,
        executor: ExecutorService
    ) : super(
        context = context,
        handler = handler,
        executor = executor
    ) {
        connectivityInformationManager =
            ConnectivityInformationManager(
                connectivityManager,
                simInformationProvider,
                this
            )
    }

    override fun onConnectivityInformationChanged(
        previousConnectivityInformation: List<ConnectivityInformation>,
        currentConnectivityInformation: List<ConnectivityInformation>
    ) {
        EQLog.v(
            TAG,
            "onConnectivityInformationChanged($previousConnectivityInformation, $currentConnectivityInformation)"
        )
        post {
            for (cb in callbacks) {
                cb.onConnectivityInformationChanged(
                    previousConnectivityInformation,
                    currentConnectivityInformation
                )
            }
        }
    }


    override fun start() {
        connectivityInformationManager.start()
    }

    override fun stop() {
        connectivityInformationManager.stop()
    }
}
