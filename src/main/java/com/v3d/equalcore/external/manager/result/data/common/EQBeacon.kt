package com.v3d.equalcore.external.manager.result.data.common

import android.os.Parcelable

/**
 * Beacon data (Wi-Fi Scan Result)
 */
interface EQBeacon : Parcelable {

    /** Timestamp when this result was last seen. */
    val timestamp: Long?

    /** The IElems fetched in the Scan Results */
    val informationElementsAvailable: Int?

    /** The network name. */
    val ssid: String?

    /** Describes the authentication, key management, and encryption schemes supported by the access point. */
    val capabilities: String?

    /** The frequency in MHz of the channel over which the client is communicating with the access point. */
    val frequency: Int?

    /** Minimum basic rate of the access point. */
    val minimumBasicRate: Int?

    /** Minimum supported rate of the access point. */
    val minimumSupportedRate: Int?

    /** Maximum frequency of the access point. */
    val maximumFrequency: Int?

    /** Minimum frequency of the access point. */
    val minimumFrequency: Int?

    /** Whether the access point is an IEEE 802.11mc responder. */
    fun getIs80211mcResponder(): Boolean?

    /** Whether the access point is a Passpoint network. */
    val passpointNetwork: Boolean?

    /** Name of the AP device when it supports WifiDisplay, else null. */
    val deviceName: String?

    /** Manufacturer of the AP device when it supports WifiDisplay, else null.*/
    val manufacturer: String?

    /** Model of the AP device when it supports WifiDisplay, else null. */
    val modelName: String?

    /** Model number of the AP device when it supports WifiDisplay, else null. */
    val modelNumber: String?

    /** WPS Version of the AP device when it supports WifiDisplay, else null. */
    val wpsVersion: String?

    /** Represents how many stations are associated with the AP. */
    val stationCount: Int?

    /** Represents the AP's estimate for how much time is being used by the WLAN. */
    val channelUtilization: Double?

    /** Indicates whether the access point supports Radio Resource Management */
    val rmSupported: Boolean?

    /** Number of spatial streams supported by the access point in the receive direction for a nominal PPDU (non MU-MIMO). */
    val maximumSpatialStreamsRx: Int?

    /** Number of spatial streams supported by the access point in the transmit direction for a nominal PPDU (non MU-MIMO). */
    val maximumSpatialStreamsTx: Int?

    /** IEEE 802.11n speed of the access point */
    fun get80211nSpeed(): Int?

    /** IEEE 802.11ax speed of the access point */
    fun get80211axSpeed(): Int?

    /** IEEE 802.11b speed of the access point */
    fun get80211bSpeed(): Int?

    /** IEEE 802.11g speed of the access point */
    fun get80211gSpeed(): Int?

    /** IEEE 802.11ac speed of the access point */
    fun get80211acSpeed(): Int?

    /** High throughput (HT) maximum supported channel width */
    val htMaximumSupportedChannelWidth: Int?

    /** High throughput (HT) primary channel */
    val htPrimaryChannel: Int?

    /** High throughput (HT) secondary channel offset */
    val htSecondaryChannelOffset: Int?

    /** High throughput (HT) MCS */
    val htMcs: Int?

    /** Whether the access point is a very high throughput (VHT) MU beamformer. */
    val vhtMuBeamformerCapable: Boolean?

    /** High throughput (HT) 20 MHZ short guard interval (SGI) support signaling. SGI is an optional feature that the AP may support on 20 MHz channels. */
    val htShortGi20MHz: Boolean?

    /** High throughput (HT) 40 MHZ short guard interval (SGI) support signaling. SGI is an optional feature that the AP may support on 40 MHz channels. */
    val htShortGi40MHz: Boolean?

    /** Lower channel used by the access point. */
    val lowerChannelUsed: Int?

    /** Upper channel used by the access point. */
    val upperChannelUsed: Int?

    /** Very high throughput (VHT) maximum supported channel width */
    val vhtMaximumSupportedChannelWidth: Int?

    /** Very high throughput (VHT) center frequency 0 */
    val vhtCenterFrequency0: Int?

    /** Very high throughput (VHT) center frequency 1 */
    val vhtCenterFrequency1: Int?

    /** Very high throughput (VHT) channel width */
    val vhtChannelWidth: Int?

    /** Very high throughput (VHT) channel center segment 0 */
    val vhtChannelCenterSegment0: Int?

    /** Very high throughput (VHT) channel center segment 1 */
    val vhtChannelCenterSegment1: Int?

    /** Highest received MCS that the access point can receive for a nominal PPDU (non MU-MIMO). */
    val vhtRxMcs: Int?

    /** Highest transmitted MCS that the access point can transmit for a nominal PPDU (non MU-MIMO). */
    val vhtTxMcs: Int?

    /** Whether the access point is a very high throughput (VHT) SU beamformer. */
    val vhtSuBeamformerCapable: Boolean?

    /** Indicates whether the access point supports BSS transition. */
    val bssTransition: Boolean?

    /** High efficiency (HE) support of 40/80 MHz channels in 5 GHz. */
    val heSupported40_80MHzIn5GHz: Boolean?

    /** Very high throughput (VHT) 160 MHz short guard interval (SGI) support. */
    val vhtShortGi160MHz: Boolean?

    /** Very high throughput (VHT) 80 MHz short guard interval (SGI) support. */
    val vhtShortGi80MHz: Boolean?

    /** High efficiency (HE) support of 160/80+80 MHz channels in 5 GHz. */
    val heSupported160_80_80MHzIn5GHz: Boolean?

    /** High efficiency (HE) support of 160 MHz channels in 5 GHz. */
    val heSupported160MHzIn5GHz: Boolean?

    /** High efficiency (HE) support of 40 MHz channels in 2.4 GHz. */
    val heSupported40MHzIn2_4GHz: Boolean?

    /** High efficiency (HE) RX MCS for 80 MHz. */
    val heRxMcs80: Int?

    /** High efficiency (HE) RX MCS for 160 MHz. */
    val heRxMcs160: Int?

    /** High efficiency (HE) TX MCS for 80 MHz. */
    val heTxMcs80: Int?

    /** High efficiency (HE) TX MCS for 160 MHz. */
    val heTxMcs160: Int?

    /** Indicates whether the HE AP supports the MU beamformer feature.   */
    val heMuBeamformerCapable: Boolean?

    /** Indicates whether the HE AP supports the SU beamformer feature.   */
    val heSuBeamformerCapable: Boolean?

    /** Frequency band of the access point */
    val frequencyBand: Int?
}
