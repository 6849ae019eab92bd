/*
 * Tracks the device's Wifi state by feeding system events into a WifiInformationManager and
 * relaying its change reports to registered callbacks. Both constructors build the same pieces:
 * system services, the manager, a broadcast receiver for Wifi actions, and a network callback
 * whose Wifi-info handling depends on the API level. start registers the network callback and the
 * receiver, starts the optional timer, resets the manager and requests a scan; stop undoes this.
 * Every event body is handed to post before it touches state. The manager reports back through
 * this provider's own onWifiInformationChanged, which fans out to callbacks, and adding or
 * removing a callback while running replays the cached value.
 */
package com.v3d.android.library.wifi.wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.v3d.android.library.core.extensions.safeUnregisterReceiver
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.wifi.wifi.model.WifiInformation
import java.util.concurrent.ExecutorService

/**
 * Wifi state information provider.
 */
@Keep
class WifiInformationProvider : InformationProvider<WifiInformationProviderCallback>, WifiInformationProviderCallback {

    /**
     * Reflection factory
     */
    private val reflectionFactory = ReflectionFactory()

    /**
     * Connectivity manager
     */
    private val connectivityManager: ConnectivityManager?

    /**
     * Wifi information manager
     */
    private val wifiInformationManager: WifiInformationManager

    /**
     * Connected network object
     */
    private var network: Network? = null

    /**
     * Wifi manager
     */
    private val wifiManager: WifiManager?

    /**
     * Package manager
     */
    private val packageManager: PackageManager

    /**
     * Wifi information provider timer
     */
    private val wifiInformationProviderTimer: WifiInformationProviderTimer?

    /**
     * Receiver used to detect change of Wifi State
     */
    private val wifiStateBroadcastReceiver: BroadcastReceiver

    /**
     * Network callback
     */
    private val networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Constructor to create a provider with a given context.
     *
     * @param context   Context to use
     */
    constructor(context: Context) : super(context) {
        // The safe cast leaves this null if the service is missing or of another type, so start
        // and stop use safe calls and then register or unregister nothing.
        connectivityManager = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The Wifi manager is taken from the application context rather than from the given
        // context; it may also be null, which the manager and the fallbacks below must tolerate.
        wifiManager = this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        packageManager = this.context.packageManager

        // The reflection helper is obtained for Any and passed to the manager unchanged; this
        // provider does not use it itself.
        @Suppress("UNCHECKED_CAST") val kClass = reflectionFactory.getReflectionHelper(Any::class.java)
        // This provider implements the callback interface and passes itself as the last argument,
        // so the manager's change reports arrive in onWifiInformationChanged below.
        wifiInformationManager = WifiInformationManager(
            this.context,
            wifiManager,
            packageManager,
            kClass,
            this@WifiInformationProvider
        )
        wifiStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The broadcast is not handled on the receiver's own call; the work goes through
                // post, like every other event here.
                post {
                    EQLog.v(
                        "WifiInformationManager",
                        "onReceive($context, $intent)"
                    )
                    // All four actions registered in start, namely state, network state, RSSI and
                    // scan results, go to the same manager method, which receives the raw intent,
                    // possibly null.
                    wifiInformationManager.computeBroadcast(intent, wifiManager)
                }
            }
        }
        // Above S the callback is built with FLAG_INCLUDE_LOCATION_INFO and reads WifiInfo
        // straight from the transport info; at S and below the default constructor is used and a
        // Wifi manager fallback applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            networkCallback =
                object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {

                    override fun onAvailable(network: Network) {
                        post {
                            EQLog.v(TAG, "onAvailable($network)")
                            // Keeps the network only when its current capabilities include Wifi
                            // transport; otherwise the field becomes null. For example, a cellular
                            // network becoming available after Wifi sets it back to null, and so
                            // does a null capabilities result.
                            this@WifiInformationProvider.network =
                                connectivityManager?.getNetworkCapabilities(network)
                                    ?.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                    ?.let { network }
                        }
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        post {
                            EQLog.v(TAG, "onCapabilitiesChanged($network, $networkCapabilities)")
                            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return@post
                            // The block receives the manager's mutable state, and both fields are
                            // written inside one update call so they change together.
                            wifiInformationManager.update {
                                // Capabilities without Wifi transport return early above, so a
                                // cellular update leaves the Wifi capabilities held before it.
                                it.networkCapabilities =
                                    networkCapabilities.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // From Q on, transport info can carry a WifiInfo; if it is
                                    // some other type, the cast gives null and the stored WifiInfo
                                    // is cleared.
                                    it.wifiInfo = it.networkCapabilities?.transportInfo as? WifiInfo
                                }
                            }
                        }
                    }

                    // Link property changes are only logged; nothing is stored.
                    override fun onLinkPropertiesChanged(
                        network: Network,
                        linkProperties: LinkProperties
                    ) {
                        post {
                            EQLog.v(TAG, "onLinkPropertiesChanged($network, $linkProperties)")
                        }
                    }

                    // A lost network is only logged; neither the network field nor the manager
                    // state is changed here.
                    override fun onLost(network: Network) {
                        post {
                            EQLog.v(TAG, "onLost($network)")
                        }
                    }
                }
        } else {
            // Used at S and below; apart from the constructor flag, it differs from the branch
            // above only in how WifiInfo is chosen.
            networkCallback = object : ConnectivityManager.NetworkCallback() {

                // Same Wifi-only filter as the branch above: any non-Wifi network that becomes
                // available clears the field.
                override fun onAvailable(network: Network) {
                    post {
                        EQLog.v(TAG, "onAvailable($network)")
                        this@WifiInformationProvider.network =
                            connectivityManager?.getNetworkCapabilities(network)
                                ?.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                ?.let { network }
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    post {
                        EQLog.v(TAG, "onCapabilitiesChanged($network, $networkCapabilities)")
                        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return@post
                        // Reached only for capabilities with Wifi transport, since others return
                        // early, so a cellular update leaves the stored values alone.
                        wifiInformationManager.update {
                            it.networkCapabilities =
                                networkCapabilities.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                            // Below Q the update sets only the capabilities, and WifiInfo keeps
                            // whatever the manager already holds. From Q on, a transport info that
                            // is not a WifiInfo, or whose BSSID equals the constant, falls back to
                            // the Wifi manager's connectionInfo, which is null if that manager is
                            // null.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Fall back to the Wifi manager when the transport info hides the BSSID
                                it.wifiInfo =
                                    it.networkCapabilities?.transportInfo
                                        ?.takeIf { it is WifiInfo && it.bssid != NO_NETWORK_CONNECTED_BSSID } as? WifiInfo
                                        ?: wifiManager?.connectionInfo
                            }
                        }
                    }
                }

                // Only logged, as in the other branch.
                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    post {
                        EQLog.v(TAG, "onLinkPropertiesChanged($network, $linkProperties)")
                    }
                }

                // Only logged; stored state is left as it was.
                override fun onLost(network: Network) {
                    post {
                        EQLog.v(TAG, "onLost($network)")
                    }
                }
            }
        }
        // This constructor has no timer, so start and stop skip the timer calls.
        wifiInformationProviderTimer = null
    }

    /**
     * Constructor to create a provider with a given context, a handler and an executor.
     *
     * @param context                       Context to use
     * @param wifiInformationProviderTimer  Wifi information timer
     * @param handler                       Handler to use
     * @param executor                      Executor to use
     */
    constructor(
        context: Context,
        wifiInformationProviderTimer: WifiInformationProviderTimer?,
        handler: Handler,
        executor: ExecutorService
    ) : super(context, handler, executor) {
        // Same setup as the first constructor, except that the handler and executor go to the
        // superclass and the timer is kept.
        connectivityManager = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        wifiManager = this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        packageManager = this.context.packageManager

        @Suppress("UNCHECKED_CAST") val kClass = reflectionFactory.getReflectionHelper(Any::class.java)
        wifiInformationManager = WifiInformationManager(
            this.context,
            wifiManager,
            packageManager,
            kClass,
            this@WifiInformationProvider
        )
        wifiStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                post {
                    EQLog.v(
                        "WifiInformationManager",
                        "onReceive($context, $intent)"
                    )
                    wifiInformationManager.computeBroadcast(intent, wifiManager)
                }
            }
        }
        // Same API split and event handling as the first constructor.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            networkCallback =
                object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {

                    override fun onAvailable(network: Network) {
                        post {
                            EQLog.v(TAG, "onAvailable($network)")
                            // Wifi-only filter: any non-Wifi or unknown network clears the field.
                            this@WifiInformationProvider.network =
                                connectivityManager?.getNetworkCapabilities(network)
                                    ?.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                    ?.let { network }
                        }
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        post {
                            EQLog.v(TAG, "onCapabilitiesChanged($network, $networkCapabilities)")
                            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return@post
                            wifiInformationManager.update {
                                // Capabilities without Wifi transport return early above, so a
                                // cellular update leaves the Wifi capabilities held before it.
                                it.networkCapabilities =
                                    networkCapabilities.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // Transport info that is not a WifiInfo clears the stored
                                    // WifiInfo.
                                    it.wifiInfo = it.networkCapabilities?.transportInfo as? WifiInfo
                                }
                            }
                        }
                    }

                    override fun onLinkPropertiesChanged(
                        network: Network,
                        linkProperties: LinkProperties
                    ) {
                        post {
                            EQLog.v(TAG, "onLinkPropertiesChanged($network, $linkProperties)")
                        }
                    }

                    override fun onLost(network: Network) {
                        post {
                            EQLog.v(TAG, "onLost($network)")
                        }
                    }
                }
        } else {
            networkCallback = object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    post {
                        EQLog.v(TAG, "onAvailable($network)")
                        // Wifi-only filter: any non-Wifi or unknown network clears the field.
                        this@WifiInformationProvider.network =
                            connectivityManager?.getNetworkCapabilities(network)
                                ?.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                                ?.let { network }
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    post {
                        EQLog.v(TAG, "onCapabilitiesChanged($network, $networkCapabilities)")
                        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return@post
                        wifiInformationManager.update {
                            it.networkCapabilities =
                                networkCapabilities.takeIf { capabilities -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                            // From Q on, this falls back to the Wifi manager's connectionInfo when
                            // the transport info is not a WifiInfo or carries the constant BSSID;
                            // below Q only the capabilities change.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Fall back to the Wifi manager when the transport info hides the BSSID
                                it.wifiInfo =
                                    it.networkCapabilities?.transportInfo
                                        ?.takeIf { it is WifiInfo && it.bssid != NO_NETWORK_CONNECTED_BSSID } as? WifiInfo
                                        ?: wifiManager?.connectionInfo
                            }
                        }
                    }
                }

                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    post {
                        EQLog.v(TAG, "onLinkPropertiesChanged($network, $linkProperties)")
                    }
                }

                override fun onLost(network: Network) {
                    post {
                        EQLog.v(TAG, "onLost($network)")
                    }
                }
            }
        }
        // May be null, in which case start and stop skip the timer calls.
        this.wifiInformationProviderTimer = wifiInformationProviderTimer
    }

    /**
     * Wifi information
     */
    val wifiInformation: WifiInformation?
        get() = wifiInformationManager.wifiInformation

    /**
     * Check if the device has the required features
     * @return True or false
     */
    override fun hasRequiredFeatures(): Boolean {
        // Checks the system feature through the package manager; it says nothing about whether
        // Wifi is enabled or connected.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
    }

    /**
     * Called when Wifi information changed
     *
     * @param previousWifiInformation Previous Wifi information
     * @param currentWifiInformation  Current Wifi information
     */
    override fun onWifiInformationChanged(
        previousWifiInformation: WifiInformation?,
        currentWifiInformation: WifiInformation?
    ) {
        EQLog.i(
            TAG,
            "onWifiInformationChanged($previousWifiInformation, $currentWifiInformation)"
        )
        // Each registered callback gets the same previous/current pair, in the order the callbacks
        // collection iterates.
        for (callback in callbacks) {
            callback.onWifiInformationChanged(previousWifiInformation, currentWifiInformation)
        }
    }

    /**
     * Start provider
     */
    @SuppressLint("MissingPermission")
    override fun start() {
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Cellular is requested too, so the callbacks above also fire for mobile networks, and
        // their Wifi transport checks filter those out.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest = builder.build()
        // Registration takes effect only if the connectivity manager was found; with a null
        // manager no network events arrive and only broadcasts feed the manager.
        connectivityManager?.registerNetworkCallback(
            networkRequest,
            networkCallback
        )

        // Register receivers
        val filter = IntentFilter()
        // These four actions are the only ones the receiver sees, and all of them reach
        // computeBroadcast.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // RECEIVER_NOT_EXPORTED limits delivery of these actions to broadcasts the receiver may
        // get without being exported.
        ContextCompat.registerReceiver(
            context,
            wifiStateBroadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        wifiInformationProviderTimer?.start()
        // The reset comes after both registrations, so events that follow it are applied to the
        // reset state.
        wifiInformationManager.reset()
        // The receiver is already registered at this point, so the SCAN_RESULTS_AVAILABLE_ACTION
        // broadcast that a completed scan produces reaches the manager.
        wifiManager?.startScan()
    }

    /**
     * Stop provider
     */
    override fun stop() {
        // The receiver is removed through the core extension rather than by calling
        // unregisterReceiver directly.
        context.safeUnregisterReceiver(wifiStateBroadcastReceiver)
        // ConnectivityManager throws IllegalArgumentException for a callback that is not
        // registered, so this call expects start to have run first.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        wifiInformationProviderTimer?.stop()
        // The manager is stopped last, after the receiver and the network callback have been
        // removed.
        wifiInformationManager.stop()
    }

    /**
     * Add callback
     *
     * @param callback Callback to add
     * @return True or false
     */
    @Synchronized
    override fun addCallback(callback: WifiInformationProviderCallback): Boolean {
        // Synchronized on this provider, like removeCallback, so the membership check and the
        // replay below cannot interleave with another add or remove.
        val added = super.addCallback(callback)
        // The check uses membership, not the result of the add, so adding a callback that is
        // already registered while running still replays (null, cached); when stopped, nothing is
        // sent.
        if (callbacks.contains(callback) && running) {
            // If already registered and running, force first callback using cache
            callback.onWifiInformationChanged(null, wifiInformationManager.wifiInformation)
        }
        return added
    }

    /**
     * Remove callback
     *
     * @param callback Callback to remove
     * @return True or false
     */
    @Synchronized
    override fun removeCallback(callback: WifiInformationProviderCallback): Boolean {
        // The final (cached, null) call is made before the removal, so the callback is still a
        // member here. If the callback is unknown or the provider is stopped, no call is made.
        if (callbacks.contains(callback) && running) {
            // If already registered and running, force last callback using cache
            callback.onWifiInformationChanged(wifiInformationManager.wifiInformation, null)
        }
        // Returns the superclass result, which reports whether a removal happened.
        return super.removeCallback(callback)
    }

    companion object {
        /**
         * Compared with the BSSID of a WifiInfo taken from transport info; on a match, the Wifi
         * manager's connection info is used instead.
         */
        const val NO_NETWORK_CONNECTED_BSSID = "02:00:00:00:00:00"
    }
}
