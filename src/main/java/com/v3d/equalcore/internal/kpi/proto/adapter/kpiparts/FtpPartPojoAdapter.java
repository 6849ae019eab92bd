/*
 * Converts FTP test KPI parts to and from Ftp protocol buffer messages. Reading builds a new
 * EQFtpKpiPart field by field; writing reads the part's proto getters in turn into an Ftp.Builder.
 * Percentiles in both directions go through a PercentilePojoAdapter built with the transfer
 * direction, so the direction has to be known before percentiles can be converted. A null message
 * gives an empty part, and a null part gives a null message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQFtpKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.PercentilePojoAdapter;

import fr.v3d.model.proto.Ftp;

public class FtpPartPojoAdapter implements KpiPartProtoAdapter<EQFtpKpiPart, Ftp> {

    @NonNull
    @Override
    public EQFtpKpiPart generateKpiFromProtocolBuffer(@Nullable Ftp nIn) {

        EQFtpKpiPart mOut = new EQFtpKpiPart();
        if (nIn != null) {
            // The direction comes from th_type_id and is needed to build the percentile adapter,
            // so percentiles are decoded only when a direction is present; a message with
            // percentiles but no th_type_id keeps none of them.
            Integer mDirection = getValue(nIn.th_type_id);
            if (mDirection != null) {
                mOut.setDirection(mDirection);

                if (nIn.percentiles != null) {
                    PercentilePojoAdapter percentilePojoAdapter =
                            new PercentilePojoAdapter(mDirection);
                    mOut.setPercentile(
                            percentilePojoAdapter.generatePercentileFromProtocolBuffer(
                                    nIn.percentiles));
                }
            }
            mOut.setEndId(getValue(nIn.terminaison_id));
            // terminaison_code feeds the extended code and terminaison_codemsg feeds the
            // termination code; the write side sends them back the same way, so a round trip keeps
            // each value in its own field.
            mOut.setExtendedCode(getValue(nIn.terminaison_code));
            mOut.setTerminaisonCode(getValue(nIn.terminaison_codemsg));
            mOut.setVolume(getValue(nIn.transferred_size));
            mOut.setMinThroughput(getValue(nIn.th_min));
            // The wire carries two mean throughputs: th becomes mean A and th_b becomes mean B,
            // and service access and transfer time have the same A and B pairing further down.
            mOut.setMeanThroughputA(getValue(nIn.th));
            mOut.setMeanThroughputB(getValue(nIn.th_b));
            mOut.setMaxThroughput(getValue(nIn.th_max));
            mOut.setMinLatency(getValue(nIn.latency_min));
            mOut.setMaxLatency(getValue(nIn.latency_max));
            mOut.setMeanLatency(getValue(nIn.latency));

            Long mSize = getValue(nIn.size_kbyte);
            if (mSize != null) {
                // size_kbyte is a long on the part's input side but stored as an int; intValue
                // keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap around.
                mOut.setSize(mSize.intValue());
            }
            mOut.setServer(getValue(nIn.server));
            mOut.setTimeout(getValue(nIn.timeout));
            mOut.setPDPSetupTime(getValue(nIn.pdp_setup_time));
            mOut.setReleaseTime(getValue(nIn.release_time));

            mOut.setDNSResolveTime(getValue(nIn.dns_resolve_time));
            mOut.setIPSetupTime(getValue(nIn.ip_setup_time));
            mOut.setLoginTime(getValue(nIn.ftp_login_time));
            mOut.setTransfertTime(getValue(nIn.transfer_time));
            mOut.setPDPReleaseTime(getValue(nIn.pdp_release_time));
            mOut.setIPServiceAccessA(getValue(nIn.ip_service_access));
            mOut.setServiceAccessA(getValue(nIn.service_access));
            mOut.setServiceAccessB(getValue(nIn.service_access_b));
            mOut.setTransferTimeB(getValue(nIn.transfer_time_b));
            mOut.setSessionTime(getValue(nIn.session_time));
        }
        return mOut;
    }

    @Nullable
    @Override
    public Ftp generateProtocolBufferFromKpi(@Nullable EQFtpKpiPart mIn) {

        if (mIn != null) {

            Ftp.Builder mOut = new Ftp.Builder();
            mOut.terminaison_id(getValue(mIn.getProtoEndId()))
                    .terminaison_code(getValue(mIn.getProtoExtendedCode()))
                    .terminaison_codemsg(getValue(mIn.getProtoTerminaisonCode()))
                    .th_type_id(getValue(mIn.getProtoDirection()))
                    .transferred_size(getValue(mIn.getProtoVolume()))
                    .th_min(getValue(mIn.getProtoMinThroughput()))
                    .th(getValue(mIn.getProtoMeanThroughputA()))
                    .th_b(getValue(mIn.getProtoMeanThroughputB()))
                    .th_max(getValue(mIn.getProtoMaxThroughput()))
                    .latency_min(getValue(mIn.getProtoMinLatency()))
                    .latency(getValue(mIn.getProtoMeanLatency()))
                    .latency_max(getValue(mIn.getProtoMaxLatency()))
                    .percentiles(
                            new PercentilePojoAdapter(mIn.getDirection())
                                    .generateProtocolBufferFromPercentile(mIn.getProtoPercentile()))
                    .size_kbyte(getValue(mIn.getProtoSize()))
                    .server(getValue(mIn.getProtoServer()))
                    .timeout(getValue(mIn.getProtoTimeout()))
                    .pdp_setup_time(getValue(mIn.getProtoPDPSetupTime()))
                    .dns_resolve_time(getValue(mIn.getProtoDNSResolveTime()))
                    .ip_setup_time(getValue(mIn.getProtoIPSetupTime()))
                    .ftp_login_time(getValue(mIn.getProtoLoginTime()))
                    .transfer_time(getValue(mIn.getProtoTransfertTime()))
                    .release_time(getValue(mIn.getProtoReleaseTime()))
                    .pdp_release_time(getValue(mIn.getProtoPDPReleaseTime()))
                    .ip_service_access(getValue(mIn.getProtoIPServiceAccessA()))
                    .service_access(getValue(mIn.getProtoServiceAccessA()))
                    .service_access_b(getValue(mIn.getProtoServiceAccessB()))
                    .transfer_time_b(getValue(mIn.getProtoTransferTimeB()))
                    .session_time(getValue(mIn.getProtoSessionTime()));

            return mOut.build();
        } else {
            return null;
        }
    }
}
