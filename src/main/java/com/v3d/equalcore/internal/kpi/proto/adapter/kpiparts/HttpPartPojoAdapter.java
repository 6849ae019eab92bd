/*
 * Converts HTTP transfer KPI data between EQHttpKpiPart and the Http protocol buffer message.
 * Reading copies each wrapped field into a new part. It then picks a download or an upload
 * percentile adapter from the throughput direction code. Writing reads the part's getProto
 * accessors and hands the percentile to the shared HttpPercentilePojoAdapter. A null input gives
 * an empty part when reading and null when writing.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.HttpPercentileDLPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.HttpPercentilePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.HttpPercentileULPojoAdapter;

import fr.v3d.model.proto.Http;

public class HttpPartPojoAdapter implements KpiPartProtoAdapter<EQHttpKpiPart, Http> {
    @NonNull
    @Override
    public EQHttpKpiPart generateKpiFromProtocolBuffer(@Nullable Http protoObjToAdapt) {
        // Created before the null check so a null message still yields a non-null part.
        EQHttpKpiPart kpiPart = new EQHttpKpiPart();

        if(protoObjToAdapt != null) {
            // Names differ between the two sides. terminaison_id feeds the end id,
            // terminaison_codemsg feeds the terminaison code, and terminaison_code feeds the
            // extended code.
            kpiPart.setEndId(ProtocolBufferWrapper.getValue(protoObjToAdapt.terminaison_id));
            kpiPart.setTerminaisonCode(ProtocolBufferWrapper.getValue(protoObjToAdapt.terminaison_codemsg));
            kpiPart.setExtendedCode(ProtocolBufferWrapper.getValue(protoObjToAdapt.terminaison_code));
            // th_type_id holds the direction as a raw int. The same value decides below which
            // percentile adapter is used.
            kpiPart.setDirection(ProtocolBufferWrapper.getValue(protoObjToAdapt.th_type_id));
            kpiPart.setType(ProtocolBufferWrapper.getValue(protoObjToAdapt.transfer_type_id));
            kpiPart.setVolume(ProtocolBufferWrapper.getValue(protoObjToAdapt.transferred_size));
            kpiPart.setMinTh(ProtocolBufferWrapper.getValue(protoObjToAdapt.th_min));
            // The message's th field maps to average throughput A, and th_b maps to B.
            kpiPart.setAvgThA(ProtocolBufferWrapper.getValue(protoObjToAdapt.th));
            kpiPart.setAvgThB(ProtocolBufferWrapper.getValue(protoObjToAdapt.th_b));
            kpiPart.setMaxTh(ProtocolBufferWrapper.getValue(protoObjToAdapt.th_max));
            kpiPart.setMinLatency(ProtocolBufferWrapper.getValue(protoObjToAdapt.latency_min));
            kpiPart.setMaxLatency(ProtocolBufferWrapper.getValue(protoObjToAdapt.latency_max));
            kpiPart.setAvgLatency(ProtocolBufferWrapper.getValue(protoObjToAdapt.latency));

            // Percentiles are decoded only when both the direction and the percentile data are
            // present. The direction is compared with EQDirection ordinals: INCOMING selects the
            // download adapter, OUTGOING selects the upload one, and any other code leaves the
            // percentile unset.
            if(protoObjToAdapt.th_type_id != null && protoObjToAdapt.percentiles != null) {
                //Download
                if (protoObjToAdapt.th_type_id.value == EQDirection.INCOMING.ordinal())
                    kpiPart.setPercentile(new HttpPercentileDLPojoAdapter().generatePercentileFromProtocolBuffer(protoObjToAdapt.percentiles));
                //Upload
                else if(protoObjToAdapt.th_type_id.value == EQDirection.OUTGOING.ordinal())
                    kpiPart.setPercentile(new HttpPercentileULPojoAdapter().generatePercentileFromProtocolBuffer(protoObjToAdapt.percentiles));
            }

            // size_kbyte fills the abstract size, and the server field fills the URL.
            kpiPart.setAbstractSize(ProtocolBufferWrapper.getValue(protoObjToAdapt.size_kbyte));
            kpiPart.setUrl(ProtocolBufferWrapper.getValue(protoObjToAdapt.server));
            kpiPart.setTimeout(ProtocolBufferWrapper.getValue(protoObjToAdapt.timeout));
            kpiPart.setPdpSetupTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.pdp_setup_time));
            kpiPart.setDnsResolveTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.dns_resolve_time));
            kpiPart.setIpSetupTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.ip_setup_time));
            kpiPart.setHttpSetupTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.http_setup_time));
            kpiPart.setTransferTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.transfer_time));
            kpiPart.setHttpResponseTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.http_response_time));
            kpiPart.setReleaseTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.release_time));
            kpiPart.setPdpReleaseTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.pdp_release_time));
            // ip_service_access maps to service access A, and service_access_b maps to service
            // access B.
            kpiPart.setIpServiceAccessA(ProtocolBufferWrapper.getValue(protoObjToAdapt.ip_service_access));
            kpiPart.setServiceAccessB(ProtocolBufferWrapper.getValue(protoObjToAdapt.service_access_b));
            kpiPart.setTransferTimeB(ProtocolBufferWrapper.getValue(protoObjToAdapt.transfer_time_b));
            kpiPart.setSessionTime(ProtocolBufferWrapper.getValue(protoObjToAdapt.session_time));
            // The RTT type and size pair is copied as is, with no check against each other.
            kpiPart.setRttType(ProtocolBufferWrapper.getValue(protoObjToAdapt.rtt_type));
            kpiPart.setRttSize(ProtocolBufferWrapper.getValue(protoObjToAdapt.rtt_size));
            // The total socket count and the active, inactive, failed and dropped counts are
            // copied separately. No count is derived from the others.
            kpiPart.setNbSockets(ProtocolBufferWrapper.getValue(protoObjToAdapt.sockets));
            kpiPart.setNbActiveSockets(ProtocolBufferWrapper.getValue(protoObjToAdapt.active_sockets));
            kpiPart.setNbInactiveSockets(ProtocolBufferWrapper.getValue(protoObjToAdapt.inactive_sockets));
            kpiPart.setNbFailSockets(ProtocolBufferWrapper.getValue(protoObjToAdapt.failed_sockets));
            kpiPart.setNbDropSockets(ProtocolBufferWrapper.getValue(protoObjToAdapt.dropped_sockets));
            // The raw data sample is copied last. Its content is passed on as the wrapper returns
            // it.
            kpiPart.setSample(ProtocolBufferWrapper.getValue(protoObjToAdapt.rawdata_sample));
        }
        return kpiPart;
    }

    @Nullable
    @Override
    public Http generateProtocolBufferFromKpi(@Nullable EQHttpKpiPart kpiPartToAdapt) {
        // Every field is wrapped even when the getter returns null, so the wrapper decides what an
        // absent value becomes in the message.
        if(kpiPartToAdapt != null){
            Http.Builder builder = new Http.Builder();
            // Writing uses one percentile adapter whatever the direction, while reading needs
            // direction-specific adapters. Both ip_service_access and service_access are filled,
            // from the service access A getters. The total socket count comes from getNbSockets
            // and not from a getProto variant.
            builder
                    .terminaison_id(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoEndId()))
                    .terminaison_codemsg(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoTerminaisonCode()))
                    .terminaison_code(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoExtendedCode()))
                    .th_type_id(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoDirection()))
                    .transfer_type_id(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoType()))
                    .transferred_size(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoVolume()))
                    .th_min(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoMinTh()))
                    .th(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoAvgThA()))
                    .th_b(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoAvgThB()))
                    .th_max(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoMaxTh()))
                    .latency_min(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoMinLatency()))
                    .latency(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoAvgLatency()))
                    .latency_max(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoMaxLatency()))
                    .percentiles(new HttpPercentilePojoAdapter().generateProtocolBufferFromPercentile(kpiPartToAdapt.getProtoPercentile()))
                    .size_kbyte(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoAbstractSize()))
                    .server(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoUrl()))
                    .timeout(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoTimeout()))
                    .pdp_setup_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoPdpSetupTime()))
                    .dns_resolve_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoDnsResolveTime()))
                    .ip_setup_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoIpSetupTime()))
                    .http_setup_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoHttpSetupTime()))
                    .transfer_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoTransferTime()))
                    .http_response_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoHttpResponseTime()))
                    .release_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoReleaseTime()))
                    .pdp_release_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoPdpReleaseTime()))
                    .ip_service_access(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoIpServiceAccessA()))
                    .service_access(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoServiceAccessA()))
                    .service_access_b(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoServiceAccessB()))
                    .transfer_time_b(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoTransferTimeB()))
                    .session_time(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoSessionTime()))
                    .rtt_type(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoRttType()))
                    .rtt_size(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoRttSize()))
                    .sockets(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getNbSockets()))
                    .active_sockets(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoNbActiveSockets()))
                    .inactive_sockets(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoNbInactiveSockets()))
                    .failed_sockets(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoNbFailSockets()))
                    .dropped_sockets(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoNbDropSockets()))
                    .rawdata_sample(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoSample()));

            // Builds the message from every field set in the chain above.
            return builder.build();
        }
        // Returned only for a null part.
        return null;
    }
}
