/*
 * Converts home gateway KPI data between GatewayKpiPart and the HomeGateway protocol buffer
 * message. Reading copies each wrapped field into a new part and rebuilds the number of 5 GHz
 * devices from the stored percentage of Wi-Fi devices. Writing does the reverse, computing that
 * percentage from the 5 GHz and Wi-Fi device counts. A message is written only when the part has a
 * CPE model. Uptime and reboot count cross between Integer and int64, and the HEC counters between
 * Long and int32.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.HomeGateway;

public class HomeGatewayPartPojoAdapter implements KpiPartProtoAdapter<GatewayKpiPart, HomeGateway> {

    @NonNull
    @Override
    public GatewayKpiPart generateKpiFromProtocolBuffer(@Nullable HomeGateway protoObjToAdapt) {

        // Created up front so that a null message still returns a non-null, unfilled part.
        GatewayKpiPart gatewayKpiPart = new GatewayKpiPart();

        if (protoObjToAdapt != null) {
            // The message carries a percentage rather than a count, so both the percentage and the
            // Wi-Fi device total are needed to rebuild the 5 GHz device count.
            Double percent5GhzWifiDevice = ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_5ghz_wifi_device_percent);
            Integer wifiDeviceNumber = ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_wifi_device_number);
            // If either value is missing, the 5 GHz device count is not set at all.
            if (percent5GhzWifiDevice != null && wifiDeviceNumber != null)
                gatewayKpiPart.set5GHzDevices((int) (percent5GhzWifiDevice * wifiDeviceNumber / 100));
            gatewayKpiPart.setCPEModel(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_model));
            gatewayKpiPart.setCPEFirmwareVersion(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_firmware_version));
            // Uptime and reboot count arrive as int64 and are read back as Integer through the
            // wrapper.
            gatewayKpiPart.setAgentUptime(ProtocolBufferWrapper.getIntegerValueFromInt64(protoObjToAdapt.hg_up_time_sec));
            gatewayKpiPart.setRebootNumber(ProtocolBufferWrapper.getIntegerValueFromInt64(protoObjToAdapt.hg_dsl_reboot));
            gatewayKpiPart.setCpuLoad(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_cpu_load_percent));
            gatewayKpiPart.setLocalCRC(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_local_crc));
            // The HEC counters are int32 on the wire and are widened to long on the part.
            gatewayKpiPart.setLocalHEC(ProtocolBufferWrapper.getLongValueFromInt32(protoObjToAdapt.hg_dsl_local_hec));
            gatewayKpiPart.setRemoteCRC(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_remote_crc));
            gatewayKpiPart.setRemoteHEC(ProtocolBufferWrapper.getLongValueFromInt32(protoObjToAdapt.hg_dsl_remote_hec));
            gatewayKpiPart.setMemoryLoad(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_mem_load_percent));
            gatewayKpiPart.set24GHzAboveRSSIAndLowPHYRate(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_24ghz_device_low_phy_rate_number));
            gatewayKpiPart.set24GHzBelowRSSI(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_24hgz_device_low_rssi_number));
            gatewayKpiPart.set5GHzAboveRSSIAndLowPHYRate(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_5ghz_device_low_phy_rate_number));
            gatewayKpiPart.set5GHzBelowRSSI(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_5hgz_device_low_rssi_number));
            gatewayKpiPart.setActiveDevices(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_active_device_number));
            gatewayKpiPart.setEthernetDevices(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_ethernet_device_number));
            gatewayKpiPart.setPLCDevices(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_plc_device_number));
            // The Wi-Fi device total is stored as well as being used above to derive the 5 GHz
            // count.
            gatewayKpiPart.setWiFiDevices(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_wifi_device_number));
            gatewayKpiPart.setIpAddress(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_public_ip_address));
            gatewayKpiPart.setAgentMcs(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_agent_mcs));
            gatewayKpiPart.setAgentRate(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_agent_phy_rate));
            gatewayKpiPart.setAgentRssi(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_agent_rssi));
            gatewayKpiPart.setRxPacketsErrors(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_dl_packets_errors));
            gatewayKpiPart.setTxPacketsErrors(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_ul_packets_errors));

            gatewayKpiPart.setRxPacketsDiscards(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_dl_packets_discards));
            gatewayKpiPart.setTxPacketsDiscards(ProtocolBufferWrapper.getValue(protoObjToAdapt.hg_dsl_ul_packets_discards));
        }

        return gatewayKpiPart;
    }

    @Nullable
    @Override
    public HomeGateway generateProtocolBufferFromKpi(@Nullable GatewayKpiPart objectToAdapt) {

        // A part without a CPE model is not reported: the method returns null, just as it does for
        // a null part.
        if (objectToAdapt != null && objectToAdapt.getCPEModel() != null) {

            HomeGateway.Builder builder = new HomeGateway.Builder();

            Integer devices5GHz = objectToAdapt.get5GHzDevices();
            Integer wifiDevices = objectToAdapt.getWiFiDevices();
            // Stays null, and so leaves the percentage field unset, when either count is missing
            // or there are no Wi-Fi devices. The wifiDevices > 0 check also prevents a division by
            // zero.
            Double percent5GhzWifiDevice = null;
            if (devices5GHz != null && wifiDevices != null && wifiDevices > 0)
                percent5GhzWifiDevice = devices5GHz * 100. / wifiDevices;

            // The Long HEC counters are narrowed with intValue to fit the int32 fields, and a null
            // counter passes null to the wrapper. The Integer uptime and reboot count go through
            // getInt64FromInt into int64 fields, mirroring the reads in the other direction.
            builder
                    .hg_cpu_load_percent(ProtocolBufferWrapper.getValue(objectToAdapt.getCpuLoad()))
                    .hg_dsl_local_crc(ProtocolBufferWrapper.getValue(objectToAdapt.getLocalCRC()))
                    .hg_dsl_remote_crc(ProtocolBufferWrapper.getValue(objectToAdapt.getRemoteCRC()))
                    .hg_dsl_local_hec(ProtocolBufferWrapper.getValue(objectToAdapt.getLocalHEC() != null ? objectToAdapt.getLocalHEC().intValue() : null))
                    .hg_dsl_remote_hec(ProtocolBufferWrapper.getValue(objectToAdapt.getRemoteHEC() != null ? objectToAdapt.getRemoteHEC().intValue() : null))
                    .hg_mem_load_percent(ProtocolBufferWrapper.getValue(objectToAdapt.getMemoryLoad()))
                    .hg_firmware_version(ProtocolBufferWrapper.getValue(objectToAdapt.getCPEFirmwareVersion()))
                    .hg_model(ProtocolBufferWrapper.getValue(objectToAdapt.getCPEModel()))
                    .hg_24ghz_device_low_phy_rate_number(ProtocolBufferWrapper.getValue(objectToAdapt.get24GHzAboveRSSIAndLowPHYRate()))
                    .hg_24hgz_device_low_rssi_number(ProtocolBufferWrapper.getValue(objectToAdapt.get24GHzBelowRSSI()))
                    .hg_5ghz_device_low_phy_rate_number(ProtocolBufferWrapper.getValue(objectToAdapt.get5GHzAboveRSSIAndLowPHYRate()))
                    .hg_5hgz_device_low_rssi_number(ProtocolBufferWrapper.getValue(objectToAdapt.get5GHzBelowRSSI()))
                    .hg_active_device_number(ProtocolBufferWrapper.getValue(objectToAdapt.getActiveDevices()))
                    .hg_ethernet_device_number(ProtocolBufferWrapper.getValue(objectToAdapt.getEthernetDevices()))
                    .hg_plc_device_number(ProtocolBufferWrapper.getValue(objectToAdapt.getPLCDevices()))
                    .hg_wifi_device_number(ProtocolBufferWrapper.getValue(objectToAdapt.getWiFiDevices()))
                    .hg_5ghz_wifi_device_percent(ProtocolBufferWrapper.getValue(percent5GhzWifiDevice))
                    .hg_public_ip_address(ProtocolBufferWrapper.getValue(objectToAdapt.getIpAddress()))
                    .hg_agent_mcs(ProtocolBufferWrapper.getValue(objectToAdapt.getAgentMCS()))
                    .hg_agent_phy_rate(ProtocolBufferWrapper.getValue(objectToAdapt.getAgentRate()))
                    .hg_agent_rssi(ProtocolBufferWrapper.getValue(objectToAdapt.getAgentRSSI()))
                    .hg_dsl_dl_packets_errors(ProtocolBufferWrapper.getValue(objectToAdapt.getRxPacketsErrors()))
                    .hg_dsl_ul_packets_errors(ProtocolBufferWrapper.getValue(objectToAdapt.getTxPacketsErrors()))
                    .hg_dsl_dl_packets_discards(ProtocolBufferWrapper.getValue(objectToAdapt.getRxPacketsDiscards()))
                    .hg_dsl_ul_packets_discards(ProtocolBufferWrapper.getValue(objectToAdapt.getTxPacketsDiscards()))
                    .hg_up_time_sec(ProtocolBufferWrapper.getInt64FromInt(objectToAdapt.getAgentUptime()))
                    .hg_dsl_reboot(ProtocolBufferWrapper.getInt64FromInt(objectToAdapt.getRebootNumber()))
                    .build();

            return builder.build();
        }
        // Reached for a null part or for a part with no CPE model.
        return null;
    }
}
