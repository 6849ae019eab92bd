package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * K is the internal KPI type and P is the Wire message type. Each implementation converts in both
 * directions between the two.
 */
public interface KpiProtoAdapter <K extends EQKpiInterface, P extends Message>{

    /**
     * Generate Protocol Buffer message from a provided Kpi Object
     *
     * @param pojo the Kpi Pojo to wrap.
     * @return the P message corresponding to the Kpi object
     */
    @NonNull
    P generateProtocolBufferFromKpi(@NonNull K pojo);

    /**
     * Generate Kpi Object from Protocol Buffer message
     *
     * @param protoKpi the generic Proto Object with which to generate Kpi
     * @param version the given version
     * @return the Kpi object corresponding to the message
     */
    @NonNull
    K generateKpiFromProtocolBuffer(@NonNull P protoKpi, @Nullable Integer version);
}
