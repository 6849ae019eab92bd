/*
 * Converts a WifiAccessPointsKpiPart to and from the WifiAccessPoint protocol buffer message, one
 * field at a time in each direction. Decoding passes each of the fifteen message fields through
 * ProtocolBufferWrapper.getValue and into the matching setter on a new part. Encoding reads the
 * same fifteen values through the part's getters, passes each through getValue and into the
 * builder method of the same message field. Neither method keeps state, so one instance can serve
 * any number of conversions in any order.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.WifiAccessPoint;

public class WifiAccessPointsBeginPojoAdapter implements KpiPartProtoAdapter<WifiAccessPointsKpiPart, WifiAccessPoint> {
    @Override
    @NonNull
    public WifiAccessPointsKpiPart generateKpiFromProtocolBuffer(@Nullable WifiAccessPoint protocolBuffer) {
        // The part is created before the null check, so a null message still returns a non-null
        // part with default contents, as the @NonNull return requires.
        WifiAccessPointsKpiPart pojo = new WifiAccessPointsKpiPart();

        // Each setter writes a separate property, so the order of these calls does not matter. The
        // mapping goes by meaning, not by matching names: for example, wifi_ap_multi_frequency
        // feeds setDualBand and wifi_concurrent_rssi feeds
        // setWifiBestConcurrentAccessPointSignalLevel.
        if (protocolBuffer != null) {
            pojo.setDualBand(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_multi_frequency));
            pojo.setNumberOfFree5GHzChannels(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_free_channel));
            pojo.setWifi5GHzBestChannel(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_best_channel));
            pojo.setWifiConcurrentAccessPoints(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_concurrent_ap));
            pojo.setWifiBestConcurrentAccessPointSignalLevel(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_concurrent_rssi));
            pojo.setWifi5GHzBestChannelMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_5g_best_signal_margin));
            pojo.setWorstInterfererMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_worst_interferer_margin));
            pojo.setAPs24GHz(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_24g_aps));
            pojo.setAPs5GHz(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_5g_aps));
            pojo.setSINRInterferingAPs(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_sinr_interfering_aps));
            pojo.setRSSIInterferingAPs(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_rssi_interfering_aps));
            pojo.setRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_repeaters));
            pojo.set24GHzRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_24g_repeaters));
            pojo.set5GHzRepeaters(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_5g_repeaters));
            pojo.setBestRepeaterMargin(ProtocolBufferWrapper.getValue(protocolBuffer.wifi_ap_best_repeater_margin));
        }

        return pojo;
    }

    @Nullable
    @Override
    public WifiAccessPoint generateProtocolBufferFromKpi(@Nullable WifiAccessPointsKpiPart pojoObject) {
        // Unlike decoding, which never returns null, a null part produces a null message here.
        if (pojoObject != null) {
            WifiAccessPoint.Builder builder = new WifiAccessPoint.Builder();

            // The getters do not always share a name with the setters used in decoding.
            // getNumberOfConcurrentAccessPoints pairs with setWifiConcurrentAccessPoints, and
            // getNumberOfFree5GChannels pairs with setNumberOfFree5GHzChannels, because each pair
            // serves the same message field. A new field must be added to both methods, or it will
            // be lost on one side of the round trip.
            builder.wifi_5g_best_channel(ProtocolBufferWrapper.getValue(pojoObject.getWifi5GHzBestChannel()))
                    .wifi_5g_best_signal_margin(ProtocolBufferWrapper.getValue(pojoObject.getWifi5GHzBestChannelMargin()))
                    .wifi_concurrent_ap(ProtocolBufferWrapper.getValue(pojoObject.getNumberOfConcurrentAccessPoints()))
                    .wifi_5g_free_channel(ProtocolBufferWrapper.getValue(pojoObject.getNumberOfFree5GChannels()))
                    .wifi_concurrent_rssi(ProtocolBufferWrapper.getValue(pojoObject.getBestConcurrentAccessPointSignalLevel()))
                    .wifi_ap_multi_frequency(ProtocolBufferWrapper.getValue(pojoObject.isDualBand()))
                    .wifi_ap_worst_interferer_margin(ProtocolBufferWrapper.getValue(pojoObject.getWorstInterfererMargin()))
                    .wifi_ap_24g_aps(ProtocolBufferWrapper.getValue(pojoObject.getAPs24GHz()))
                    .wifi_ap_5g_aps(ProtocolBufferWrapper.getValue(pojoObject.getAPs5GHz()))
                    .wifi_ap_sinr_interfering_aps(ProtocolBufferWrapper.getValue(pojoObject.getSINRInterferingAPs()))
                    .wifi_ap_rssi_interfering_aps(ProtocolBufferWrapper.getValue(pojoObject.getRSSIInterferingAPs()))
                    .wifi_ap_repeaters(ProtocolBufferWrapper.getValue(pojoObject.getRepeaters()))
                    .wifi_ap_24g_repeaters(ProtocolBufferWrapper.getValue(pojoObject.get24GHzRepeaters()))
                    .wifi_ap_5g_repeaters(ProtocolBufferWrapper.getValue(pojoObject.get5GHzRepeaters()))
                    .wifi_ap_best_repeater_margin(ProtocolBufferWrapper.getValue(pojoObject.getBestRepeaterMargin()));

           // The message is built only after all fifteen fields have been set on the builder.
           return builder.build();
        }
        return null;
    }
}
