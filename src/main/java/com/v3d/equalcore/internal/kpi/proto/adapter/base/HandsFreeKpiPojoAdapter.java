/*
 * Converts between the generic protobuf Kpi message and the hands-free KPI object, in both
 * directions. Reading fills an EQHandsFreeKpi.Builder step by step. Each nested message goes to
 * its own part adapter, and wrapped scalar fields are copied only when present. Writing takes the
 * shared Kpi fields from KpiBasePojoAdapter and then attaches the hands-free part built by
 * HandsFreePartPojoAdapter. Every part adapter is created fresh inside each call, so the class
 * keeps no state between conversions.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiBasePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.HandsFreePartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginLightPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.HandsFree;
import fr.v3d.model.proto.Kpi;

/**
 * Adapter to map {@link fr.v3d.model.proto.Kpi} from Proto Buffer to {@link EQHandsFreeKpi}.
 */
public class HandsFreeKpiPojoAdapter implements KpiProtoAdapter<EQHandsFreeKpi, Kpi> {

    /**
     * Rebuilds a hands-free KPI from a decoded message. When pId is null, no id is set on the
     * builder at all. Start radio data goes through the light radio adapter, and no network part
     * is read for this KPI.
     */
    @NonNull
    @Override
    public EQHandsFreeKpi generateKpiFromProtocolBuffer(@NonNull Kpi pojoKpi, @Nullable Integer pId) {

        EQHandsFreeKpi.Builder builderPojoKpi = EQHandsFreeKpi.newBuilder();

        if (pId != null) {
            builderPojoKpi.setId(pId);
        }

        // Generate pojo from proto buffer
        builderPojoKpi
            .setRadioInfoStart(new RadioBeginLightPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_begin))
            .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_end))
            .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_begin))
            .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_end));

        // Iteration is a wrapped field, so its raw value is copied only when the wrapper is
        // present; otherwise the builder keeps its own value.
        if (pojoKpi.iteration != null) {
            builderPojoKpi.setIteration(pojoKpi.iteration.value);
        }

        builderPojoKpi
            .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.device_information))
            .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.custom))
            .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.activity));

        // The event id is used as an index into EQKpiEvents in declaration order and is applied
        // only when it is below the number of constants. For example, with 5 constants a value of
        // 4 picks the fifth constant and a value of 5 leaves the event unset.
        if (pojoKpi.event_id != null && EQKpiEvents.values().length > pojoKpi.event_id.value) {
            builderPojoKpi.setEventId(EQKpiEvents.values()[pojoKpi.event_id.value]);
        }

        // The mode is looked up by key in EQServiceModeInternal, and only when mode_id is present.
        if (pojoKpi.mode_id != null) {
            builderPojoKpi.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(pojoKpi.mode_id.value));
        }

        // The service name keeps the raw kpi_type string, while the service itself is always
        // HANDSFREE_DETECTION whatever that string says. The session id comes from the agent
        // creation timestamp in milliseconds.
        builderPojoKpi
            .setServiceName(pojoKpi.kpi_type)
            .setService(EQService.HANDSFREE_DETECTION)
            .setTimezoneId(ProtocolBufferWrapper.getValue(pojoKpi.timezone_agent))
            .setSessionId(ProtocolBufferWrapper.getValue(pojoKpi.created_at_agent_ms))
            .setCampaignId(ProtocolBufferWrapper.getValue(pojoKpi.campaign_id))
            .setScenarioId(ProtocolBufferWrapper.getValue(pojoKpi.scenario_id))
            .setConnectionId(ProtocolBufferWrapper.getValue(pojoKpi.connection_id));

        // group_id is unwrapped first, and only a non-null result reaches setGroupId, so an absent
        // group leaves the builder untouched.
        Integer groupId = ProtocolBufferWrapper.getValue(pojoKpi.group_id);
        if (groupId != null) {
            builderPojoKpi.setGroupId(groupId);
        }

        // The hands-free specific data is read from the handsFree field and stored through the
        // generic setKpiPart, last in the chain.
        builderPojoKpi
            .setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.sim))
            .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.battery_begin))
            .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.battery_end))
            .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(pojoKpi.techno_begin))
            .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(pojoKpi.techno_end))
            .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.gps))
            .setKpiPart(new HandsFreePartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.handsFree));

        return builderPojoKpi.build();
    }

    /**
     * Produces the wire message, taking the common fields from KpiBasePojoAdapter and the
     * hands-free block from the KPI part.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQHandsFreeKpi pPojoKpi) {

        Kpi kpiFull = new KpiBasePojoAdapter().generateProtocolBufferFromKpi(pPojoKpi);

        HandsFree handsFreePart = new HandsFreePartPojoAdapter().generateProtocolBufferFromKpi(pPojoKpi.getKpiPart());

        // newBuilder() on the finished base message starts from all of its fields, so only
        // handsFree is added and everything else carries over unchanged.
        return kpiFull.newBuilder()
            .handsFree(handsFreePart)
            .build();
    }
}
