package com.v3d.equalcore

import com.v3d.android.library.wifi.wifi.model.WifiInformation
import com.v3d.android.library.wifi.wifi.model.beacon.McsTables
import com.v3d.android.library.wifi.wifi.model.beacon.WifiStandard
import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart
import kotlin.math.roundToInt

class BeaconKpiMapper {

    /**
     * Fills the given output in place and returns that same instance; fields whose source is
     * absent are set to null rather than left as they were.
     */
    fun populateBeaconKpi(output: BeaconKpiPart, information: WifiInformation?): BeaconKpiPart {
        val beacon = information?.beacon
        // Without a beacon, none of the beacon fields are touched and only the scan-result fields
        // below are written.
        if (beacon != null) {
            // Only the first vendor-specific element feeds the WPS fields; any others are ignored.
            val vendorSpecific = beacon.vendorSpecifics.firstOrNull()
            output.apply {
                timestamp = beacon.timestamp
                ssid = beacon.ssid
                val bssLoad = beacon.bssLoad
                stationCount = bssLoad?.stationCount
                // Scales the fraction to a percent with two decimals, e.g. 0.12345 -> 1234.5 ->
                // 1235 -> 12.35.
                channelUtilization = bssLoad?.run { (channelUtilization * 100.0 * 100.0).roundToInt() / 100.0 }
                val rates = beacon.rates
                // Null when the list is empty, as well as when there are no rates.
                minimumBasicRate = rates.basicRates.minByOrNull { it.rate }?.rate
                minimumSupportedRate = rates.supportedRates.minByOrNull { it.rate }?.rate
                rmSupported = beacon.rmCapabilities?.enabled
                bssTransition = beacon.extendedCapabilities?.bssTransition
                val htCapabilities = beacon.htCapabilities
                htMaximumSupportedChannelWidth = htCapabilities?.supportedWidths?.maxOfOrNull { it.bandwidth }
                // Takes the highest MCS value, whereas the 802.11n speed below takes the last list
                // element.
                htMcs = htCapabilities?.mcs?.maxOrNull()
                htPrimaryChannel = beacon.htInformation?.primaryChannel
                htSecondaryChannelOffset = beacon.htInformation?.secondaryChannelOffset
                htShortGi20MHz = htCapabilities?.shortGI20MHz
                htShortGi40MHz = htCapabilities?.shortGI40MHz
                // VHT capabilities
                val vhtCapabilities = beacon.vhtCapabilities
                vhtMaximumSupportedChannelWidth = vhtCapabilities?.supportedWidths?.maxOfOrNull { it.bandwidth }
                vhtRxMcs = vhtCapabilities?.rxMcs?.maxOfOrNull { it.value }
                vhtTxMcs = vhtCapabilities?.txMcs?.maxOfOrNull { it.value }
                vhtSuBeamformerCapable = vhtCapabilities?.suSupported
                vhtMuBeamformerCapable = vhtCapabilities?.muSupported
                // VHT operation
                vhtChannelWidth = beacon.vhtOperation?.channelWidth?.bandwidth
                vhtChannelCenterSegment0 = beacon.vhtOperation?.channelCenterSegment0
                vhtChannelCenterSegment1 = beacon.vhtOperation?.channelCenterSegment1
                vhtShortGi80MHz = vhtCapabilities?.shortGI80MHz
                vhtShortGi160MHz = vhtCapabilities?.shortGI160MHz
                // HE capabilities
                val heCapabilities = beacon.heCapabilities
                with(heCapabilities?.phyCapabilities?.channelWidthSet) {
                    heSupported40MHzIn2_4GHz = this?.supported40MHzIn24GHz
                    heSupported40_80MHzIn5GHz = this?.supported40_80MHzIn5GHz
                    heSupported160MHzIn5GHz = this?.supported160MHzIn5GHz
                    heSupported160_80_80MHzIn5GHz = this?.supported160_80_80MHzIn5GHz
                }
                heRxMcs80 = heCapabilities?.rxMcs80MHz?.maxOfOrNull { it.value }
                heTxMcs80 = heCapabilities?.txMcs80MHz?.maxOfOrNull { it.value }
                heRxMcs160 = heCapabilities?.rxMcs160MHz?.maxOfOrNull { it.value }
                heTxMcs160 = heCapabilities?.txMcs160MHz?.maxOfOrNull { it.value }
                heSuBeamformerCapable = heCapabilities?.phyCapabilities?.suSupported
                heMuBeamformerCapable = heCapabilities?.phyCapabilities?.muSupported
                maximumSpatialStreamsRx = beacon.maximumRxSpatialStreams
                maximumSpatialStreamsTx = beacon.maximumTxSpatialStreams
                // Lower and upper come from list position, not from a numeric comparison, so they
                // rely on the list being ordered.
                with(beacon.channelsUsed) {
                    lowerChannelUsed = this?.firstOrNull()
                    upperChannelUsed = this?.lastOrNull()
                }
                // WPS
                wpsVersion = vendorSpecific?.wpsVersion
                deviceName = vendorSpecific?.deviceName
                modelName = vendorSpecific?.model
                modelNumber = vendorSpecific?.modelNumber
                manufacturer = vendorSpecific?.manufacturer
                //misc
                informationElementsAvailable = beacon.informationElementsAvailable
                frequency = beacon.htInformation?.frequency
                // Stores the enum ordinal, so reordering the band enum changes the reported value.
                frequencyBand = beacon.band?.ordinal
                minimumFrequency = beacon.minimumFrequency
                maximumFrequency = beacon.maximumFrequency
                vhtCenterFrequency0 = beacon.vhtOperation?.frequencyCenterSegment0
                vhtCenterFrequency1 = beacon.vhtOperation?.frequencyCenterSegment1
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

                // Uses the last MCS and the last supported width; the table result is multiplied
                // by 1000 before being stored.
                set80211nSpeed(
                    McsTables.HT.getPhyRate(
                        mcs = htCapabilities?.mcs?.lastOrNull(),
                        width = htCapabilities?.supportedWidths?.lastOrNull(),
                    )?.run { times(1000) }
                )

                // The antenna count is taken as the number of entries in the receive MCS list.
                set80211acSpeed(
                    McsTables.VHT.getPhyRate(
                        vhtCapabilities?.rxMcs?.lastOrNull()?.value,
                        numberOfAntennas = vhtCapabilities?.rxMcs?.size,
                        width = vhtCapabilities?.supportedWidths?.lastOrNull()
                    )?.run { times(1000) }
                )

                // An operating width of 80 MHz or more selects the 80 MHz HE MCS set; anything
                // else, including a missing VHT operation, selects the 160 MHz set.
                val heRxMcs = if (beacon.vhtOperation?.channelWidth?.let { it.bandwidth >= 80 } == true) {
                    heCapabilities?.rxMcs80MHz
                } else {
                    heCapabilities?.rxMcs160MHz
                }

                // The channel width comes from the VHT capabilities, not from the HE capabilities.
                set80211axSpeed(
                    McsTables.HE.getPhyRate(
                        heRxMcs?.lastOrNull()?.value,
                        numberOfAntennas = heRxMcs?.size,
                        width = vhtCapabilities?.supportedWidths?.lastOrNull(),
                    )?.run { times(1000) }
                )
            }
        }
        // Applied whether or not a beacon was present.
        information?.currentScanResult?.run {
            output.capabilities = capabilities
            output.passpointNetwork = isPasspointNetwork
            output.setIs80211mcResponder(is80211mcResponder())
        }
        return output
    }
}
