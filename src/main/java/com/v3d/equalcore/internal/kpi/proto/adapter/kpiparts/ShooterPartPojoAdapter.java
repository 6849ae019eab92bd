/*
 * Copies the shooter fields between a ShooterKpiPart and the Shooter message, each through
 * ProtocolBufferWrapper.getValue. Reading fills a new part only from a present message. Writing
 * returns null for a null part and otherwise fills every message field from the part's getProto
 * getters.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Shooter;

/**
 * Converts between the shooter (mScore) part of a KPI and the shooter protocol buffer message:
 * end status, throughput, mScore process and jitter buffer counters.
 */
public class ShooterPartPojoAdapter implements KpiPartProtoAdapter<ShooterKpiPart, Shooter> {

    @NonNull
    @Override
    public ShooterKpiPart generateKpiFromProtocolBuffer(@Nullable Shooter protoPart) {
        // The part is created first, so a null message gives back an empty part, not null.
        ShooterKpiPart kpiPart = new ShooterKpiPart();
        if (protoPart != null) {
            // The part and message names differ: terminaison_id feeds setEndId,
            // terminaison_codemsg feeds setTerminaisonCode, date_iso8601_with_timezone feeds
            // setDateMscore, and tcp_congestion_control_machine feeds setTcpCongestion.
            kpiPart.setEndId(ProtocolBufferWrapper.getValue(protoPart.terminaison_id));
            kpiPart.setTerminaisonCode(ProtocolBufferWrapper.getValue(protoPart.terminaison_codemsg));
            kpiPart.setDateMscore(ProtocolBufferWrapper.getValue(protoPart.date_iso8601_with_timezone));
            kpiPart.setMscoreVersion(ProtocolBufferWrapper.getValue(protoPart.mscore_version));
            kpiPart.setProcessIdentifier(ProtocolBufferWrapper.getValue(protoPart.process_identifier));
            kpiPart.setTcpCongestion(ProtocolBufferWrapper.getValue(protoPart.tcp_congestion_control_machine));
            kpiPart.setJitterBufferOverflow(ProtocolBufferWrapper.getValue(protoPart.jitter_buffer_overflow));
            kpiPart.setJitterBufferUnderun(ProtocolBufferWrapper.getValue(protoPart.jitter_buffer_underrun));
            kpiPart.setSid(ProtocolBufferWrapper.getValue(protoPart.sid));
            // The message holds throughput as a Float and the part takes a double. The value is
            // widened with doubleValue(), and only when it is present, since unboxing a null would
            // throw NullPointerException.
            Float throughput = ProtocolBufferWrapper.getValue(protoPart.th);
            if (throughput != null) {
                kpiPart.setThroughput(throughput.doubleValue());
            }
        }
        return kpiPart;
    }

    @Nullable
    @Override
    public Shooter generateProtocolBufferFromKpi(@Nullable ShooterKpiPart kpiPart) {
        if (kpiPart == null) {
            // No part means no shooter field in the KPI message.
            return null;
        }
        // Throughput goes back through getProtoThroughputFloat, the float form the th field
        // carries; the builder order does not matter.
        return new Shooter.Builder()
                .terminaison_id(ProtocolBufferWrapper.getValue(kpiPart.getProtoEndId()))
                .terminaison_codemsg(ProtocolBufferWrapper.getValue(kpiPart.getProtoTerminaisonCode()))
                .date_iso8601_with_timezone(ProtocolBufferWrapper.getValue(kpiPart.getProtoDateMscore()))
                .mscore_version(ProtocolBufferWrapper.getValue(kpiPart.getProtoMscoreVersion()))
                .process_identifier(ProtocolBufferWrapper.getValue(kpiPart.getProtoProcessIdentifier()))
                .tcp_congestion_control_machine(ProtocolBufferWrapper.getValue(kpiPart.getProtoTcpCongestion()))
                .jitter_buffer_overflow(ProtocolBufferWrapper.getValue(kpiPart.getProtoJitterBufferOverflow()))
                .jitter_buffer_underrun(ProtocolBufferWrapper.getValue(kpiPart.getProtoJitterBufferUnderun()))
                .th(ProtocolBufferWrapper.getValue(kpiPart.getProtoThroughputFloat()))
                .sid(ProtocolBufferWrapper.getValue(kpiPart.getProtoSid()))
                .build();
    }
}
