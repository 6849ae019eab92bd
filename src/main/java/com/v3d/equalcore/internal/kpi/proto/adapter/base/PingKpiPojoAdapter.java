/*
 * Converts between the wire-format Kpi message and the EQPingKpi model, in both directions.
 * Reading fills an EQPingKpi.Builder, handing each sub-message to a freshly created part adapter.
 * The IP address sits inside the ping sub-message, so it is taken from there and not from the top
 * level. Writing lets KpiFullPojoAdapter produce the common KPI fields. It then builds a ping
 * message, nests the IP address part in it and sets it on the common message. No fields are held,
 * so calls share no state.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.IpAddressPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.PingPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Ping;

/**
 * Proto buffer pojo
 */
public class PingKpiPojoAdapter implements KpiProtoAdapter<EQPingKpi, Kpi> {

    @Override
    @NonNull
    public EQPingKpi generateKpiFromProtocolBuffer(@NonNull Kpi data, @Nullable Integer id) {

        EQPingKpi.Builder builder = EQPingKpi.newBuilder();

        // A null id leaves the builder's id untouched.
        if (id != null) {
            builder.setId(id);
        }
        // data.ping.ipAddress is dereferenced here, so the IP address part is set only when the
        // ping sub-message exists. With no ping, that part stays unset.
        if (data.ping != null) {
            builder.setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(data.ping.ipAddress));
        }
        // Unlike the IP address part above, the ping part is built even when data.ping is null;
        // the adapter receives it as it is.
        builder.setPingKpiPart(new PingPartPojoAdapter().generateKpiFromProtocolBuffer(data.ping))
                .setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(data.radio_begin))
                .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(data.network))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(data.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_begin));
        // Iteration is wrapped, so its .value is read only when the wrapper is present.
        if (data.iteration != null) {
            builder.setIteration(data.iteration.value);
        }
        builder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_end))
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(data.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(data.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(data.activity));

        // setting eventId
        if (data.event_id != null && EQKpiEvents.values().length > data.event_id.value) {
            // The wrapped value indexes EQKpiEvents.values() and must be below the constant count.
            // If there were 8 constants, 0 would pick the first one and 8 or more would leave the
            // event unset.
            builder.setEventId(EQKpiEvents.values()[data.event_id.value]);
        }

        // setting mode
        if (data.mode_id != null) {
            // Mode is looked up by key, not by ordinal.
            builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(data.mode_id.value));
        }

        // The service is always PING here, independent of kpi_type, which only becomes the service
        // name.
        builder.setServiceName(data.kpi_type)
                .setService(EQService.PING)
                .setTimezoneId(ProtocolBufferWrapper.getValue(data.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(data.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(data.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(data.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(data.connection_id));

        // setting group id
        Integer groupId = ProtocolBufferWrapper.getValue(data.group_id);
        // A null group id leaves the builder's own default in place.
        if (groupId != null) {
            builder.setGroupId(groupId);
        }

        // The begin and end technology snapshots use dedicated generateTechnoKpiFromProtocolBuffer
        // methods; the other parts use the generic one.
        builder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(data.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(data.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(data.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(data.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(data.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(data.gps));

        return builder.build();
    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull EQPingKpi model) {
        KpiFullPojoAdapter kpiPojoAdapter = new KpiFullPojoAdapter();
        // Common fields come from KpiFullPojoAdapter; only the ping sub-message is assembled here.
        Kpi tmpKpi = kpiPojoAdapter.generateProtocolBufferFromKpi(model);
        PingPartPojoAdapter PingImp = new PingPartPojoAdapter();
        Ping ping = PingImp.generateProtocolBufferFromKpi(model.getPingKpiPart());
        Ping.Builder builder;
        // A null ping part falls back to an empty Ping.Builder. The IP address therefore still has
        // a ping message to sit in, and the returned Kpi always carries a ping.
        if (ping != null) {
            builder = ping.newBuilder();
        } else {
            builder = new Ping.Builder();
        }
        IpAddressPartPojoAdapter IpImp = new IpAddressPartPojoAdapter();
        // The IP address travels inside the ping message, which is where the reading method looks
        // for it.
        IpAddress ipAddress = IpImp.generateProtocolBufferFromKpi(model.getIpAddressKpiPart());
        ping = builder.ipAddress(ipAddress).build();

        // The finished ping is set on a builder started from the common message, and that Kpi is
        // returned.
        return tmpKpi.newBuilder().ping(ping).build();
    }
}
