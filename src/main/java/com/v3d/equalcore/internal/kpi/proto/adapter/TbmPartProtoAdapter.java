package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Adapter between Tbm part objects and Protocol Buffer messages
 */
public interface TbmPartProtoAdapter<K extends EQKpiInterface, P extends EQKpiInterface, M extends Message> {

    /**
     * Generate Proto out of Kpi
     *
     * @param kpi the KPI object to serialize
     * @return the generated exportable Kpi object
     */
    @Nullable
    M generateProtocolBufferFromKpi(@Nullable K kpi);

    /**
     * Generate Kpi from Proto
     *
     * @param protoKpi the proto Kpi object to deserialize
     * @return the generated Kpi object
     */
    @NonNull
    P generateKpiFromProtocolBuffer(@Nullable M protoKpi);

}
