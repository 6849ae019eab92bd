package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Two-way mapping between a single KPI part and its Wire message. Conversion to a message may give
 * null, but conversion back must always return a part, even for a null message.
 */
public interface KpiPartProtoAdapter<K extends EQKpiInterface, P extends Message> {

    /**
     * generate proto buffer message equivalent to the given KpiPart.
     */
    @Nullable
    P generateProtocolBufferFromKpi(@Nullable K kpiPart);

    /**
     * generate KpiPart equivalent to the given Proto buffer message.
     */
    @NonNull
    K generateKpiFromProtocolBuffer(@Nullable P object);
}
