/*
 * Converts a WifiAccessPointsKpiPart to and from WifiAccessPointEnd, a message whose field names
 * all end in _end. It fills the same part type, with the same setters and getters, as the Begin
 * adapter does for WifiAccessPoint. Decoding copies fifteen message fields into a new part through
 * ProtocolBufferWrapper.getValue. Encoding reads those fifteen values back and sets them on a
 * WifiAccessPointEnd builder. Both methods depend only on their argument.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.WifiAccessPointEnd;

public class WifiAccessPointsEndPojoAdapter implements KpiPartProtoAdapter<WifiAccessPointsKpiPart, WifiAccessPointEnd> {
    @Override
    @NonNull
    public WifiAccessPointsKpiPart generateKpiFromProtocolBuffer(@Nullable WifiAccessPointEnd protocolBuffer) {
        // The part is allocated first, so a null message still returns an empty part and never
        // null.
        WifiAccessPointsKpiPart pojo = new WifiAccessPointsKpiPart();

        // Each _end field goes to the setter that the Begin adapter uses for its field without the
        // suffix. For example, wifi_5g_best_channel_end feeds setWifi5GHzBestChannel, so the same
        // part type can hold either snapshot.
        if (protocolBuffer != null) {
            pojo.setDualBand(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_multi_frequency_end));
            pojo.setNumberOfFree5GHzChannels(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_free_channel_end));
            pojo.setWifi5GHzBestChannel(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_best_channel_end));
            pojo.setWifiConcurrentAccessPoints(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_concurrent_ap_end));
            pojo.setWifiBestConcurrentAccessPointSignalLevel(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_concurrent_rssi_end));
            pojo.setWifi5GHzBestChannelMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_best_signal_margin_end));
            pojo.setWorstInterfererMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_worst_interferer_margin_end));
            pojo.setAPs24GHz(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_24g_aps_end));
            pojo.setAPs5GHz(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_5g_aps_end));
            pojo.setSINRInterferingAPs(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_sinr_interfering_aps_end));
            pojo.setRSSIInterferingAPs(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_rssi_interfering_aps_end));
            pojo.setRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_repeaters_end));
            pojo.set24GHzRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_24g_repeaters_end));
            pojo.set5GHzRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_5g_repeaters_end));
            pojo.setBestRepeaterMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_best_repeater_margin_end));
        }

        return pojo;
    }

    @Nullable
    @Override
    public WifiAccessPointEnd generateProtocolBufferFromKpi(@Nullable WifiAccessPointsKpiPart pojoObject) {
        // A null part returns null rather than a message with every field left unset.
        if (pojoObject != null) {
            WifiAccessPointEnd.Builder builder = new WifiAccessPointEnd.Builder();

            // The builder calls follow a different order from decoding, which is harmless because
            // each one sets a separate field. getNumberOfConcurrentAccessPoints and
            // getNumberOfFree5GChannels are the read side of setWifiConcurrentAccessPoints and
            // setNumberOfFree5GHzChannels. Any field added here needs a matching line in decoding,
            // and in the Begin adapter if both messages are to stay in step.
            builder.wifi_5g_best_channel_end(ProtocolBufferWrapper.getValue(pojoObject.getWifi5GHzBestChannel()))
                    .wifi_5g_best_signal_margin_end(ProtocolBufferWrapper.getValue(pojoObject.getWifi5GHzBestChannelMargin()))
                    .wifi_concurrent_ap_end(ProtocolBufferWrapper.getValue(pojoObject.getNumberOfConcurrentAccessPoints()))
                    .wifi_5g_free_channel_end(ProtocolBufferWrapper.getValue(pojoObject.getNumberOfFree5GChannels()))
                    .wifi_concurrent_rssi_end(ProtocolBufferWrapper.getValue(pojoObject.getBestConcurrentAccessPointSignalLevel()))
                    .wifi_ap_multi_frequency_end(ProtocolBufferWrapper.getValue(pojoObject.isDualBand()))
                    .wifi_ap_worst_interferer_margin_end(ProtocolBufferWrapper.getValue(pojoObject.getWorstInterfererMargin()))
                    .wifi_ap_24g_aps_end(ProtocolBufferWrapper.getValue(pojoObject.getAPs24GHz()))
                    .wifi_ap_5g_aps_end(ProtocolBufferWrapper.getValue(pojoObject.getAPs5GHz()))
                    .wifi_ap_sinr_interfering_aps_end(ProtocolBufferWrapper.getValue(pojoObject.getSINRInterferingAPs()))
                    .wifi_ap_rssi_interfering_aps_end(ProtocolBufferWrapper.getValue(pojoObject.getRSSIInterferingAPs()))
                    .wifi_ap_repeaters_end(ProtocolBufferWrapper.getValue(pojoObject.getRepeaters()))
                    .wifi_ap_24g_repeaters_end(ProtocolBufferWrapper.getValue(pojoObject.get24GHzRepeaters()))
                    .wifi_ap_5g_repeaters_end(ProtocolBufferWrapper.getValue(pojoObject.get5GHzRepeaters()))
                    .wifi_ap_best_repeater_margin_end(ProtocolBufferWrapper.getValue(pojoObject.getBestRepeaterMargin()));

            // build is called only once all fifteen _end fields have been set.
            return builder.build();
        }
        return null;
    }
}
