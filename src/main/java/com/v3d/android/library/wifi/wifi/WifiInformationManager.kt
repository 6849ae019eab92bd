/*
 * Keeps the latest Wi-Fi state, network info, connection info, capabilities and scan results, and
 * turns them into a WifiInformation snapshot. Broadcast intents, reset and stop all change fields
 * inside update, which then calls compute. compute adds beacon data parsed from the scan result
 * whose BSSID matches the connected one, and passes the new snapshot to the callback only when it
 * is not equal to the stored one. The wifiInfo setter and setScanResults both re-run that BSSID
 * match, so either can be set first.
 */
package com.v3d.android.library.wifi.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.wifi.wifi.model.WifiInformation
import com.v3d.android.library.wifi.wifi.parser.AbstractBeaconParser
import com.v3d.android.library.wifi.wifi.parser.BeaconParser
import com.v3d.android.library.wifi.wifi.parser.OreoBeaconParser

class WifiInformationManager(
    context: Context,
    private val wifiManager: WifiManager?,
    private val packageManager: PackageManager,
    reflectionService: ReflectionHelper<Any>?,
    private val callback: WifiInformationProviderCallback
) :
    ContextWrapper(context) {

    /**
     * BeaconParser is used on R and later, and the reflection-based OreoBeaconParser on earlier
     * versions when a ReflectionHelper is given; otherwise there is no parser and the beacon data
     * stays null.
     */
    private val beaconParser: AbstractBeaconParser? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        BeaconParser()
    } else if (reflectionService != null) {
        OreoBeaconParser(reflectionService)
    } else {
        null
    }

    /**
     * This is seeded from the manager at construction and is null when no WifiManager is supplied.
     */
    private var wifiState: Int? = this.wifiManager?.wifiState

    private var networkInfo: NetworkInfo? = null

    var wifiInfo: WifiInfo? = null
        set(value) {
            field = value
            // Re-matching here keeps currentScanResult tied to the new connection; it is null when
            // there are no scan results or no BSSID matches.
            currentScanResult = scanResults?.firstOrNull {
                it.BSSID == value?.bssid
            }
        }

    var networkCapabilities: NetworkCapabilities? = null

    private var scanResults: List<ScanResult>? = null

    private var currentScanResult: ScanResult? = null

    var wifiInformation: WifiInformation? = null
        private set

    @Synchronized
    fun compute() {
        // Beacon parsing needs both a matched scan result and a parser; if either is missing,
        // optimizedInformation is null.
        val optimizedInformation = currentScanResult?.run {
            beaconParser?.getBeacon(this)
        }

        // Below O_MR1, Passpoint support is always reported as false without querying the package
        // manager.
        val passpointSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_PASSPOINT)
        } else {
            false
        }

        val newWifiInformation = WifiInformation(
            System.currentTimeMillis(),
            wifiState,
            networkInfo,
            wifiInfo,
            wifiManager?.dhcpInfo,
            networkCapabilities,
            scanResults,
            currentScanResult,
            passpointSupported,
            optimizedInformation
        )

        // The comparison uses WifiInformation equality. After reset or stop has cleared
        // wifiInformation, the old value passed to the callback is null.
        if (newWifiInformation != wifiInformation) {
            val oldValue = wifiInformation
            wifiInformation = newWifiInformation
            callback.onWifiInformationChanged(oldValue, newWifiInformation)
        }
    }

    private fun extractWifiState(intent: Intent): Int? {
        if (intent.hasExtra(WifiManager.EXTRA_WIFI_STATE)) {
            val state = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                Int.MIN_VALUE
            )
            // Int.MIN_VALUE is the fallback for a missing extra, so that value is mapped to null
            // instead of being stored as a state.
            if (state != Int.MIN_VALUE) {
                return state
            }
        }
        return null
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    fun computeBroadcast(intent: Intent?, wifiManager: WifiManager?) {
        if (intent == null)
            return

        EQLog.v(TAG, "computeBroadcast with action '${intent.action}'")

        // Each handled action goes through update, so compute runs right after the change; unknown
        // actions only log and trigger no compute.
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                update {
                    it.wifiState = extractWifiState(intent)
                }
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                update {
                    it.networkInfo = IntentCompat.getParcelableExtra(
                        intent,
                        WifiManager.EXTRA_NETWORK_INFO,
                        NetworkInfo::class.java
                    )
                }
            }
            WifiManager.RSSI_CHANGED_ACTION -> {
                update {
                    it.wifiInfo = wifiManager?.connectionInfo
                }
            }
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                update {
                    // Without fine location permission, the previous scan list is kept.
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        it.setScanResults(wifiManager?.scanResults)
                    }
                }
            }
            else -> {
                EQLog.w(TAG, "Action ${intent.action} not implemented")
            }
        }
    }

    fun setScanResults(value: List<ScanResult>?) {
        scanResults = value
        currentScanResult = scanResults?.firstOrNull {
            it.BSSID == wifiInfo?.bssid
        }
    }

    /**
     * Re-reads state, connection info and scan results from the field manager and clears the other
     * fields. Because wifiInformation is nulled before compute runs, the callback always fires
     * with a null old value.
     */
    @SuppressLint("MissingPermission")
    fun reset(): WifiInformationManager {
        return update {
            it.wifiState = wifiManager?.wifiState
            it.networkInfo = null
            it.wifiInfo = wifiManager?.connectionInfo
            it.networkCapabilities = null
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                it.setScanResults(wifiManager?.scanResults)
            }
            it.wifiInformation = null
        }
    }

    /**
     * Clears every field, so the snapshot compute builds afterwards carries only the timestamp and
     * the Passpoint flag.
     */
    fun stop(): WifiInformationManager {
        return update {
            it.wifiState = null
            it.networkInfo = null
            it.wifiInfo = null
            it.networkCapabilities = null
            it.setScanResults(null)
            it.wifiInformation = null
        }
    }

    /**
     * The block runs before compute so that the snapshot sees its changes. The block itself runs
     * outside the lock, and only compute is synchronized. Returns this for chaining.
     */
    fun update(block: (WifiInformationManager) -> Unit): WifiInformationManager {
        block(this)
        compute()
        return this
    }

    companion object {
        const val TAG = "WifiInformationManager"
    }
}
