/*
 * Builds a complete Kpi protobuf message from an EQKpiBase. It starts from the message produced by
 * MandatoryKpiPojoAdapter and copies the base identifiers: mode, scenario, event, connection,
 * iteration, campaign and group. It then fills each sub-message by handing the matching KPI part
 * to its own part adapter. The home gateway and fixed line sections are added only when a gateway
 * part is present.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.FixedLinePartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.HomeGatewayPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginLightPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;

import fr.v3d.model.proto.Kpi;

public class KpiBasePojoAdapter implements KpiProtoAdapter<EQKpiBase, Kpi> {
    /**
     * A timestamp in seconds has at most 10 digits; a larger value is not in seconds.
     */
    private static final long MAX_TIMESTAMP_VALUE_IN_SECONDS = 9999999999L;

    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQKpiBase kpi) {

        Long scenarioId = kpi.getScenarioId();

        // Starting from the mandatory adapter's output keeps its fields. Wire's newBuilder copies
        // them into a fresh builder, so the setters below add or override fields without touching
        // that message.
        Kpi.Builder builder = new MandatoryKpiPojoAdapter().generateProtocolBufferFromKpi(kpi).newBuilder();

        // fields coming from base part
        if (kpi.getMode() != null) {
            // Mode is optional, and when it is absent mode_id is not touched. When it is present,
            // the mode is mapped through EQServiceFactory and its key is wrapped; the key's type
            // decides which getValue overload runs.
            builder.mode_id(ProtocolBufferWrapper.getValue(EQServiceFactory.fromMode(kpi.getMode()).getKey()));
        }
        // This and the identifier setters below run unconditionally. Because getValue returns null
        // for a null source, a missing value sets the field to null.
        builder.scenario_id(ProtocolBufferWrapper.getValue(scenarioId));
        // When the event trigger is absent, null is passed and event_id becomes null. Otherwise
        // the trigger's server id is sent, not the trigger object itself.
        builder.event_id(ProtocolBufferWrapper.getValue(kpi.getEventTriggerId() != null ?
                kpi.getEventTriggerId().getServerId() : null
        ));

        builder.connection_id(ProtocolBufferWrapper.getValue(kpi.getConnectionId()));
        builder.iteration(ProtocolBufferWrapper.getValue(kpi.getIteration()));
        builder.campaign_id(ProtocolBufferWrapper.getValue(kpi.getCampaignId()));
        builder.group_id(ProtocolBufferWrapper.getValue(kpi.getGroupId()));

        // fields coming from inner kpi parts
        builder.sim(new SimPojoAdapter().generateProtocolBufferFromKpi(kpi.getSimInfos()));
        // Each part is passed to its adapter exactly as its getter returns it, with no null check
        // here, so handling of a missing part rests on each adapter.
        builder.battery_begin(new BatteryBeginPojoAdapter().generateProtocolBufferFromKpi(kpi.getBatteryInfoStart()));
        builder.battery_end(new BatteryEndPojoAdapter().generateProtocolBufferFromKpi(kpi.getBatteryInfoEnd()));
        // The techno adapters take the whole kpi instead of a single part object and read what
        // they need from it directly.
        builder.techno_begin(new TechnoBeginPojoAdapter().generateProtocolBufferFromKpi(kpi));
        builder.techno_end(new TechnoEndPojoAdapter().generateProtocolBufferFromKpi(kpi));
        builder.radio_begin(new RadioBeginLightPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getRadioInfoStart()));
        builder.radio_end(new RadioEndPojoAdapter().generateProtocolBufferFromKpi(kpi.getRadioInfoEnd()));
        builder.wifi_begin(new WifiBeginPojoAdapter().generateProtocolBufferFromKpi(kpi.getWifiInfoStart()));
        builder.wifi_end(new WifiEndPojoAdapter().generateProtocolBufferFromKpi(kpi.getWifiInfoEnd()));
        builder.gps(new GpsPojoAdapter().generateProtocolBufferFromKpi(kpi.getGpsInfos()));
        builder.activity(new ActivityPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getActivity()));
        builder.custom(new CustomPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getCustomKpiPart()));
        builder.device_information(new DeviceInformationPojoAdapter().generateProtocolBufferFromKpi(kpi.getDeviceInformationKpiPart()));

        // add gateway information
        GatewayKpiPart gatewayKpiPart = kpi.getGatewayKpiPart();
        // Without a gateway part, home_gateway and fixed_line keep whatever the mandatory
        // adapter's message held. With one, both sections are built from the same gateway part.
        if (gatewayKpiPart != null) {
            builder
                    .home_gateway(new HomeGatewayPartPojoAdapter().generateProtocolBufferFromKpi(gatewayKpiPart))
                    .fixed_line(new FixedLinePartPojoAdapter().generateProtocolBufferFromKpi(gatewayKpiPart));
        }

        return builder.build();
    }

    @NonNull
    @Override
    public EQKpiBase generateKpiFromProtocolBuffer(@NonNull Kpi object, @Nullable Integer messagingVersion) {
        throw new RuntimeException("Not implemented");
    }
}
