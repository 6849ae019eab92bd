/*
 * Holds one Wi-Fi snapshot and derives a WiFiStatus from its state code and connection data.
 * equals and hashCode use only some of the fields: timestamp and networkInfo are ignored, and so
 * is everything in wifiInfo and dhcpInfo except rssi and gateway. Two snapshots taken at different
 * times with the same signal strength and gateway can therefore count as equal. toString leaves
 * out scanResults.
 */
package com.v3d.android.library.wifi.wifi.model

import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.v3d.android.library.wifi.wifi.model.beacon.Beacon

data class WifiInformation(
	val timestamp: Long,
	val state: Int?,
	val networkInfo: NetworkInfo?,
	val wifiInfo: WifiInfo?,
	val dhcpInfo: DhcpInfo?,
	val networkCapabilities: NetworkCapabilities?,
	val scanResults: List<ScanResult>?,
	val currentScanResult: ScanResult?,
	val passpoint: Boolean,
	val beacon: Beacon?
) {
	val wifiStatus: WiFiStatus
		get() {
			return when (state) {
				WifiManager.WIFI_STATE_ENABLED -> {
					// When Wi-Fi is enabled, a nonzero IP address gives CONNECTED. With no
					// wifiInfo, or an IP of 0, findWifiConnectionState decides instead; for
					// example, IP 0 with a TRANSPORT_WIFI capability still gives CONNECTED.
					wifiInfo?.let { if (it.ipAddress != 0) WiFiStatus.CONNECTED else findWifiConnectionState() } ?: findWifiConnectionState()
				}
				WifiManager.WIFI_STATE_ENABLING -> WiFiStatus.SEARCHING
				// Disabling is already reported as DISABLED, and any other code, including a null
				// state, gives UNKNOWN.
				WifiManager.WIFI_STATE_DISABLING,
				WifiManager.WIFI_STATE_DISABLED -> WiFiStatus.DISABLED
				else -> WiFiStatus.UNKNOWN
			}
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		@Suppress("SENSELESS_COMPARISON")
		if (other == null || this::class.java != other::class.java) return false
		other as WifiInformation

		return when {
			state != other.state -> false
			// Safe calls make two snapshots without wifiInfo equal on this check, and a snapshot
			// without wifiInfo never matches one that has it.
			wifiInfo?.rssi != other.wifiInfo?.rssi -> false
			dhcpInfo?.gateway != other.dhcpInfo?.gateway -> false
			networkCapabilities != other.networkCapabilities -> false
			scanResults != other.scanResults -> false
			currentScanResult != other.currentScanResult -> false
			passpoint != other.passpoint -> false
			beacon != other.beacon -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		var result = state ?: 0
		// Only the fields that equals compares are hashed, so equal objects have equal hash codes.
		result = 31 * result + (wifiInfo?.rssi ?: 0)
		result = 31 * result + (dhcpInfo?.gateway ?: 0)
		result = 31 * result + (networkCapabilities?.hashCode() ?: 0)
		result = 31 * result + (scanResults?.hashCode() ?: 0)
		result = 31 * result + (currentScanResult?.hashCode() ?: 0)
		result = 31 * result + passpoint.hashCode()
		result = 31 * result + (beacon?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "WifiInformation(" +
			"timestamp=$timestamp, " +
			"state=$state, " +
			"networkInfo=$networkInfo, " +
			"wifiInfo=$wifiInfo, " +
			"dhcpInfo=$dhcpInfo, " +
			"networkCapabilities=$networkCapabilities, " +
			"currentScanResult=$currentScanResult, " +
			"passpoint=$passpoint, " +
			"beacon=$beacon" +
			")"
	}

	/**
	 * A Wi-Fi or Wi-Fi Aware transport, or a network type of TYPE_WIFI, counts as connected. If
	 * networkCapabilities and networkInfo are both null, the result is DISCONNECTED.
	 */
	private fun findWifiConnectionState(): WiFiStatus {
		return if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
			networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) == true ||
			networkInfo?.type == ConnectivityManager.TYPE_WIFI
		) WiFiStatus.CONNECTED else WiFiStatus.DISCONNECTED
	}
}
