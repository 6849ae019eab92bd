package com.v3d.android.library.wifi.extensions

import android.net.wifi.WifiInfo

/**
 * Check if two WifiInfo has the same BSSID, SSID & RSSI
 */
fun WifiInfo.isEqual(other: WifiInfo?): Boolean {
    // A null other is never equal; BSSID, SSID and RSSI are all compared with ==, so two nulls
    // count as a match.
    return other != null
        && this.bssid == other.bssid
        && this.ssid == other.ssid
        && this.rssi == other.rssi

}
