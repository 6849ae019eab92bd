package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.FtpPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.IpAddressPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Ftp;
import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;

/**
 * Adapt Ftp {@link EQFtpKpi} pojo instances to Protocol Buffer {@link Kpi} ones.
 */

public class FtpKpiPojoAdapter implements KpiProtoAdapter<EQFtpKpi, Kpi> {

    /**
     * Rebuilds an FTP KPI from a protocol buffer. The FTP part is read from kpi.ftp, and the
     * IP address data nested in that part is set separately here. The service is always
     * FTP, and the service name is copied even when kpi_type is null.
     */
    @NonNull
    @Override
    public EQFtpKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer id) {

        // Configure
        EQFtpKpi.Builder kpiBuilder = EQFtpKpi.newBuilder();

        // A null id keeps the builder's default id.
        if(id != null)
            kpiBuilder.setId(id);

        // Fill with FTP part
        kpiBuilder.setFtpKpiPart(new FtpPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.ftp));

        // Fill with IP address part nested in the FTP message
        kpiBuilder.setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.ftp != null ? kpi.ftp.ipAddress : null));

        // Fill with radio info
        kpiBuilder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin));

        // Fill with network info
        kpiBuilder.setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network));

        // Fill with radio end info
        kpiBuilder.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end));

        // Fill with wifi begin info
        kpiBuilder.setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

        // Iteration
        if(kpi.iteration != null)
            kpiBuilder.setIteration(kpi.iteration.value);

        // Fill with wifi end info
        kpiBuilder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end));

        // Fill with device information part
        kpiBuilder.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information));

        // Fill with custom part
        kpiBuilder.setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom));

        // Fill with activity part
        kpiBuilder.setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

        // Event Id
        if(kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value)
            kpiBuilder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);

        // Mode id
        if(kpi.mode_id != null)
            kpiBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));

        // Service name
        kpiBuilder.setServiceName(kpi.kpi_type);

        // Set Service
        kpiBuilder.setService(EQService.FTP);

        //Timezone
        kpiBuilder.setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent));

        //Session id
        kpiBuilder.setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms));

        //Campaign id
        kpiBuilder.setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id));

        //Scenario id
        kpiBuilder.setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id));

        //Connection id
        kpiBuilder.setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // Group id
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        // Group id is set only when present, so an absent value never overwrites the default with
        // null.
        if (groupId != null) {
            // Only reached with a non-null value, so unboxing cannot fail here.
            kpiBuilder.setGroupId(groupId);
        }

        // Fill with sim infos part
        kpiBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim));

        // Fill with battery begin info part
        kpiBuilder.setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin));

        // Fill with battery end info part
        kpiBuilder.setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end));

        // Fill with techno begin info part
        kpiBuilder.setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin));

        // Fill with techno end info part
        kpiBuilder.setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end));

        // Fill with GPS data
        kpiBuilder.setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));

        // Build
        return kpiBuilder.build();
    }

    /**
     * Builds the shared fields with the full adapter, then attaches an FTP message that carries
     * the IP address part inside it rather than at the top level of the Kpi.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQFtpKpi kpi) {

        // Holds every shared field; it is only copied through newBuilder() later, so this message
        // itself is not changed.
        Kpi kpiGlobal = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpi);

        // May be null, for example when the KPI has no FTP part, which is why the builder choice
        // below checks for it.
        Ftp ftp = new FtpPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getFtpKpiPart());
        // Converted separately because the IP address sits inside the FTP message and not in the
        // FTP part adapter's output.
        IpAddress ipAddress = new IpAddressPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getIpAddressKpiPart());

        // When there is no FTP message, an empty builder is used so an FTP message still exists to
        // hold the IP address.
        Ftp.Builder builder = ftp != null ? ftp.newBuilder() : new Ftp.Builder();

        // Replaces any IP address the FTP adapter already set with the one just converted.
        ftp = builder.ipAddress(ipAddress).build();

        // Copies the shared message and sets its ftp field; all other fields are kept as the full
        // adapter wrote them.
        return kpiGlobal.newBuilder().ftp(ftp).build();
    }
}
