/*
 * Builds the common header of a protobuf Kpi from an EQKpiBase: it derives the agent timestamps
 * from the session id and copies the service name and timezone. Reading a Kpi back through this
 * adapter is not supported.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;

import fr.v3d.model.proto.Kpi;

/**
 * Base adapter for sending all common parts of KpiBase object to Protocol Buffer message
 */
public class MandatoryKpiPojoAdapter implements KpiProtoAdapter<EQKpiBase,Kpi>{


    @Override
    @NonNull
    public EQKpiBase generateKpiFromProtocolBuffer(@NonNull Kpi protoKpi, @Nullable Integer integer) {

        // Every call throws, whatever the input.
        throw new RuntimeException("Not implemented");
    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull EQKpiBase eqKpiBase) {

        // Stays 0 when there is no session id.
        long timestampAgent = 0;
        if ( eqKpiBase.getSessionId() != null) {
            // Integer division drops the last three digits, so 1700000000123 becomes 1700000000.
            timestampAgent = eqKpiBase.getSessionId()/1000;
        }

        // The result holds only these four header fields and no sub-message for a particular KPI
        // type.
        return new Kpi.Builder()
                .timestamp_agent(timestampAgent)
                .created_at_agent_ms(ProtocolBufferWrapper.getValue(eqKpiBase.getSessionId()))
                .kpi_type(eqKpiBase.getServiceName())
                .timezone_agent(ProtocolBufferWrapper.getValue(eqKpiBase.getTimezone()))
                .build();
    }

}
