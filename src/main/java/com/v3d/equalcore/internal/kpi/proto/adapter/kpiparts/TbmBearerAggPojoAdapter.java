/*
 * Converts the aggregated-bearer part of a time-based measurement to and from the
 * TimeBasedBearerAggregate protobuf message. The outgoing message carries the TBM part's
 * termination code and duration, the aggregated bearer radio translated to a network generation
 * code, and the data state. The incoming message yields only an EQTbmKpiPart, with the bearer code
 * and data state recorded as strings under the aggregate event keys.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.part.EQTbmKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.TbmPartProtoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.TimeBasedBearerAggregate;

public class TbmBearerAggPojoAdapter
        implements TbmPartProtoAdapter<EQTbmKpi, EQTbmKpiPart, TimeBasedBearerAggregate> {

    @Nullable
    @Override
    public TimeBasedBearerAggregate generateProtocolBufferFromKpi(@Nullable EQTbmKpi kpi) {
        if (kpi != null) {
            // The KPI's TBM part must be set. The bearer is sent as the code returned by
            // NetworkGenerationMapper, not as the raw value of getAggBearerRadio.
            TimeBasedBearerAggregate.Builder timeBasedBearerAggregateBuilderArchived = new TimeBasedBearerAggregate.Builder()
                    .code_msg(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoTerminaisonCodeMsg()))
                    .duration_time_ms(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoDuration()))
                    .aggr_bearer(ProtocolBufferWrapper.getValue(EnumMappers.NetworkGenerationMapper.generationToCode(kpi.getAggBearerRadio())))
                    .data_state(ProtocolBufferWrapper.getValue(kpi.getDataState()));

            return timeBasedBearerAggregateBuilderArchived.build();
        }

        return null;
    }

    @NonNull
    @Override
    public EQTbmKpiPart generateKpiFromProtocolBuffer(@Nullable TimeBasedBearerAggregate techno) {
        EQTbmKpiPart kpiPart = new EQTbmKpiPart();

        if (techno != null) {
            // The int32 duration is widened into the part's Long duration.
            kpiPart.setDuration(ProtocolBufferWrapper.getLongValueFromInt32(techno.duration_time_ms));
            kpiPart.setTerminaisonCodeMsg(ProtocolBufferWrapper.getValue(techno.code_msg));

            // The bearer is kept as the numeric code turned into a string, with no mapping back to
            // a generation. A missing field adds no value, and the same holds for the data state
            // below.
            Integer bearer = ProtocolBufferWrapper.getValue(techno.aggr_bearer);
            if (bearer != null) {
                kpiPart.addValue(EQKpiEvents.AGGREGATE_BEARER_CHANGED, String.valueOf(bearer));
            }

            Integer dataState = ProtocolBufferWrapper.getValue(techno.data_state);
            if (dataState != null) {
                kpiPart.addValue(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED, String.valueOf(dataState));
            }
        }

        return kpiPart;
    }
}
