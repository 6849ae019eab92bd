/*
 * Holds the rates advertised in a beacon and splits them into basic and non-basic lists, each
 * sorted by rate. Each rate is tagged with the Wi-Fi standard looked up from a fixed table. Two
 * instances combine with plus. Equality compares the raw array by content, so the same rates in
 * another order are not equal.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

// 1Kb units
data class SupportedRates(val rates: Array<Rate>) {
  /**
   * Computed once at construction, so entries 11000 and 5500 come out as 5500, 11000.
   */
  val basicRates = rates.filter { it.basic }.sortedBy { it.rate }
  val supportedRates = rates.filter { !it.basic }.sortedBy { it.rate }

  operator fun plus(supportedRates: SupportedRates): SupportedRates {
    // Concatenates both arrays without removing duplicates, so a rate present in both operands
    // appears twice in the result.
    return SupportedRates(rates.plus(supportedRates.rates))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SupportedRates

    if (!rates.contentEquals(other.rates)) return false
    if (basicRates != other.basicRates) return false
    if (supportedRates != other.supportedRates) return false

    return true
  }

  override fun hashCode(): Int {
    var result = rates.contentHashCode()
    result = 31 * result + basicRates.hashCode()
    result = 31 * result + supportedRates.hashCode()
    return result
  }

  override fun toString(): String {
    return "SupportedRates(rates=${rates.contentToString()}, basicRates=$basicRates, supportedRates=$supportedRates)"
  }

  data class Rate(
    val rate: Int,
    val basic: Boolean,
  ) {

    /**
     * Null for any rate missing from the table, such as 1000 or 2000.
     */
    val wifiStandard = WIFI_STANDARD_MAP[rate]

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Rate

      if (rate != other.rate) return false
      return basic == other.basic
    }

    companion object {

      val WIFI_STANDARD_MAP: Map<Int, WifiStandard> = mapOf(
        5500 to WifiStandard.WIFI_STANDARD_B,
        6000 to WifiStandard.WIFI_STANDARD_G,
        9000 to WifiStandard.WIFI_STANDARD_G,
        11000 to WifiStandard.WIFI_STANDARD_B,
        12000 to WifiStandard.WIFI_STANDARD_G,
        18000 to WifiStandard.WIFI_STANDARD_G,
        22000 to WifiStandard.WIFI_STANDARD_G,
        24000 to WifiStandard.WIFI_STANDARD_G,
        33000 to WifiStandard.WIFI_STANDARD_G,
        36000 to WifiStandard.WIFI_STANDARD_G,
        48000 to WifiStandard.WIFI_STANDARD_G,
        54000 to WifiStandard.WIFI_STANDARD_G,
      )
    }
  }
}
