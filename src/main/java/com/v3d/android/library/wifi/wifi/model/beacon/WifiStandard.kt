package com.v3d.android.library.wifi.wifi.model.beacon

import androidx.annotation.Keep

@Keep
enum class WifiStandard {
  WIFI_STANDARD_B,
  WIFI_STANDARD_G,
  WIFI_STANDARD_N,
  WIFI_STANDARD_AC,
  WIFI_STANDARD_AD,
  WIFI_STANDARD_AX,
  ;

  companion object {
    /** Maps an extension identifier field value to a Wi-Fi standard, or null if unknown. */
    fun getWifiStandard(
      extIdField: Int,
    ): WifiStandard? {
      // Values 0x2 and 0x3 and anything above 0x7 map to null, and the B standard is never
      // returned here.
      return when (extIdField) {
        0x1 -> WIFI_STANDARD_G
        0x4 -> WIFI_STANDARD_N
        0x5 -> WIFI_STANDARD_AC
        0x6 -> WIFI_STANDARD_AX
        0x7 -> WIFI_STANDARD_AD
        else -> null
      }
    }
  }
}
