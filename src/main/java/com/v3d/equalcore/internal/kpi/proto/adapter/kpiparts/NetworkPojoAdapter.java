/*
 * Maps per-technology connection times between EQNetworkKpiPart and the Network protocol buffer
 * message. Decoding is all-or-nothing: the full constructor runs only when the 2G, 3G, 4G, 5G and
 * WiFi times and the handover count are all present. Encoding writes the time fields only when
 * some cellular or WiFi time is positive, and otherwise returns a message with no fields set.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Network;

/**
 * Adapter between {@link EQNetworkKpiPart}
 * and Network protocol buffer model.
 */
public class NetworkPojoAdapter implements KpiPartProtoAdapter<EQNetworkKpiPart, Network> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQNetworkKpiPart generateKpiFromProtocolBuffer(@Nullable Network input) {
        if (input != null) {

            Long time2g = ProtocolBufferWrapper.getValue(input.time_2g);
            Long time3g = ProtocolBufferWrapper.getValue(input.time_3g);
            Long time4g = ProtocolBufferWrapper.getValue(input.time_4g);
            Long time5g = ProtocolBufferWrapper.getValue(input.time_5g);
            Long timeWifi = ProtocolBufferWrapper.getValue(input.wifi_time);
            Integer ishoNumber = ProtocolBufferWrapper.getValue(input.isho_number);

            // A single missing value makes the method return an empty part rather than a partly
            // filled one. For example, a message with every time but no isho_number decodes to an
            // empty part.
            if (time2g != null && time3g != null && time4g != null
                    && time5g != null
                    && timeWifi != null && ishoNumber != null) {

                return new EQNetworkKpiPart(ishoNumber, time2g, time3g, time4g, time5g, timeWifi);
            }
        }

        return new EQNetworkKpiPart();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Network generateProtocolBufferFromKpi(@Nullable EQNetworkKpiPart input) {
        if (input != null) {

            Network.Builder networkBuilder = new Network.Builder();

            // For example, a part with cellular time 0 and WiFi time 0 or null skips the fields
            // below. A cellular time of 1200 alone is enough to write every field, including
            // cellular_time, which decoding does not read back.
            if ((input.getProtoCellularTimeValue() != null && input.getProtoCellularTimeValue() > 0)
                    || (input.getProtoWifiTimeValue() != null && input.getProtoWifiTimeValue() > 0)) {

                networkBuilder.isho_number(ProtocolBufferWrapper.getValue(input.getProtoIshoNumber()))
                        .time_2g(ProtocolBufferWrapper.getValue(input.getProto2GTimeValue()))
                        .time_3g(ProtocolBufferWrapper.getValue(input.getProto3GTimeValue()))
                        .time_4g(ProtocolBufferWrapper.getValue(input.getProto4GTimeValue()))
                        .time_5g(ProtocolBufferWrapper.getValue(input.getProto5GTimeValue()))
                        .cellular_time(ProtocolBufferWrapper.getValue(input.getProtoCellularTimeValue()))
                        .wifi_time(ProtocolBufferWrapper.getValue(input.getProtoWifiTimeValue()))
                        .build();
            }
            return networkBuilder.build();
        }
        return null;
    }
}
