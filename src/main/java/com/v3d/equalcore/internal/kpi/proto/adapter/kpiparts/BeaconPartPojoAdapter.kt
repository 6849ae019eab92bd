/*
 * Converts Wi-Fi beacon data between the Beacon protocol buffer message and the BeaconKpiPart
 * object, field by field, in each direction. generateKpiFromProtocolBuffer creates a fresh
 * BeaconKpiPart and copies each proto field into it through a setter.
 * generateProtocolBufferFromKpi reads the part's getters into a Beacon.Builder and builds the
 * message. Every value in both directions passes through ProtocolBufferWrapper.getValue. The two
 * methods share no state, so they can be called in any order and on any thread that owns its
 * arguments.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts

import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter

import fr.v3d.model.proto.Beacon

/**
 * Holds no fields. BeaconKpiPart is the object side and Beacon the proto side of
 * KpiPartProtoAdapter, and each call builds a new object from its argument.
 */
internal class BeaconPartPojoAdapter : KpiPartProtoAdapter<BeaconKpiPart, Beacon> {
    /**
     * Never returns null, because apply hands back the new BeaconKpiPart. A null pProtoBeacon
     * yields a part on which no setter has been called, so callers cannot use null to detect a
     * missing beacon.
     */
    override fun generateKpiFromProtocolBuffer(pProtoBeacon: Beacon?): BeaconKpiPart = BeaconKpiPart().apply {
        // The also block runs only for a non-null message. Its own return value is dropped, so
        // only the setter calls on the new part matter.
        pProtoBeacon?.also { protoBeacon ->
            setTimestamp(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_timestamp))
            // The setter order here follows the assignment order in generateProtocolBufferFromKpi
            // almost line for line, so the two lists can be compared side by side when a field is
            // added or renamed.
            setInformationElementsAvailable(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_information_elements_available))
            setSsid(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ssid))
            setStationCount(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_station_count))
            setChannelUtilization(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_channel_utilization))
            setMinimumBasicRate(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_minimum_basic_rate))
            setMinimumSupportedRate(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_minimum_supported_rate))
            // The proto names carry the amendment letters while the part uses descriptive names:
            // wifi_beacon_80211k feeds setRmSupported and wifi_beacon_80211v feeds
            // setBssTransition, so a search for one name will not find the other.
            setRmSupported(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_80211k))
            setBssTransition(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_80211v))
            // The HT capability fields come next. VHT fields start at
            // setVhtMaximumSupportedChannelWidth and HE fields at setHeSupported40MHzIn2_4GHz.
            // Each group keeps the same field order in both methods.
            setHtMaximumSupportedChannelWidth(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_maximum_supported_channel_width))
            setHtMcs(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_mcs))
            setHtPrimaryChannel(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_primary_channel))
            setHtSecondaryChannelOffset(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_secondary_channel_offset))
            setHtShortGi20MHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_short_gi_20_mhz))
            setHtShortGi40MHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ht_short_gi_40_mhz))
            setVhtMaximumSupportedChannelWidth(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_maximum_supported_channel_width))
            setVhtRxMcs(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_rx_mcs))
            setVhtTxMcs(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_tx_mcs))
            // The proto names shorten beamformer to su and mu capable, so
            // wifi_beacon_vht_su_capable feeds setVhtSuBeamformerCapable. The HE pair below
            // follows the same pattern.
            setVhtSuBeamformerCapable(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_su_capable))
            setVhtMuBeamformerCapable(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_mu_capable))
            setVhtChannelWidth(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_channel_width))
            setVhtChannelCenterSegment0(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_channel_center_segment_0))
            setVhtChannelCenterSegment1(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_channel_center_segment_1))
            setVhtShortGi80MHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_short_gi_80_mhz))
            setVhtShortGi160MHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_short_gi_160_mhz))
            setHeSupported40MHzIn2_4GHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_supported_40_mhz_in_2_4_ghz))
            setHeSupported40_80MHzIn5GHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_supported_40_80_mhz_in_5_ghz))
            setHeSupported160MHzIn5GHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_supported_160_mhz_in_5_ghz))
            setHeSupported160_80_80MHzIn5GHz(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz))
            setHeRxMcs80(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_rx_mcs_80_mhz))
            setHeTxMcs80(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_tx_mcs_80_mhz))
            setHeRxMcs160(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_rx_mcs_160_mhz))
            setHeTxMcs160(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_tx_mcs_160_mhz))
            setHeSuBeamformerCapable(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_su_capable))
            setHeMuBeamformerCapable(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_he_mu_capable))
            // The ss in the proto names maps to SpatialStreams in the setters, kept separately for
            // receive and transmit.
            setMaximumSpatialStreamsRx(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_maximum_ss_rx))
            setMaximumSpatialStreamsTx(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_maximum_ss_tx))
            setLowerChannelUsed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_lower_channel_used))
            setUpperChannelUsed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_upper_channel_used))
            setWpsVersion(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_wps_version))
            setDeviceName(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_device_name))
            setModelName(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_model_name))
            setModelNumber(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_model_number))
            setManufacturer(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_manufacturer))
            setCapabilities(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_capabilities))
            // wifi_beacon_is_passpoint_network drops its is prefix on the part side, while
            // wifi_beacon_is_80211_mc_responder keeps it as setIs80211mcResponder.
            setPasspointNetwork(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_is_passpoint_network))
            setIs80211mcResponder(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_is_80211_mc_responder))
            // Frequency values close the list before the speeds. The two VHT center frequencies
            // are separate part fields from the VHT channel center segments copied earlier.
            setFrequency(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_frequency))
            setFrequencyBand(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_frequency_band))
            setMinimumFrequency(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_minimum_frequency))
            setMaximumFrequency(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_maximum_frequency))
            setVhtCenterFrequency0(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_center_frequency_0))
            setVhtCenterFrequency1(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_vht_center_frequency_1))
            // Each speed pairs with the ieee_80211 field of the same letter suffix.
            set80211bSpeed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ieee_80211_b))
            set80211gSpeed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ieee_80211_g))
            set80211nSpeed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ieee_80211_n))
            set80211acSpeed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ieee_80211_ac))
            set80211axSpeed(ProtocolBufferWrapper.getValue(protoBeacon.wifi_beacon_ieee_80211_ax))
        }
    }

    /**
     * Unlike the reverse method, a null part gives null rather than an empty Beacon. Otherwise
     * apply fills a new builder, and build() creates the message only after every field is
     * assigned.
     */
    override fun generateProtocolBufferFromKpi(pKpiPart: BeaconKpiPart?): Beacon? = pKpiPart?.let { kpiPart ->
        Beacon.Builder().apply {
            // Each assignment mirrors a setter in generateKpiFromProtocolBuffer. A new beacon
            // field therefore needs a line in both methods, or its value is dropped on one side of
            // a round trip.
            wifi_beacon_timestamp = ProtocolBufferWrapper.getValue(kpiPart.timestamp)
            wifi_beacon_information_elements_available = ProtocolBufferWrapper.getValue(kpiPart.informationElementsAvailable)
            wifi_beacon_ssid = ProtocolBufferWrapper.getValue(kpiPart.ssid)
            wifi_beacon_station_count = ProtocolBufferWrapper.getValue(kpiPart.stationCount)
            wifi_beacon_channel_utilization = ProtocolBufferWrapper.getValue(kpiPart.channelUtilization)
            wifi_beacon_minimum_basic_rate = ProtocolBufferWrapper.getValue(kpiPart.minimumBasicRate)
            wifi_beacon_minimum_supported_rate = ProtocolBufferWrapper.getValue(kpiPart.minimumSupportedRate)
            // These use the same renaming as the read side: rmSupported goes to wifi_beacon_80211k
            // and bssTransition to wifi_beacon_80211v.
            wifi_beacon_80211k = ProtocolBufferWrapper.getValue(kpiPart.rmSupported)
            wifi_beacon_80211v = ProtocolBufferWrapper.getValue(kpiPart.bssTransition)
            wifi_beacon_ht_maximum_supported_channel_width = ProtocolBufferWrapper.getValue(kpiPart.htMaximumSupportedChannelWidth)
            wifi_beacon_ht_mcs = ProtocolBufferWrapper.getValue(kpiPart.htMcs)
            wifi_beacon_ht_primary_channel = ProtocolBufferWrapper.getValue(kpiPart.htPrimaryChannel)
            wifi_beacon_ht_secondary_channel_offset = ProtocolBufferWrapper.getValue(kpiPart.htSecondaryChannelOffset)
            wifi_beacon_ht_channel_width = ProtocolBufferWrapper.getValue(kpiPart.htChannelWidth)
            wifi_beacon_ht_short_gi_20_mhz = ProtocolBufferWrapper.getValue(kpiPart.htShortGi20MHz)
            wifi_beacon_ht_short_gi_40_mhz = ProtocolBufferWrapper.getValue(kpiPart.htShortGi40MHz)
            wifi_beacon_vht_maximum_supported_channel_width = ProtocolBufferWrapper.getValue(kpiPart.vhtMaximumSupportedChannelWidth)
            wifi_beacon_vht_rx_mcs = ProtocolBufferWrapper.getValue(kpiPart.vhtRxMcs)
            wifi_beacon_vht_tx_mcs = ProtocolBufferWrapper.getValue(kpiPart.vhtTxMcs)
            wifi_beacon_vht_su_capable = ProtocolBufferWrapper.getValue(kpiPart.vhtSuBeamformerCapable)
            wifi_beacon_vht_mu_capable = ProtocolBufferWrapper.getValue(kpiPart.vhtMuBeamformerCapable)
            wifi_beacon_vht_channel_width = ProtocolBufferWrapper.getValue(kpiPart.vhtChannelWidth)
            wifi_beacon_vht_channel_center_segment_0 = ProtocolBufferWrapper.getValue(kpiPart.vhtChannelCenterSegment0)
            wifi_beacon_vht_channel_center_segment_1 = ProtocolBufferWrapper.getValue(kpiPart.vhtChannelCenterSegment1)
            wifi_beacon_vht_short_gi_80_mhz = ProtocolBufferWrapper.getValue(kpiPart.vhtShortGi80MHz)
            wifi_beacon_vht_short_gi_160_mhz = ProtocolBufferWrapper.getValue(kpiPart.vhtShortGi160MHz)
            wifi_beacon_he_supported_40_mhz_in_2_4_ghz = ProtocolBufferWrapper.getValue(kpiPart.heSupported40MHzIn2_4GHz)
            wifi_beacon_he_supported_40_80_mhz_in_5_ghz = ProtocolBufferWrapper.getValue(kpiPart.heSupported40_80MHzIn5GHz)
            wifi_beacon_he_supported_160_mhz_in_5_ghz = ProtocolBufferWrapper.getValue(kpiPart.heSupported160MHzIn5GHz)
            wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz = ProtocolBufferWrapper.getValue(kpiPart.heSupported160_80_80MHzIn5GHz)
            wifi_beacon_he_rx_mcs_80_mhz = ProtocolBufferWrapper.getValue(kpiPart.heRxMcs80)
            wifi_beacon_he_tx_mcs_80_mhz = ProtocolBufferWrapper.getValue(kpiPart.heTxMcs80)
            wifi_beacon_he_rx_mcs_160_mhz = ProtocolBufferWrapper.getValue(kpiPart.heRxMcs160)
            wifi_beacon_he_tx_mcs_160_mhz = ProtocolBufferWrapper.getValue(kpiPart.heTxMcs160)
            wifi_beacon_he_su_capable = ProtocolBufferWrapper.getValue(kpiPart.heSuBeamformerCapable)
            wifi_beacon_he_mu_capable = ProtocolBufferWrapper.getValue(kpiPart.heMuBeamformerCapable)
            wifi_beacon_maximum_ss_rx = ProtocolBufferWrapper.getValue(kpiPart.maximumSpatialStreamsRx)
            wifi_beacon_maximum_ss_tx = ProtocolBufferWrapper.getValue(kpiPart.maximumSpatialStreamsTx)
            wifi_beacon_lower_channel_used = ProtocolBufferWrapper.getValue(kpiPart.lowerChannelUsed)
            wifi_beacon_upper_channel_used = ProtocolBufferWrapper.getValue(kpiPart.upperChannelUsed)
            wifi_beacon_wps_version = ProtocolBufferWrapper.getValue(kpiPart.wpsVersion)
            wifi_beacon_device_name = ProtocolBufferWrapper.getValue(kpiPart.deviceName)
            wifi_beacon_model_name = ProtocolBufferWrapper.getValue(kpiPart.modelName)
            wifi_beacon_model_number = ProtocolBufferWrapper.getValue(kpiPart.modelNumber)
            wifi_beacon_manufacturer = ProtocolBufferWrapper.getValue(kpiPart.manufacturer)
            wifi_beacon_capabilities = ProtocolBufferWrapper.getValue(kpiPart.capabilities)
            wifi_beacon_is_passpoint_network = ProtocolBufferWrapper.getValue(kpiPart.passpointNetwork)
            // This getter is called by its full name rather than through property syntax, matching
            // the setIs80211mcResponder call in the read direction.
            wifi_beacon_is_80211_mc_responder = ProtocolBufferWrapper.getValue(kpiPart.getIs80211mcResponder())
            wifi_beacon_frequency = ProtocolBufferWrapper.getValue(kpiPart.frequency)
            wifi_beacon_frequency_band = ProtocolBufferWrapper.getValue(kpiPart.frequencyBand)
            wifi_beacon_minimum_frequency = ProtocolBufferWrapper.getValue(kpiPart.minimumFrequency)
            wifi_beacon_maximum_frequency = ProtocolBufferWrapper.getValue(kpiPart.maximumFrequency)
            wifi_beacon_vht_center_frequency_0 = ProtocolBufferWrapper.getValue(kpiPart.vhtCenterFrequency0)
            wifi_beacon_vht_center_frequency_1 = ProtocolBufferWrapper.getValue(kpiPart.vhtCenterFrequency1)
            // A Kotlin property name cannot start with a digit, so these speed values are read
            // through explicit get calls. The b, g, n, ac and ax suffixes line up with the setters
            // used when reading a Beacon.
            wifi_beacon_ieee_80211_b = ProtocolBufferWrapper.getValue(kpiPart.get80211bSpeed())
            wifi_beacon_ieee_80211_g = ProtocolBufferWrapper.getValue(kpiPart.get80211gSpeed())
            wifi_beacon_ieee_80211_n = ProtocolBufferWrapper.getValue(kpiPart.get80211nSpeed())
            wifi_beacon_ieee_80211_ac = ProtocolBufferWrapper.getValue(kpiPart.get80211acSpeed())
            // ax is the last assignment. build() then runs on the builder that apply returns, and
            // that Beacon becomes the value of the let block and of the method.
            wifi_beacon_ieee_80211_ax = ProtocolBufferWrapper.getValue(kpiPart.get80211axSpeed())
        }.build()
    }
}
