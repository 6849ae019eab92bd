/*
 * Rebuilds a connection KPI from a Kpi protocol buffer message, and turns such a KPI back into a
 * message. Reading sends the connection and network fields, then each common part field, to its
 * own part adapter. It then unwraps the scalar fields into the EQConnectionKpi builder and calls
 * build() last. Writing goes through KpiFullPojoAdapter rather than the base adapter and sets only
 * the connection part on top of its result. Fresh adapters are created per call, so conversions
 * share no state.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQConnectionKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ConnectionPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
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
 * Converts between the connection KPI and its protocol buffer message: the common fields and parts, and
 * the connection part.
 */
public class ConnectionKpiPojoAdapter implements KpiProtoAdapter<EQConnectionKpi, Kpi> {

    @Override
    @NonNull
    public EQConnectionKpi generateKpiFromProtocolBuffer(@NonNull Kpi data, @Nullable Integer id) {
        EQConnectionKpi.Builder builder = EQConnectionKpi.newBuilder();
        // Without an id, the builder's id is left as it starts instead of being set.
        if (id != null) {
            builder.setId(id);
        }
        // The connection part and the network infos are the two pieces read here that the comlink
        // and coverage adapters do not read.
        builder.setConnectionKpiPart(new ConnectionPartPojoAdapter().generateKpiFromProtocolBuffer(data.connection));
        builder.setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(data.network));
        // The start radio info uses RadioBeginFullPojoAdapter, where the comlink and coverage
        // adapters use the light one; the technology parts use
        // generateTechnoKpiFromProtocolBuffer.
        builder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(data.radio_begin))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(data.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_begin))
                .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(data.wifi_end))
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(data.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(data.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(data.activity))
                .setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(data.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(data.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(data.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(data.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(data.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(data.gps));

        // The iteration wrapper may be absent; it is copied only when present.
        if (data.iteration != null) {
            builder.setIteration(data.iteration.value);
        }
        // event_id is an ordinal into EQKpiEvents.values(), bounded on both sides so that an
        // out-of-range value leaves the event id unset instead of throwing. With, say, three
        // constants, 2 maps to the third and 3 is ignored.
        if (data.event_id != null && data.event_id.value >= 0 && EQKpiEvents.values().length > data.event_id.value) {
            builder.setEventId(EQKpiEvents.values()[data.event_id.value]);
        }
        // The mode is resolved from its numeric key only when the mode_id wrapper is present.
        if (data.mode_id != null) {
            builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(data.mode_id.value));
        }
        // The service is always CONNECTION here, no matter what kpi_type says; kpi_type is stored
        // only as the service name. The session id comes from created_at_agent_ms.
        builder.setServiceName(data.kpi_type)
                .setService(EQService.CONNECTION)
                .setTimezoneId(ProtocolBufferWrapper.getValue(data.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(data.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(data.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(data.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(data.connection_id));
        // The other wrapped fields go to the builder as getValue returns them, but the group id is
        // set only when it is non-null.
        Integer groupId = ProtocolBufferWrapper.getValue(data.group_id);
        if (groupId != null) {
            builder.setGroupId(groupId);
        }
        return builder.build();
    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull EQConnectionKpi model) {
        // Common fields are written by KpiFullPojoAdapter but read above field by field, so a
        // change to one side needs the matching change on the other.
        Kpi kpi = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(model);
        // The base message is copied through newBuilder(), and only the connection field is added
        // before build(); the other fields stay as the full adapter set them.
        return kpi.newBuilder().connection(new ConnectionPartPojoAdapter().generateProtocolBufferFromKpi(model.getConnectionKpiPart())).build();
    }
}
