/*
 * Maps N, AC and AX to the HT, VHT and HE MCS tables; every other standard gets null.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

internal fun WifiStandard.getMcsTable(): McsTables.McsTable? {
  return when (this) {
    WifiStandard.WIFI_STANDARD_N -> McsTables.HT
    WifiStandard.WIFI_STANDARD_AC -> McsTables.VHT
    WifiStandard.WIFI_STANDARD_AX -> McsTables.HE
    else -> null
  }
}
