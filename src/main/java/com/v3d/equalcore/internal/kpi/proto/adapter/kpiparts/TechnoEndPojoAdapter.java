/*
 * Selects the network technology in force at the end of a measurement and writes it into the
 * agg_bearer_end field of a TechnologyEnd message. It also reads that field back into a technology
 * KPI part. The service decides the source. SMS, MMS, ISHO and application statistics pass a
 * normalized technology through the detailed generation mapper, while coverage, netstat and every
 * other service send a stored key directly. Decoding scans EQNetworkType for the matching key.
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

import fr.v3d.model.proto.TechnologyEnd;

public class TechnoEndPojoAdapter
    implements KpiPartProtoAdapter<EQKpiBase, TechnologyEnd>,
    TechnoPartProtoAdapter<EQTechnologyKpiPart, TechnologyEnd> {

    @Nullable
    @Override
    public TechnologyEnd generateProtocolBufferFromKpi(@Nullable EQKpiBase kpi) {
        if (kpi != null) {
            TechnologyEnd.Builder technologyEndBuilder = new TechnologyEnd.Builder();

            // The switch needs a non-null service.
            switch (kpi.getService()) {
                case SMS:
                case MMS:
                case ISHO:
                    // SMS, MMS and ISHO take the end radio info's normalized technology and
                    // convert it to a detailed generation code.
                    technologyEndBuilder.agg_bearer_end(
                            ProtocolBufferWrapper.getValue(EnumMappers.NetworkGenerationMapper.detailedGenerationToCode(kpi.getRadioInfoEnd().getProtoTechnologyNorm())));
                    return technologyEndBuilder.build();
                case COVERAGE:
                case NETSTAT:
                    // Coverage and netstat send the end radio info's technology key unchanged.
                    technologyEndBuilder.agg_bearer_end(ProtocolBufferWrapper.getValue(kpi.getRadioInfoEnd().getProtoTechnologyKey()));
                    return technologyEndBuilder.build();
                case APPLICATIONS_STATISTICS:
                    // Application statistics use the end technology info instead of the radio
                    // info, converting its normalized bearer with the same detailed generation
                    // mapper.
                    technologyEndBuilder.agg_bearer_end(ProtocolBufferWrapper.getValue(
                            EnumMappers.NetworkGenerationMapper.detailedGenerationToCode(
                                    kpi.getTechnologyEnd().getProtoTechnologyBearerNorm())));
                    return technologyEndBuilder.build();
                default:
                    // All remaining services send the end technology info's bearer key unchanged.
                    technologyEndBuilder.agg_bearer_end(ProtocolBufferWrapper.getValue(kpi.getTechnologyEnd().getProtoTechnologyBearerKey()));
                    return technologyEndBuilder.build();
            }
        }

        return null;
    }

    @NonNull
    @Override
    public EQKpiBase generateKpiFromProtocolBuffer(@NonNull TechnologyEnd techno) {
        throw new RuntimeException("Not Implemented");
    }

    @Override
    public EQTechnologyKpiPart generateTechnoKpiFromProtocolBuffer(@Nullable TechnologyEnd techno) {
        EQTechnologyKpiPart kpiPart = new EQTechnologyKpiPart();

        if (techno != null) {
            // When agg_bearer_end is absent, the returned part has no bearer.
            Integer techKey = ProtocolBufferWrapper.getValue(techno.agg_bearer_end);

            if (techKey != null) {
                // The first EQNetworkType with an equal key is stored and the loop ends there.
                // With no match, the bearer remains unset.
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
