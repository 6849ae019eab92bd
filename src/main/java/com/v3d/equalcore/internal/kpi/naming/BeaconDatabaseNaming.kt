package com.v3d.equalcore.internal.kpi.naming

/**
 * Database fields names for BEACON (kpi beacon)
 */
object BeaconDatabaseNaming {
    /**
     * Numerical identifier for a particular KPI_BEACON
     */
    const val COLUMN_NAME_BEACON_ID = "beacon_part_id"

    /**
     * Is 802_11 B enabled
     */
    const val COLUMN_NAME_BEACON_IEEE_802_11B = "beacon_ieee_802_11b"

    /**
     * Is 802_11 G enabled
     */
    const val COLUMN_NAME_BEACON_IEEE_802_11G = "beacon_ieee_802_11g"

    /**
     * Is 802_11 N enabled
     */
    const val COLUMN_NAME_BEACON_IEEE_802_11N = "beacon_ieee_802_11n"

    /**
     * Is 802_11 AC enabled
     */
    const val COLUMN_NAME_BEACON_IEEE_802_11AC = "beacon_ieee_802_11ac"

    /**
     * Capabilities of the networks advertised by the access point
     */
    const val COLUMN_NAME_BEACON_CAPABILITIES = "beacon_capabilities"

    /**
     * Frequency in MHz
     */
    const val COLUMN_NAME_BEACON_FREQUENCY = "beacon_frequency"

    /**
     * SSID of the network advertised by the access point
     */
    const val COLUMN_NAME_BEACON_SSID = "beacon_ssid"

    /**
     * Column name string for the minimum frequency. The string, not the constant name, is what
     * lands in the table, so changing it splits old and new rows into different columns; the
     * constant can be renamed freely.
     */
    const val COLUMN_NAME_BEACON_MINIMUM_FREQUENCY = "beacon_minimum_frequency"

    /**
     * Column name string for the maximum frequency, paired with the minimum above. Only the string
     * value is stored, so it must stay stable across releases that read existing data.
     */
    const val COLUMN_NAME_BEACON_MAXIMUM_FREQUENCY = "beacon_maximum_frequency"

    /**
     * Column name string for the minimum basic rate, kept apart from the minimum supported rate
     * column further down. The two strings must stay distinct, or both values would map to one
     * field.
     */
    const val COLUMN_NAME_BEACON_MINIMUM_BASIC_RATE = "beacon_minimum_basic_rate"

    /**
     * Column name string for the lower channel used. It pairs with the upper channel used column
     * near the end of this object.
     */
    const val COLUMN_NAME_BEACON_LOWER_CHANNEL_USED = "beacon_lower_channel_used"

    /**
     * Column name string for the frequency band, stored separately from the raw frequency in MHz.
     * Every string here must stay unique within the object, since each names one field.
     */
    const val COLUMN_NAME_BEACON_FREQUENCY_BAND = "beacon_frequency_band"

    /**
     * When a particular AP has been captured
     */
    const val COLUMN_NAME_BEACON_TIMESTAMP = "beacon_timestamp"

    /**
     * Device name of the AP
     */
    const val COLUMN_NAME_BEACON_DEVICE_NAME = "beacon_device_name"

    /**
     * Manufacturer name of the AP
     */
    const val COLUMN_NAME_BEACON_MANUFACTURER = "beacon_manufacturer"

    /**
     * Model name of the AP
     */
    const val COLUMN_NAME_BEACON_MODEL_NAME = "beacon_model_name"

    /**
     * Model number of the AP
     */
    const val COLUMN_NAME_BEACON_MODEL_NUMBER = "beacon_model_number"

    /**
     * WPS Version of the AP
     */
    const val COLUMN_NAME_BEACON_WPS_VERSION = "beacon_wps_version"

    /**
     * 802.11v feature
     */
    const val COLUMN_NAME_BEACON_802_11V = "beacon_802_11v"

    /**
     * 802.11k feature
     */
    const val COLUMN_NAME_BEACON_802_11K = "beacon_802_11k"

    /**
     * Minimum supported rate
     */
    const val COLUMN_NAME_BEACON_MINIMUM_SUPPORTED_RATE = "beacon_minimum_supported_rate"

    /**
     * Maximum spatial streams on receive
     */
    const val COLUMN_NAME_BEACON_MAXIMUM_SPATIAL_STREAMS_RX = "beacon_maximum_spatial_streams_rx"

    /**
     * Maximum spatial streams on transmit
     */
    const val COLUMN_NAME_BEACON_MAXIMUM_SPATIAL_STREAMS_TX = "beacon_maximum_spatial_streams_tx"

    /**
     * Is 802.11mc responder
     */
    const val COLUMN_NAME_BEACON_IS_802_11MC_RESPONDER = "beacon_is_802_11mc_responder"

    /**
     * Is Passpoint Network
     */
    const val COLUMN_NAME_BEACON_IS_PASSPOINT_NETWORK = "beacon_is_passpoint_network"

    /**
     * Station count of the AP
     */
    const val COLUMN_NAME_BEACON_STATION_COUNT = "beacon_station_count"

    /**
     * Channel utilization of the AP
     */
    const val COLUMN_NAME_BEACON_CHANNEL_UTILIZATION = "beacon_channel_utilization"

    /**
     * If the network is Hotspot 2.0
     */
    const val COLUMN_NAME_BEACON_INFORMATION_ELEMENTS_AVAILABLE = "beacon_information_elements_available"

    /**
     * If the network supports 11N HT (high throughput)
     */
    const val COLUMN_NAME_BEACON_HT_MAXIMUM_SUPPORTED_CHANNEL_WIDTH = "beacon_ht_maximum_supported_channel_width"

    /**
     * If the network supports 11N HT (high throughput)
     */
    const val COLUMN_NAME_BEACON_HT_PRIMARY_CHANNEL = "beacon_ht_primary_channel"

    /**
     * If the network supports 11N HT (high throughput)
     */
    const val COLUMN_NAME_BEACON_HT_SHORT_GI_20_MHZ = "beacon_ht_short_gi_20_mhz"

    /**
     * If the network supports 11N HT (high throughput)
     */
    const val COLUMN_NAME_BEACON_HT_SHORT_GI_40_MHZ = "beacon_ht_short_gi_40_mhz"

    /**
     * If the network supports 11N HT (high throughput)
     */
    const val COLUMN_NAME_BEACON_HT_MCS = "beacon_ht_mcs"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_CHANNEL_WIDTH = "beacon_vht_channel_width"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_CENTER_FREQUENCY_0 = "beacon_vht_center_frequency_0"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_CENTER_FREQUENCY_1 = "beacon_vht_center_frequency_1"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_SHORT_GI_160_MHZ = "beacon_vht_short_gi_160_mhz"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_SHORT_GI_80_MHZ = "beacon_vht_short_gi_80_mhz"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_TX_MCS = "beacon_vht_tx_mcs"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_RX_MCS = "beacon_vht_rx_mcs"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_CHANNEL_CENTER_SEGMENT_0 = "beacon_vht_channel_center_segment_0"

    /**
     * If the network supports 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_CHANNEL_CENTER_SEGMENT_1 = "beacon_vht_channel_center_segment_1"

    /**
     * Maximum supported channel width in 11AC VHT (very high throughput)
     */
    const val COLUMN_NAME_BEACON_VHT_MAXIMUM_SUPPORTED_CHANNEL_WIDTH = "beacon_vht_maximum_supported_channel_width"

    /**
     * If the network supports 11AC VHT Su Beamformer
     */
    const val COLUMN_NAME_BEACON_VHT_SU_BEAMFORMER_CAPABLE = "beacon_vht_su_beamformer_capable"

    /**
     * If the network supports 11AC VHT Mu Beamformer
     */
    const val COLUMN_NAME_BEACON_VHT_MU_BEAMFORMER_CAPABLE = "beacon_vht_mu_beamformer_capable"

    /**
     * If the network supports 11AX
     */
    const val COLUMN_NAME_BEACON_IEEE_802_11AX = "beacon_ieee_802_11ax"

    /**
     * If the network supports 11AX channel support 20Mhz and 40Mhz in 2.4ghz frequency
     */
    const val COLUMN_NAME_BEACON_HE_SUPPORTED_40_MHZ_IN_2_4_GHZ = "beacon_he_supported_40_mhz_in_2_4_ghz"

    /**
     * If the network supports 11AX channel support 160MHz in 5ghz frequency
     */
    const val COLUMN_NAME_BEACON_HE_SUPPORTED_160_MHZ_IN_5_GHZ = "beacon_he_supported_160_mhz_in_5_ghz"

    /**
     * If the network supports 11AX channel support 160-80+80Mhz in 5ghz frequency
     */
    const val COLUMN_NAME_BEACON_HE_SUPPORTED_160_80_80_MHZ_IN_5_GHZ = "beacon_he_supported_160_80_80_mhz_in_5_ghz"

    /**
     * If the network supports 11AX channel support 40Mhz and 80Mhz in 5ghz frequency
     */
    const val COLUMN_NAME_BEACON_HE_SUPPORTED_40_80_MHZ_IN_5_GHZ = "beacon_he_supported_40_80_mhz_in_5_ghz"

    /**
     * TX MCS supported in 11AX at Channel @ 80MHz
     */
    const val COLUMN_NAME_BEACON_HE_TX_MCS_80 = "beacon_he_tx_mcs_80"

    /**
     * RX MCS supported in 11AX at Channel @ 80MHz
     */
    const val COLUMN_NAME_BEACON_HE_RX_MCS_80 = "beacon_he_rx_mcs_80"

    /**
     * TX MCS supported in 11AX at Channel @ 160MHz
     */
    const val COLUMN_NAME_BEACON_HE_TX_MCS_160 = "beacon_he_tx_mcs_160"

    /**
     * RX MCS supported in 11AX at Channel @ 160MHz
     */
    const val COLUMN_NAME_BEACON_HE_RX_MCS_160 = "beacon_he_rx_mcs_160"

    /**
     * If the network supports 11AX Su Beamformer
     */
    const val COLUMN_NAME_BEACON_HE_SU_BEAMFORMER_CAPABLE = "beacon_he_su_beamformer_capable"

    /**
     * If the network supports 11AX Mu Beamformer
     */
    const val COLUMN_NAME_BEACON_HE_MU_BEAMFORMER_CAPABLE = "beacon_he_mu_beamformer_capable"

    /**
     * Upper channel used
     */
    const val COLUMN_NAME_BEACON_UPPER_CHANNEL_USED = "beacon_upper_channel_used"

    /**
     * Secondary channel offset used
     */
    const val COLUMN_NAME_BEACON_HT_SECONDARY_CHANNEL_OFFSET = "beacon_ht_secondary_channel_offset"
}
