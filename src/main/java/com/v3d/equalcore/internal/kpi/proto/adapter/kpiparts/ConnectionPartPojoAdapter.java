/*
 * Converts connection measurements between the Connection protocol buffer message and
 * EQConnectionKpiPart in both directions. Reading turns a null message into an empty part.
 * Otherwise it copies each field into its setter, widening the int32 timing fields to long through
 * getLongValueFromInt32, and stores the IP address and its protocol on the nested IP address part.
 * Writing returns null for a null part and otherwise fills a Connection.Builder from the getProto
 * getters, reading the IP values back from that same nested part.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.enums.EQIpProtocol;
import com.v3d.equalcore.internal.kpi.part.EQConnectionKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Connection;

public class ConnectionPartPojoAdapter implements KpiPartProtoAdapter<EQConnectionKpiPart, Connection> {

    @NonNull
    @Override
    public EQConnectionKpiPart generateKpiFromProtocolBuffer(@Nullable Connection pbConnectionKpiPart) {
        EQConnectionKpiPart connectionKpiPart = new EQConnectionKpiPart();

        if (pbConnectionKpiPart != null) {
            // The two code fields cross names: terminaison_code feeds setExtendedCode and
            // terminaison_codemsg feeds setTerminaisonCode. The writer below maps them back the
            // same way, so a round trip keeps each value in its own field.
            connectionKpiPart.setEndId(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.terminaison_id));
            connectionKpiPart.setExtendedCode(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.terminaison_code));
            connectionKpiPart.setTerminaisonCode(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.terminaison_codemsg));

            // termination_tm and the timing fields further down are int32 on the wire.
            // getLongValueFromInt32 widens them to long before they reach the setters.
            connectionKpiPart.setEndTimestamp(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.termination_tm));
            connectionKpiPart.setVolumeDownloaded(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.vol_do));
            connectionKpiPart.setVolumeUploaded(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.vol_up));
            connectionKpiPart.setApn(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.apn));

            // The private IP address lives on the nested IP address object reached through
            // getIpAddressKpiPart(), not on the connection part itself.
            connectionKpiPart.getIpAddressKpiPart().setPrivateIpAddress(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.ip_add));
            //Ip Version
            Integer ipVersion = ProtocolBufferWrapper.getValue(pbConnectionKpiPart.ip_version);
            // ip_version is stored only when it is present and smaller than the number of
            // EQIpProtocol constants. With three constants, 2 is looked up through valueForKey,
            // while 3 is dropped and the protocol keeps its default.
            if (ipVersion != null) {
                if (EQIpProtocol.values().length > ipVersion) {
                    connectionKpiPart.getIpAddressKpiPart().setProtocolPrivateIpAddress(EQIpProtocol.valueForKey(ipVersion));
                }
            }
            connectionKpiPart.setGateway(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.ip_gw));
            connectionKpiPart.setDns(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.ip_dns));

            connectionKpiPart.setGprsAttachTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.attach_time));
            connectionKpiPart.setPDPContextActivationTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.context_time));
            connectionKpiPart.setSetupTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.setup_time));
            connectionKpiPart.setReleaseTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.release_time));
            connectionKpiPart.setSessionTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.session_time));
            connectionKpiPart.setFastDormancyTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.dormancy_time));
            connectionKpiPart.setActivityTime(ProtocolBufferWrapper.getLongValueFromInt32(pbConnectionKpiPart.activity_time));
            connectionKpiPart.setChipset(ProtocolBufferWrapper.getValue(pbConnectionKpiPart.chipset_connection));
        }

        return connectionKpiPart;
    }

    /**
     * Returns null for a null part. Otherwise each field comes from a getProto getter, except the
     * IP address and IP version, which are read from the nested IP address part.
     */
    @Nullable
    @Override
    public Connection generateProtocolBufferFromKpi(@Nullable EQConnectionKpiPart connectionKpiPart) {

        if (connectionKpiPart != null) {
            Connection.Builder pbConnectionKpiPartBuilder = new Connection.Builder();
            // The IP version is written as getKey() of the protocol held on the nested IP address
            // part, and the reader turns that key back into a constant through valueForKey.
            pbConnectionKpiPartBuilder.terminaison_id(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoEndId()))
                    .terminaison_codemsg(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoTerminaisonCode()))
                    .terminaison_code(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoExtendedCode()))
                    .termination_tm(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoEndTimestamp()))
                    .vol_do(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoVolumeDownloaded()))
                    .vol_up(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoVolumeUploaded()))
                    .apn(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoApn()))
                    .ip_add(ProtocolBufferWrapper.getValue(connectionKpiPart.getIpAddressKpiPart().getPrivateIpAddress()))
                    .ip_version(ProtocolBufferWrapper.getValue(connectionKpiPart.getIpAddressKpiPart().getProtocolPrivateIpAddress().getKey()))
                    .ip_gw(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoGateway()))
                    .ip_dns(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoDns()))
                    .attach_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoGprsAttachTime()))
                    .context_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoPDPContextActivationTime()))
                    .setup_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoSetupTime()))
                    .setup_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoSetupTime()))
                    .release_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoReleaseTime()))
                    .session_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoSessionTime()))
                    .dormancy_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoFastDormancyTime()))
                    .activity_time(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoActivityTime()))
                    .chipset_connection(ProtocolBufferWrapper.getValue(connectionKpiPart.getProtoChipset()));

            return pbConnectionKpiPartBuilder.build();
        }

        return null;
    }
}
