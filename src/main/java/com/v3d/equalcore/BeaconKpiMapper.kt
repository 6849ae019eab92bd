/*
 * Copies a parsed Wi-Fi beacon and the current scan result into a BeaconKpiPart. populateBeaconKpi
 * changes the given output through its setters and returns that same instance. Beacon fields are
 * written only when both information and its beacon are non-null. Scan-result fields are written
 * on their own, whether or not a beacon exists. Missing elements pass through as null, and lists
 * are reduced to one max, min, first or last value. Theoretical speeds come from McsTables lookups
 * scaled by 1000.
 */
package com.v3d.equalcore

import com.v3d.android.library.wifi.wifi.model.WifiInformation
import com.v3d.android.library.wifi.wifi.model.beacon.McsTables
import com.v3d.android.library.wifi.wifi.model.beacon.WifiStandard
import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart
import kotlin.math.roundToInt

class BeaconKpiMapper {

    /**
     * If information or its beacon is null, no beacon setter runs, so output keeps whatever beacon
     * values it already held.
     */
    fun populateBeaconKpi(output: BeaconKpiPart, information: WifiInformation?): BeaconKpiPart {
        val beacon = information?.beacon
        if (beacon != null) {
            // Only the first vendor-specific element feeds the five WPS fields below; an empty
            // list makes all of them null.
            val vendorSpecific = beacon.vendorSpecifics.firstOrNull()
            output.apply {
                setTimestamp(beacon.timestamp)
                setSsid(beacon.ssid)
                val bssLoad = beacon.bssLoad
                setStationCount(bssLoad?.stationCount)
                // Scales by 10000, rounds, then divides by 100, which keeps two decimals: 0.4567
                // becomes 4567 and then 45.67.
                setChannelUtilization(bssLoad?.run { (channelUtilization * 100.0 * 100.0).roundToInt() / 100.0 })
                val rates = beacon.rates
                // minByOrNull yields null for an empty rate list, so an empty basic or supported
                // set is stored as null rather than failing.
                setMinimumBasicRate(rates.basicRates.minByOrNull { it.rate }?.rate)
                setMinimumSupportedRate(rates.supportedRates.minByOrNull { it.rate }?.rate)
                setRmSupported(beacon.rmCapabilities?.enabled)
                setBssTransition(beacon.extendedCapabilities?.bssTransition)
                val htCapabilities = beacon.htCapabilities
                setHtMaximumSupportedChannelWidth(htCapabilities?.supportedWidths?.maxOfOrNull { it.bandwidth })
                // This takes the highest HT MCS index, while the 802.11n speed lookup further down
                // uses the last entry of the same list.
                setHtMcs(htCapabilities?.mcs?.maxOrNull())
                setHtPrimaryChannel(beacon.htInformation?.primaryChannel)
                setHtSecondaryChannelOffset(beacon.htInformation?.secondaryChannelOffset)
                setHtShortGi20MHz(htCapabilities?.shortGI20MHz)
                setHtShortGi40MHz(htCapabilities?.shortGI40MHz)
                // VHT capabilities
                val vhtCapabilities = beacon.vhtCapabilities
                setVhtMaximumSupportedChannelWidth(vhtCapabilities?.supportedWidths?.maxOfOrNull { it.bandwidth })
                // Each entry is reduced to its value, and the highest across all entries is
                // stored; null capabilities or an empty list give null.
                setVhtRxMcs(vhtCapabilities?.rxMcs?.maxOfOrNull { it.value })
                setVhtTxMcs(vhtCapabilities?.txMcs?.maxOfOrNull { it.value })
                setVhtSuBeamformerCapable(vhtCapabilities?.suSupported)
                setVhtMuBeamformerCapable(vhtCapabilities?.muSupported)
                // VHT operation
                setVhtChannelWidth(beacon.vhtOperation?.channelWidth?.bandwidth)
                setVhtChannelCenterSegment0(beacon.vhtOperation?.channelCenterSegment0)
                setVhtChannelCenterSegment1(beacon.vhtOperation?.channelCenterSegment1)
                setVhtShortGi80MHz(vhtCapabilities?.shortGI80MHz)
                setVhtShortGi160MHz(vhtCapabilities?.shortGI160MHz)
                // HE capabilities
                val heCapabilities = beacon.heCapabilities
                // The receiver may be null, so all four setters get null whenever any link in the
                // chain is missing.
                with(heCapabilities?.phyCapabilities?.channelWidthSet) {
                    setHeSupported40MHzIn2_4GHz(this?.supported40MHzIn24GHz)
                    setHeSupported40_80MHzIn5GHz(this?.supported40_80MHzIn5GHz)
                    setHeSupported160MHzIn5GHz(this?.supported160MHzIn5GHz)
                    setHeSupported160_80_80MHzIn5GHz(this?.supported160_80_80MHzIn5GHz)
                }
                setHeRxMcs80(heCapabilities?.rxMcs80MHz?.maxOfOrNull { it.value })
                setHeTxMcs80(heCapabilities?.txMcs80MHz?.maxOfOrNull { it.value })
                setHeRxMcs160(heCapabilities?.rxMcs160MHz?.maxOfOrNull { it.value })
                setHeTxMcs160(heCapabilities?.txMcs160MHz?.maxOfOrNull { it.value })
                setHeSuBeamformerCapable(heCapabilities?.phyCapabilities?.suSupported)
                setHeMuBeamformerCapable(heCapabilities?.phyCapabilities?.muSupported)
                setMaximumSpatialStreamsRx(beacon.maximumRxSpatialStreams)
                setMaximumSpatialStreamsTx(beacon.maximumTxSpatialStreams)
                // The first and last elements are taken as listed, without sorting; a single
                // channel fills both lower and upper with the same value.
                with(beacon.channelsUsed) {
                    setLowerChannelUsed(this?.firstOrNull())
                    setUpperChannelUsed(this?.lastOrNull())
                }
                // WPS
                setWpsVersion(vendorSpecific?.wpsVersion)
                setDeviceName(vendorSpecific?.deviceName)
                setModelName(vendorSpecific?.model)
                setModelNumber(vendorSpecific?.modelNumber)
                setManufacturer(vendorSpecific?.manufacturer)
                //misc
                setInformationElementsAvailable(beacon.informationElementsAvailable)
                setFrequency(beacon.htInformation?.frequency)
                // Stores the enum ordinal, so reordering the band constants changes the recorded
                // number.
                setFrequencyBand(beacon.band?.ordinal)
                setMinimumFrequency(beacon.minimumFrequency)
                setMaximumFrequency(beacon.maximumFrequency)
                setVhtCenterFrequency0(beacon.vhtOperation?.frequencyCenterSegment0)
                setVhtCenterFrequency1(beacon.vhtOperation?.frequencyCenterSegment1)
                // theoretical speeds
                set80211bSpeed(
                    rates.rates
                        .filter { it.wifiStandard == WifiStandard.WIFI_STANDARD_B }
                        .maxOfOrNull { it.rate }
                )
                set80211gSpeed(
                    rates.rates
                        .filter { it.wifiStandard == WifiStandard.WIFI_STANDARD_G }
                        .maxOfOrNull { it.rate }
                )

                // Uses the last MCS index and the last supported width; a null result from
                // getPhyRate stays null, and otherwise it is multiplied by 1000.
                set80211nSpeed(
                    McsTables.HT.getPhyRate(
                        mcsIndex = htCapabilities?.mcs?.lastOrNull(),
                        channelWidth = htCapabilities?.supportedWidths?.lastOrNull(),
                    )?.run { times(1000) }
                )

                // The number of rx MCS entries is passed as the spatial stream count, and the last
                // entry supplies the MCS value.
                set80211acSpeed(
                    McsTables.VHT.getPhyRate(
                        vhtCapabilities?.rxMcs?.lastOrNull()?.value,
                        spatialStreams = vhtCapabilities?.rxMcs?.size,
                        channelWidth = vhtCapabilities?.supportedWidths?.lastOrNull()
                    )?.run { times(1000) }
                )

                // An operating width of 160 MHz or more selects the 160 MHz HE MCS set; anything
                // else, including a missing VHT operation, selects the 80 MHz set.
                val heRxMcs = if (beacon.vhtOperation?.channelWidth?.let { it.bandwidth >= 160 } == true) {
                    heCapabilities?.rxMcs160MHz
                } else {
                    heCapabilities?.rxMcs80MHz
                }

                // The HE lookup takes its channel width from the VHT supported widths, not from
                // the HE capabilities.
                set80211axSpeed(
                    McsTables.HE.getPhyRate(
                        heRxMcs?.lastOrNull()?.value,
                        spatialStreams = heRxMcs?.size,
                        channelWidth = vhtCapabilities?.supportedWidths?.lastOrNull(),
                    )?.run { times(1000) }
                )
            }
        }
        // These three fields are set whenever a scan result exists, even if no beacon was parsed.
        information?.currentScanResult?.run {
            output.setCapabilities(capabilities)
            output.setPasspointNetwork(isPasspointNetwork)
            output.setIs80211mcResponder(is80211mcResponder())
        }
        return output
    }
}
