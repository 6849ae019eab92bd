/*
 * Converts network-statistics session data between EQNetstatKpiPart and the Netstat protocol
 * buffer message. The coverage cell identifiers travel in an EQRadioKpiPart nested inside the
 * part. Decoding builds that radio part first and hands it to the full constructor, while encoding
 * reads it back through getLastSeeUnderCoverage. A part carrying session data is built only when
 * both the duration and the session end are present.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQNetstatKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Netstat;

/**
 * Adapter between {@link EQNetstatKpiPart}
 * and Netstat protocol buffer model.
 */
public class NetstatPartPojoAdapter implements KpiPartProtoAdapter<EQNetstatKpiPart, Netstat> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQNetstatKpiPart generateKpiFromProtocolBuffer(@Nullable Netstat input) {

        // The coverage radio part is filled before the completeness check, but it is thrown away
        // if that check fails.
        EQRadioKpiPart covRadio = new EQRadioKpiPart();

        if(input != null) {
            covRadio.setCid(ProtocolBufferWrapper.getValue(input.rad_ci_cov));
            covRadio.setLac(ProtocolBufferWrapper.getValue(input.rad_lac_cov));
            covRadio.setMnc(ProtocolBufferWrapper.getValue(input.rad_mnc_cov));
            covRadio.setMcc(ProtocolBufferWrapper.getValue(input.rad_mcc_cov));

            Integer seconds = ProtocolBufferWrapper.getValue(input.duration_time_s);
            Integer sessionEnd = ProtocolBufferWrapper.getValue(input.session_end);

            // Both values are required because the full constructor takes them together. If either
            // is missing, the no-argument constructor is used and the cell identifiers read above
            // are lost.
            if (sessionEnd != null && seconds != null) {
                return new EQNetstatKpiPart(seconds, sessionEnd, covRadio);
            }
        }

        return new EQNetstatKpiPart();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Netstat generateProtocolBufferFromKpi(@Nullable EQNetstatKpiPart input) {

        if(input != null) {

            Netstat.Builder netstatBuilder = new Netstat.Builder();

            netstatBuilder.session_end(ProtocolBufferWrapper.getValue(input.getSessionStop()))
                    .duration_time_s(ProtocolBufferWrapper.getValue(input.getSessionTime()));

            // Coverage fields are written only when a coverage radio part exists, because each
            // getter call below dereferences it. Without one, the coverage fields stay unset.
            if (input.getLastSeeUnderCoverage() != null) {
                netstatBuilder.rad_bearer_cov(ProtocolBufferWrapper.getValue(input.getLastSeeUnderCoverage().getProtoTechnologyKey()))
                        .rad_ci_cov(ProtocolBufferWrapper.getValue(input.getLastSeeUnderCoverage().getProtoCid()))
                        .rad_lac_cov(ProtocolBufferWrapper.getValue(input.getLastSeeUnderCoverage().getProtoLac()))
                        .rad_mnc_cov(ProtocolBufferWrapper.getValue(input.getLastSeeUnderCoverage().getProtoMnc()))
                        .rad_mcc_cov(ProtocolBufferWrapper.getValue(input.getLastSeeUnderCoverage().getProtoMcc()));
            }

            return netstatBuilder.build();
        }
        return null;
    }
}
