/*
 * Converts a Wi-Fi KPI part to and from the WifiBegin protocol buffer message, field by field, in
 * both directions. Reading fills a fresh EQWiFiKpiPart from the message. Writing fills a WifiBegin
 * builder from the part's properties, with each value passed through
 * ProtocolBufferWrapper.getValue on the way. The two methods share no state, so they can be called
 * in any order. The status is read as an index into EQWiFiStatus but written as the code from
 * EnumMappers, and the band is written as its enum ordinal.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts

import com.v3d.equalcore.EnumMappers
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter
import fr.v3d.model.proto.WifiBegin

/**
 * Holds no fields, so a single instance can serve any number of conversions.
 */
internal class WifiBeginPojoAdapter : KpiPartProtoAdapter<EQWiFiKpiPart, WifiBegin> {

    /**
     * Never returns null: when protoBuf is null the let block is skipped, and the caller gets a
     * newly constructed EQWiFiKpiPart with only its constructor defaults.
     */
    override fun generateKpiFromProtocolBuffer(protoBuf: WifiBegin?) = EQWiFiKpiPart().apply {

        protoBuf?.let {
            // Status is decoded by position in EQWiFiStatus.values(), so a value of 2 selects the
            // third declared constant. A missing wifi_state, a missing value, or an index outside
            // the array such as -1 leaves status null instead of throwing. Reordering or inserting
            // EQWiFiStatus constants therefore changes what stored numbers decode to.
            status = protoBuf.wifi_state?.let { wifiState ->
                wifiState.value?.let {
                    EQWiFiStatus.values()
                        .getOrNull(it.toInt())
                }
            }
            type = ProtocolBufferWrapper.getValue(protoBuf.wifi_type)
            setSpeed(ProtocolBufferWrapper.getValue(protoBuf.wifi_speed))
            bssid = ProtocolBufferWrapper.getValue(protoBuf.wifi_bssid)
            ssid = ProtocolBufferWrapper.getValue(protoBuf.wifi_ssid)
            setRssi(ProtocolBufferWrapper.getValue(protoBuf.wifi_rssi))
            setFrequency(ProtocolBufferWrapper.getValue(protoBuf.wifi_frequency))
            set24GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_24G_compatible))
            set5GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_5G_compatible))
            set6GCompatible(ProtocolBufferWrapper.getValue(protoBuf.wifi_6G_compatible))
            setBandWidth(ProtocolBufferWrapper.getValue(protoBuf.wifi_bandwidth))
            setDistance(ProtocolBufferWrapper.getValue(protoBuf.wifi_distance))
            setChannel(ProtocolBufferWrapper.getValue(protoBuf.wifi_channel))
            centerChannel = ProtocolBufferWrapper.getValue(protoBuf.wifi_central_channel)
            // The writer stores band as an enum ordinal, so the number read here depends on the
            // band enum's declaration order.
            setBand(ProtocolBufferWrapper.getValue(protoBuf.wifi_band))
            hiddenSSID = ProtocolBufferWrapper.getValue(protoBuf.wifi_hidden_ssid)
            security = ProtocolBufferWrapper.getValue(protoBuf.wifi_security_id)
            gatewayAddress = ProtocolBufferWrapper.getValue(protoBuf.wifi_gateway_address)
            rxPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_rx_phy_speed)
            txPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_tx_phy_speed)
            maximumRxPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_max_rx_phy_speed)
            maximumTxPhySpeed = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_max_tx_phy_speed)
            rxPerformanceRate = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_rx_performance_rate)
            txPerformanceRate = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_tx_performance_rate)
            neighborCount = ProtocolBufferWrapper.getValue(protoBuf.wifi_neighbour_count)
            wifiStandard = ProtocolBufferWrapper.getValue(protoBuf.wifi_station_standard)
        }
    }

    /**
     * Returns null when kpi is null. Otherwise run makes the part the receiver, so its properties
     * are read unqualified, and the built WifiBegin becomes the result.
     */
    override fun generateProtocolBufferFromKpi(kpi: EQWiFiKpiPart?) = kpi?.run {
        WifiBegin.Builder().apply {
            // Status is encoded through EnumMappers.wifiStatusToCode, while the reader decodes by
            // position in EQWiFiStatus. Any change to either side must keep the two numberings in
            // agreement, or a round trip will not return the same status.
            wifi_state = ProtocolBufferWrapper.getValue(EnumMappers.wifiStatusToCode(protoStatus))
            wifi_type = ProtocolBufferWrapper.getValue(protoType)
            wifi_speed = ProtocolBufferWrapper.getValue(protoSpeed)
            wifi_bssid = ProtocolBufferWrapper.getValue(protoBssid)
            wifi_ssid = ProtocolBufferWrapper.getValue(protoSsid)
            wifi_rssi = ProtocolBufferWrapper.getValue(protoRssi)
            // band?.ordinal is null when no band is set; otherwise it is the constant's position,
            // for example 0 for the first declared band.
            wifi_band = ProtocolBufferWrapper.getValue(band?.ordinal)
            wifi_frequency = ProtocolBufferWrapper.getValue(protoFrequency)
            wifi_24G_compatible = ProtocolBufferWrapper.getValue(compatibility24G)
            wifi_5G_compatible = ProtocolBufferWrapper.getValue(proto5GCompatible)
            wifi_6G_compatible = ProtocolBufferWrapper.getValue(compatibility6G)
            wifi_bandwidth = ProtocolBufferWrapper.getValue(protoBandwidth)
            wifi_distance = ProtocolBufferWrapper.getValue(protoDistance)
            wifi_channel = ProtocolBufferWrapper.getValue(protoChannel)
            wifi_central_channel = ProtocolBufferWrapper.getValue(centerChannel)
            wifi_hidden_ssid = ProtocolBufferWrapper.getValue(hiddenSSID)
            wifi_security_id = ProtocolBufferWrapper.getValue(security)
            wifi_gateway_address = ProtocolBufferWrapper.getValue(gatewayAddress)
            wifi_station_rx_phy_speed = ProtocolBufferWrapper.getValue(rxPhySpeed)
            wifi_station_tx_phy_speed = ProtocolBufferWrapper.getValue(txPhySpeed)
            wifi_station_max_rx_phy_speed = ProtocolBufferWrapper.getValue(maximumRxPhySpeed)
            wifi_station_max_tx_phy_speed = ProtocolBufferWrapper.getValue(maximumTxPhySpeed)
            wifi_station_rx_performance_rate = ProtocolBufferWrapper.getValue(rxPerformanceRate)
            wifi_station_tx_performance_rate = ProtocolBufferWrapper.getValue(txPerformanceRate)
            wifi_neighbour_count = ProtocolBufferWrapper.getValue(neighborCount)
            wifi_station_standard = ProtocolBufferWrapper.getValue(wifiStandard)
        }.build()
    }
}
