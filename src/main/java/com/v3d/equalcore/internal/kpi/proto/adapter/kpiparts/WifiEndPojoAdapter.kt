/*
 * Converts a Wi-Fi KPI part to and from the WifiEnd protocol buffer message, which carries the
 * same Wi-Fi fields as WifiBegin, each with an _end suffix. It adds two extra pairs of fields, for
 * signal strength loss and local signal quality loss. Reading fills a fresh EQWiFiKpiPart from the
 * message, and writing fills a WifiEnd builder from the part. Each value passes through
 * ProtocolBufferWrapper.getValue on the way. Status is read by position in EQWiFiStatus but
 * written through EnumMappers, and band is written as its enum ordinal. The methods share no
 * state.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts

import com.v3d.equalcore.EnumMappers
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter
import fr.v3d.model.proto.WifiEnd

/**
 * Has no fields, so one instance can be reused for every conversion and the two directions can be
 * called in any order.
 */
internal class WifiEndPojoAdapter : KpiPartProtoAdapter<EQWiFiKpiPart, WifiEnd> {

    /**
     * apply returns the new part even when protoBuf is null, so callers always get a non-null
     * EQWiFiKpiPart. For a null message it holds only constructor defaults.
     */
    override fun generateKpiFromProtocolBuffer(protoBuf: WifiEnd?) = EQWiFiKpiPart().apply {

        protoBuf?.let {
            // Decodes status by index into EQWiFiStatus.values(): a value of 0 gives the first
            // declared constant. A missing wifi_state_end, a missing value, or any out-of-range
            // index leaves status null, because getOrNull does not throw. The meaning of stored
            // numbers therefore depends on the enum's declaration order.
            status = protoBuf.wifi_state_end?.let { wifiState ->
                wifiState.value?.let {
                    EQWiFiStatus.values()
                        .getOrNull(it.toInt())
                }
            }
            type = ProtocolBufferWrapper.getValue(protoBuf.wifi_type_end)
            setSpeed(ProtocolBufferWrapper.getValue(protoBuf.wifi_speed_end))
            bssid = ProtocolBufferWrapper.getValue(protoBuf.wifi_bssid_end)
            ssid = ProtocolBufferWrapper.getValue(protoBuf.wifi_ssid_end)
            setRssi(ProtocolBufferWrapper.getValue(protoBuf.wifi_rssi_end))
            setFrequency(ProtocolBufferWrapper.getValue(protoBuf.wifi_frequency_end))
            set24GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_24G_compatible_end))
            set5GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_5G_compatible_end))
            set6GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_6G_compatible_end))
            setBandWidth(ProtocolBufferWrapper.getValue(protoBuf.wifi_bandwidth_end))
            setDistance(ProtocolBufferWrapper.getValue(protoBuf.wifi_distance_end))
            setChannel(ProtocolBufferWrapper.getValue(protoBuf.wifi_channel_end))
            // The band number read here was written as an enum ordinal by
            // generateProtocolBufferFromKpi, so the band enum must keep its declaration order for
            // stored values to read back alike.
            setBand(ProtocolBufferWrapper.getValue(protoBuf.wifi_band_end))
            centerChannel = ProtocolBufferWrapper.getValue(protoBuf.wifi_central_channel_end)
            hiddenSSID = ProtocolBufferWrapper.getValue(protoBuf.wifi_hidden_ssid_end)
            security = ProtocolBufferWrapper.getValue(protoBuf.wifi_security_id_end)
            gatewayAddress = ProtocolBufferWrapper.getValue(protoBuf.wifi_gateway_address_end)
            rxPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_rx_phy_speed_end)
            txPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_tx_phy_speed_end)
            maximumRxPhySpeed =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_max_rx_phy_speed_end)
            maximumTxPhySpeed =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_max_tx_phy_speed_end)
            rxPerformanceRate =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_rx_performance_rate_end)
            txPerformanceRate =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_tx_performance_rate_end)
            neighborCount = ProtocolBufferWrapper.getValue(protoBuf.wifi_neighbour_count_end)
            wifiStandard = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_standard_end)
            // These two loss fields exist only in the end message, so they are the part's only
            // values that the begin adapter neither reads nor writes.
            signalStrengthLoss =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_signal_strength_loss_end)
            localSignalQualityLoss =
                ProtocolBufferWrapper.getValue(protoBuf.wifi_station_local_signal_quality_loss_end)
        }
    }

    /**
     * A null kpi yields null rather than an empty message. Otherwise the part becomes the receiver
     * of run, and the value of the built WifiEnd is returned.
     */
    override fun generateProtocolBufferFromKpi(kpi: EQWiFiKpiPart?) = kpi?.run {
        WifiEnd.Builder().apply {
            // Encoding uses EnumMappers.wifiStatusToCode while decoding indexes EQWiFiStatus by
            // position. Whoever changes either side must keep the two numberings matched, or
            // statuses will not survive a round trip.
            wifi_state_end = ProtocolBufferWrapper.getValue(EnumMappers.wifiStatusToCode(protoStatus))
            wifi_type_end = ProtocolBufferWrapper.getValue(protoType)
            wifi_speed_end = ProtocolBufferWrapper.getValue(protoSpeed)
            wifi_bssid_end = ProtocolBufferWrapper.getValue(protoBssid)
            wifi_ssid_end = ProtocolBufferWrapper.getValue(protoSsid)
            wifi_rssi_end = ProtocolBufferWrapper.getValue(protoRssi)
            // Null when the part has no band; otherwise the constant's position in its enum, for
            // example 1 for the second declared band.
            wifi_band_end = ProtocolBufferWrapper.getValue(band?.ordinal)
            wifi_frequency_end = ProtocolBufferWrapper.getValue(protoFrequency)
            wifi_24G_compatible_end = ProtocolBufferWrapper.getValue(compatibility24G)
            wifi_5G_compatible_end = ProtocolBufferWrapper.getValue(proto5GCompatible)
            wifi_6G_compatible_end = ProtocolBufferWrapper.getValue(compatibility6G)
            wifi_bandwidth_end = ProtocolBufferWrapper.getValue(protoBandwidth)
            wifi_distance_end = ProtocolBufferWrapper.getValue(protoDistance)
            wifi_channel_end = ProtocolBufferWrapper.getValue(protoChannel)
            wifi_central_channel_end = ProtocolBufferWrapper.getValue(centerChannel)
            wifi_hidden_ssid_end = ProtocolBufferWrapper.getValue(hiddenSSID)
            wifi_security_id_end = ProtocolBufferWrapper.getValue(security)
            wifi_gateway_address_end = ProtocolBufferWrapper.getValue(gatewayAddress)
            wifi_station_rx_phy_speed_end = ProtocolBufferWrapper.getValue(rxPhySpeed)
            wifi_station_tx_phy_speed_end = ProtocolBufferWrapper.getValue(txPhySpeed)
            wifi_station_max_rx_phy_speed_end = ProtocolBufferWrapper.getValue(maximumRxPhySpeed)
            wifi_station_max_tx_phy_speed_end = ProtocolBufferWrapper.getValue(maximumTxPhySpeed)
            wifi_station_rx_performance_rate_end =
                ProtocolBufferWrapper.getValue(rxPerformanceRate)
            wifi_station_tx_performance_rate_end =
                ProtocolBufferWrapper.getValue(txPerformanceRate)
            wifi_neighbour_count_end = ProtocolBufferWrapper.getValue(neighborCount)
            wifi_station_standard_end = ProtocolBufferWrapper.getValue(wifiStandard)
            // Written last, after every field shared with the begin message, and read back into
            // signalStrengthLoss and localSignalQualityLoss by the method above.
            wifi_station_signal_strength_loss_end =
                ProtocolBufferWrapper.getValue(signalStrengthLoss)
            wifi_station_local_signal_quality_loss_end =
                ProtocolBufferWrapper.getValue(localSignalQualityLoss)
        }.build()
    }
}
