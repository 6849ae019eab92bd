/*
 * Converts between the generic protobuf Kpi message and the ISHO KPI object, in both directions.
 * Reading hands each nested message to its part adapter and accumulates the results in an
 * EQIshoKpi.Builder. This includes the ISHO block, the full radio start part and the network part,
 * and the service is fixed to ISHO. Wrapped scalar fields such as iteration, event, mode and group
 * are copied only when present. Writing takes the shared fields from KpiFullPojoAdapter and adds
 * the ISHO block on a copy of that message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQIshoKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.IshoPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Isho;
import fr.v3d.model.proto.Kpi;

/**
 * Adapter to map {@link fr.v3d.model.proto.Kpi} from Proto Buffer to {@link EQIshoKpi}.
 */
public class IshoKpiPojoAdapter implements KpiProtoAdapter<EQIshoKpi, Kpi> {

    /**
     * Rebuilds an ISHO KPI from a decoded message. When pId is null, no id is set on the builder.
     */
    @NonNull
    @Override
    public EQIshoKpi generateKpiFromProtocolBuffer(@NonNull Kpi pojoKpi, @Nullable Integer pId) {

        EQIshoKpi.Builder builderPojoKpi = EQIshoKpi.newBuilder();

        if (pId != null) {
            builderPojoKpi.setId(pId);
        }

        // Generate pojo from proto buffer
        builderPojoKpi
            .setIshoKpiPart(new IshoPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.isho))
            .setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_begin))
            .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.network))
            .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_end))
            .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_begin));

        // Iteration is copied only when its wrapper is present, leaving the builder's value
        // otherwise.
        if (pojoKpi.iteration != null) {
            builderPojoKpi.setIteration(pojoKpi.iteration.value);
        }

        builderPojoKpi
            .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_end))
            .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.device_information))
            .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.custom))
            .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.activity));

        // The event id is read directly from the wrapper's value and used as an index into
        // EQKpiEvents only when below the constant count. For example, with 5 constants a value of
        // 4 selects the fifth constant and a value of 5 leaves the event unset.
        if (pojoKpi.event_id != null && EQKpiEvents.values().length > pojoKpi.event_id.value) {
            builderPojoKpi.setEventId(EQKpiEvents.values()[pojoKpi.event_id.value]);
        }

        // The mode is looked up by key only when mode_id is present.
        if (pojoKpi.mode_id != null) {
            builderPojoKpi.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(pojoKpi.mode_id.value));
        }

        // The service name mirrors kpi_type, while the service is always ISHO. The session id
        // comes from the agent creation time in milliseconds.
        builderPojoKpi
            .setServiceName(pojoKpi.kpi_type)
            .setService(EQService.ISHO)
            .setTimezoneId(ProtocolBufferWrapper.getValue(pojoKpi.timezone_agent))
            .setSessionId(ProtocolBufferWrapper.getValue(pojoKpi.created_at_agent_ms))
            .setCampaignId(ProtocolBufferWrapper.getValue(pojoKpi.campaign_id))
            .setScenarioId(ProtocolBufferWrapper.getValue(pojoKpi.scenario_id))
            .setConnectionId(ProtocolBufferWrapper.getValue(pojoKpi.connection_id));

        // The group id is unwrapped and applied only when non-null.
        Integer groupId = ProtocolBufferWrapper.getValue(pojoKpi.group_id);
        if (groupId != null) {
            builderPojoKpi.setGroupId(groupId);
        }

        // The ISHO-specific data was already set first through setIshoKpiPart, so this chain only
        // fills the remaining shared parts.
        builderPojoKpi
            .setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.sim))
            .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.battery_begin))
            .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.battery_end))
            .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(pojoKpi.techno_begin))
            .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(pojoKpi.techno_end))
            .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.gps));

        return builderPojoKpi.build();
    }

    /**
     * Produces the wire message from the ISHO KPI, with the shared fields from KpiFullPojoAdapter.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQIshoKpi pojoKpi) {

        Kpi kpiFull = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(pojoKpi);
        // The ISHO part is converted on its own and then placed in the isho field of the base
        // message.
        Isho isho = new IshoPartPojoAdapter().generateProtocolBufferFromKpi(pojoKpi.getIshoKpiPart());

        // newBuilder() starts from all fields of the base message, so adding isho leaves the rest
        // unchanged.
        return kpiFull.newBuilder()
            .isho(isho)
            .build();
    }
}
