/*
 * Converts the radio-bearer part of a time-based measurement to and from the TimeBasedBearer
 * protobuf message. Encoding writes the TBM part's termination code and duration, the KPI's
 * netstat value, and the aggregated bearer radio as a network generation code. Decoding returns a
 * fresh EQTbmKpiPart holding the duration and termination message. When present, the bearer code
 * and netstat are also stored as strings under the radio event keys.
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

import fr.v3d.model.proto.TimeBasedBearer;

public class TbmBearerPojoAdapter
        implements TbmPartProtoAdapter<EQTbmKpi, EQTbmKpiPart, TimeBasedBearer> {

    @Nullable
    @Override
    public TimeBasedBearer generateProtocolBufferFromKpi(@Nullable EQTbmKpi kpi) {
        if (kpi != null) {
            // The KPI's TBM part must be non-null, since its code and duration are read directly.
            TimeBasedBearer.Builder timeBasedBearerBuilderArchived = new TimeBasedBearer.Builder()
                    .code_msg(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoTerminaisonCodeMsg()))
                    .duration_time_ms(ProtocolBufferWrapper.getValue(kpi.getTbmKpiPart().getProtoDuration()))
                    .netstat(ProtocolBufferWrapper.getValue(kpi.getNetstat()))
                    .aggr_bearer_radio(ProtocolBufferWrapper.getValue(EnumMappers.NetworkGenerationMapper.generationToCode(kpi.getAggBearerRadio())));

            return timeBasedBearerBuilderArchived.build();
        }

        return null;
    }

    @NonNull
    @Override
    public EQTbmKpiPart generateKpiFromProtocolBuffer(@Nullable TimeBasedBearer techno) {
        EQTbmKpiPart kpiPart = new EQTbmKpiPart();

        if (techno != null) {
            // The int32 duration is widened into the part's Long duration.
            kpiPart.setDuration(ProtocolBufferWrapper.getLongValueFromInt32(techno.duration_time_ms));
            kpiPart.setTerminaisonCodeMsg(ProtocolBufferWrapper.getValue(techno.code_msg));

            Integer bearer = ProtocolBufferWrapper.getValue(techno.aggr_bearer_radio);
            // Presence is tested on the protobuf field itself. The unwrapped number is then stored
            // as its decimal string, so bearer code 4 becomes "4".
            if (techno.aggr_bearer_radio != null) {
                kpiPart.addValue(EQKpiEvents.RADIO_BEARER_CHANGED, String.valueOf(bearer));
            }

            Integer netstat = ProtocolBufferWrapper.getValue(techno.netstat);
            if (techno.netstat != null) {
                kpiPart.addValue(EQKpiEvents.RADIO_NETSTAT_CHANGED, String.valueOf(netstat));
            }
        }

        return kpiPart;
    }
}
