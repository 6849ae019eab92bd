/*
 * Selects the network technology in force at the start of a measurement and writes it into the
 * agg_bearer field of a TechnologyBegin message. It also reads that field back into a technology
 * KPI part. The source of the field depends on the KPI's service. SMS, MMS, ISHO and application
 * statistics send a normalized technology through the detailed generation mapper, while coverage,
 * netstat and all other services send a key unconverted. Decoding turns the stored key back into
 * an EQNetworkType by scanning the enum.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.TechnoPartProtoAdapter;

import fr.v3d.model.proto.TechnologyBegin;

public class TechnoBeginPojoAdapter
    implements KpiPartProtoAdapter<EQKpiBase, TechnologyBegin>,
    TechnoPartProtoAdapter<EQTechnologyKpiPart, TechnologyBegin>{

    @Nullable
    @Override
    public TechnologyBegin generateProtocolBufferFromKpi(@Nullable EQKpiBase kpi) {
        if (kpi != null) {
            TechnologyBegin.Builder timeBasedInfoBuilder = new TechnologyBegin.Builder();

            // Switching on the service requires it to be non-null.
            switch (kpi.getService()) {
                case SMS:
                case MMS:
                case ISHO:
                    // SMS, MMS and ISHO read the start radio info and send its normalized
                    // technology converted to a detailed generation code.
                    timeBasedInfoBuilder.agg_bearer(
                            ProtocolBufferWrapper.getValue(EnumMappers.NetworkGenerationMapper.detailedGenerationToCode(kpi.getRadioInfoStart().getProtoTechnologyNorm())));
                    return timeBasedInfoBuilder.build();
                case COVERAGE:
                case NETSTAT:
                    // Coverage and netstat send the start radio info's technology key without
                    // conversion.
                    timeBasedInfoBuilder.agg_bearer(ProtocolBufferWrapper.getValue(kpi.getRadioInfoStart().getProtoTechnologyKey()));
                    return timeBasedInfoBuilder.build();
                case APPLICATIONS_STATISTICS:
                    // Application statistics read the start technology info rather than the radio
                    // info and convert its normalized bearer through the same detailed generation
                    // mapper.
                    return new TechnologyBegin.Builder().
                            agg_bearer(
                                    ProtocolBufferWrapper.getValue(EnumMappers.NetworkGenerationMapper.detailedGenerationToCode(kpi.getTechnologyStart().getProtoTechnologyBearerNorm()))).
                            build();
                default:
                    // Every other service sends the start technology info's bearer key without
                    // conversion.
                    timeBasedInfoBuilder.agg_bearer(ProtocolBufferWrapper.getValue(kpi.getTechnologyStart().getProtoTechnologyBearerKey()));
                    return timeBasedInfoBuilder.build();
            }
        }

        return null;
    }

    @NonNull
    @Override
    public EQKpiBase generateKpiFromProtocolBuffer(@NonNull TechnologyBegin b) {
        throw new RuntimeException("Not Implemented");
    }

    @Override
    public EQTechnologyKpiPart generateTechnoKpiFromProtocolBuffer(@Nullable TechnologyBegin techno) {
        EQTechnologyKpiPart kpiPart = new EQTechnologyKpiPart();

        if (techno != null) {
            // An absent agg_bearer leaves the returned part with no bearer set.
            Integer techKey = ProtocolBufferWrapper.getValue(techno.agg_bearer);

            if (techKey != null) {
                // The first EQNetworkType whose key equals the stored number is kept and the scan
                // stops. If no type matches, the bearer stays unset.
                for (EQNetworkType types : EQNetworkType.values()) {
                    if (types.getKey() == techKey) {
                        kpiPart.setTechnologyBearer(types);

                        break;
                    }
                }
            }
        }

        return kpiPart;
    }
}
