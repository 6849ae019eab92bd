/*
 * Converts between the wire-format Kpi message and the EQNetstatKpi model, in both directions.
 * Reading fills an EQNetstatKpi.Builder field by field. Each sub-message (netstat, radio, network,
 * Wi-Fi, device, battery, SIM, technology, GPS and others) goes to a freshly created part adapter,
 * and wrapped scalar fields are unwrapped through ProtocolBufferWrapper. Writing lets
 * KpiFullPojoAdapter produce the fields shared by KPI types, then adds the netstat sub-message on
 * top. The class holds no fields, so calls share no state.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQNetstatKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetstatPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Kpi;

/**
 * Proto buffer pojo
 */
public class NetstatKpiPojoAdapter implements KpiProtoAdapter<EQNetstatKpi, Kpi> {

    @Override
    @NonNull
    public EQNetstatKpi generateKpiFromProtocolBuffer(@NonNull Kpi data, @Nullable Integer id) {

        EQNetstatKpi.Builder builder = EQNetstatKpi.newBuilder();

        // A null id leaves the builder's id untouched instead of writing a value.
        if (id != null) {
            builder.setId(id);
        }

        // Sub-messages are passed to their adapters as they arrive, with no presence check in this
        // method.
        builder.setNetstatKpiPart(new NetstatPartPojoAdapter().generateKpiFromProtocolBuffer(data.netstat))
                .setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(data.radio_begin))
                .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(data.network))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(data.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_begin));
        // Iteration is a wrapped value, so its .value is read only when the wrapper exists;
        // otherwise the builder keeps its default.
        if (data.iteration != null) {
            builder.setIteration(data.iteration.value);
        }
        builder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_end))
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(data.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(data.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(data.activity));

        // setting eventId
        if (data.event_id != null && EQKpiEvents.values().length > data.event_id.value) {
            // The wrapped value is an index into EQKpiEvents.values(), so it must be below the
            // constant count. If there were 12 constants, 4 would pick the fifth one and 12 would
            // leave the event unset.
            builder.setEventId(EQKpiEvents.values()[data.event_id.value]);
        }

        // setting mode
        if (data.mode_id != null) {
            // Mode is resolved by key through EQServiceModeInternal, not by position as the event
            // is.
            builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(data.mode_id.value));
        }

        // The service is fixed to NETSTAT whatever kpi_type holds; kpi_type is copied only as the
        // service name. The session id is taken from the agent's creation time field in
        // milliseconds.
        builder.setServiceName(data.kpi_type)
                .setService(EQService.NETSTAT)
                .setTimezoneId(ProtocolBufferWrapper.getValue(data.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(data.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(data.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(data.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(data.connection_id));

        // The group id is unwrapped first and set only when the result is non-null.
        Integer groupId = ProtocolBufferWrapper.getValue(data.group_id);
        if (groupId != null) {
            builder.setGroupId(groupId);
        }

        // Both technology snapshots go through generateTechnoKpiFromProtocolBuffer rather than the
        // method name the other part adapters share.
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
    public Kpi generateProtocolBufferFromKpi(@NonNull EQNetstatKpi model) {
        // KpiFullPojoAdapter fills every field common to KPI types from the model; netstat is the
        // only part this class adds.
        KpiFullPojoAdapter kpiPojoAdapter = new KpiFullPojoAdapter();
        Kpi tmpKpi = kpiPojoAdapter.generateProtocolBufferFromKpi(model);
        NetstatPartPojoAdapter netstatImp = new NetstatPartPojoAdapter();
        // A builder is started from the common message, the netstat sub-message built from the
        // model's netstat part is set on it, and the result is returned.
        return tmpKpi.newBuilder().netstat(netstatImp.generateProtocolBufferFromKpi(model.getNetstatKpiPart())).build();
    }
}
