/*
 * Converts ping test results between EQPingKpiPart and the Ping protocol buffer message. Decoding
 * starts from an empty part and passes all eight fields straight to its setters, with no null
 * checks of its own. Encoding does the same in reverse and returns null for a null part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQPingKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Ping;

/**
 * Adapter between {@link EQPingKpiPart}
 * and Ping protocol buffer model.
 */
public class PingPartPojoAdapter implements KpiPartProtoAdapter<EQPingKpiPart, Ping> {

    @NonNull
    @Override
    public EQPingKpiPart generateKpiFromProtocolBuffer(@Nullable Ping input) {

        // The part is created before the null check so that a null message still gives an empty,
        // non-null part.
        EQPingKpiPart part = new EQPingKpiPart();

        if (input != null) {
            // Field names differ between the two models: terminaison_id maps to the end id,
            // terminaison_codemsg to the termination code, and terminaison_code to the extended
            // code.
            part.setEndId(ProtocolBufferWrapper.getValue(input.terminaison_id));
            part.setTerminaisonCode(ProtocolBufferWrapper.getValue(input.terminaison_codemsg));
            part.setUrl(ProtocolBufferWrapper.getValue(input.url));
            part.setExtendedCode(ProtocolBufferWrapper.getValue(input.terminaison_code));
            part.setIpAdress(ProtocolBufferWrapper.getValue(input.ip_add));
            part.setPort(ProtocolBufferWrapper.getValue(input.ip_port));
            part.setPingTime(ProtocolBufferWrapper.getValue(input.ping_time));
            part.setTimeout(ProtocolBufferWrapper.getValue(input.timeout));
        }

        return part;
    }

    @Nullable
    @Override
    public Ping generateProtocolBufferFromKpi(@Nullable EQPingKpiPart input) {

        if (input != null) {
            Ping.Builder pingBuilder = new Ping.Builder();

            // The encoder uses the same pairing as decoding, so terminaison_code is filled from
            // the extended code and terminaison_codemsg from the termination code.
            pingBuilder.terminaison_id(ProtocolBufferWrapper.getValue(input.getProtoEndId()))
                    .terminaison_code(ProtocolBufferWrapper.getValue(input.getProtoExtendedCode()))
                    .terminaison_codemsg(ProtocolBufferWrapper.getValue(input.getProtoTerminaisonCode()))
                    .url(ProtocolBufferWrapper.getValue(input.getProtoUrl()))
                    .ip_add(ProtocolBufferWrapper.getValue(input.getProtoIpAdress()))
                    .ip_port(ProtocolBufferWrapper.getValue(input.getProtoPort()))
                    .timeout(ProtocolBufferWrapper.getValue(input.getProtoTimeout()))
                    .ping_time(ProtocolBufferWrapper.getValue(input.getProtoPingTime()));

            return pingBuilder.build();
        }
        return null;
    }
}
