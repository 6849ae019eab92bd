/*
 * Converts IP address KPI data between EQIpAddressKpiPart and the IpAddress protocol buffer
 * message. Reading sets the private and public addresses and resolves their protocol codes through
 * EQIpProtocol.valueForKey. Writing fills the message only when at least one address is known.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.enums.EQIpProtocol;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.IpAddress;

public class IpAddressPartPojoAdapter implements KpiPartProtoAdapter<EQIpAddressKpiPart, IpAddress> {
    @NonNull
    @Override
    public EQIpAddressKpiPart generateKpiFromProtocolBuffer(@Nullable IpAddress protoObjToAdapt) {
        // Returned even for a null message, so callers always get a non-null part.
        EQIpAddressKpiPart kpiPart = new EQIpAddressKpiPart();

        if (protoObjToAdapt != null) {
            kpiPart.setPrivateIpAddress(ProtocolBufferWrapper.getValue(protoObjToAdapt.private_ip));

            // A protocol code is looked up only when it is present and below the number of
            // EQIpProtocol constants; otherwise the protocol stays unset.
            Integer privateIpAddress = ProtocolBufferWrapper.getValue(protoObjToAdapt.private_ip_protocol);
            if (privateIpAddress != null && EQIpProtocol.values().length > privateIpAddress)
                kpiPart.setProtocolPrivateIpAddress(EQIpProtocol.valueForKey(privateIpAddress));

            kpiPart.setPublicIpAddress(ProtocolBufferWrapper.getValue(protoObjToAdapt.public_ip));

            Integer publicIpAddress = ProtocolBufferWrapper.getValue(protoObjToAdapt.public_ip_protocol);
            if (publicIpAddress != null && EQIpProtocol.values().length > publicIpAddress)
                kpiPart.setProtocolPublicIpAddress(EQIpProtocol.valueForKey(publicIpAddress));
        }
        return kpiPart;
    }

    @Nullable
    @Override
    public IpAddress generateProtocolBufferFromKpi(@Nullable EQIpAddressKpiPart kpiPartToAdapt) {
        // A null part yields null. A non-null part always yields a message, even when neither
        // address is set.
        if (kpiPartToAdapt != null) {

            IpAddress.Builder builder = new IpAddress.Builder();

            // If KpiPart does not have LAN or WAN IP, we should not set ISP
            if(kpiPartToAdapt.getPrivateIpAddress() != null || kpiPartToAdapt.getPublicIpAddress() != null) {
                // The two addresses, their protocols and the internet provider are all set
                // together on this branch only.
                builder
                        .private_ip(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoPrivateIpAddress()))
                        .private_ip_protocol(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoProtocolPrivateIpAddress()))
                        .public_ip(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoPublicIpAddress()))
                        .public_ip_protocol(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getProtoProtocolPublicIpAddress()))
                        .internet_provider_service(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getInternetServiceProvider()))
                        .build();
            }

            // When neither address is known, the builder has no fields set, so a non-null but
            // empty message is returned rather than null.
            return builder.build();
        }
        return null;
    }
}
