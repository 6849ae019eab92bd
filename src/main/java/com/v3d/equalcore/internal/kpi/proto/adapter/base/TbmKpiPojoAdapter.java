/*
 * Converts a time-based measurement KPI between its domain object and the protobuf Kpi message.
 * Reading copies the common radio, Wi-Fi, device, SIM, battery, technology and GPS parts, then
 * picks the service and the TBM-specific part from whichever of three optional sub-messages is
 * present. Writing builds the common fields with the base adapter and attaches exactly one
 * sub-message, chosen by the KPI's service. The class keeps no state.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiBasePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginLightPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TbmBatteryPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TbmBearerAggPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TbmBearerPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

/**
 * Unlike the shooter adapter, the service here is not fixed; it depends on which TBM payload the
 * message carries.
 */
public class TbmKpiPojoAdapter implements KpiProtoAdapter<EQTbmKpi, Kpi> {

    @Override
    @NonNull
    public EQTbmKpi generateKpiFromProtocolBuffer(@NonNull Kpi pbKpi, @Nullable Integer id) {
        EQTbmKpi.Builder kpiBuilder = EQTbmKpi.newBuilder();
        // The id is set only when the caller passes one.
        if (id != null) {
            kpiBuilder.setId(id);
        }

        // The light radio-begin adapter is used here rather than the full one used for shooter
        // KPIs.
        kpiBuilder.setRadioInfoStart(new RadioBeginLightPartPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.radio_begin))
            .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.radio_end))
            .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.wifi_begin))
            .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.wifi_end));

        Int32Value pbIteration = pbKpi.iteration;
        if (pbIteration != null) {
            kpiBuilder.setIteration(pbIteration.value);
        }

        kpiBuilder.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.device_information))
            .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.custom))
            .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.activity));

        Int32Value pbEventId = pbKpi.event_id;
        if (pbEventId != null) {
            int eId = pbEventId.value;
            // The event id indexes the EQKpiEvents constants. Ids at or beyond the number of
            // constants are dropped, leaving the event id unset.
            if (EQKpiEvents.values().length > eId) kpiBuilder.setEventId(EQKpiEvents.values()[eId]);
            // Else don't take good value of event ID
        }
        Int32Value pbModeId = pbKpi.mode_id;

        // The mode is resolved from its numeric key, and only when mode_id is present.
        if (pbModeId != null) kpiBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(pbModeId.value));
        // No service is set in this chain. It comes from the TBM sub-message checks below, so a
        // message with none of them leaves the service unset by this method.
        kpiBuilder.setServiceName(pbKpi.kpi_type)
            .setTimezoneId(ProtocolBufferWrapper.getValue(pbKpi.timezone_agent))
            .setSessionId(ProtocolBufferWrapper.getValue(pbKpi.created_at_agent_ms))
            .setCampaignId(ProtocolBufferWrapper.getValue(pbKpi.campaign_id))
            .setScenarioId(ProtocolBufferWrapper.getValue(pbKpi.scenario_id))
            .setConnectionId(ProtocolBufferWrapper.getValue(pbKpi.connection_id));
        Integer pbGroupId = ProtocolBufferWrapper.getValue(pbKpi.group_id);
        if (pbGroupId != null) {
            kpiBuilder.setGroupId(pbGroupId);
        }
        kpiBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.sim))
            .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.battery_begin))
            .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.battery_end))
            .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(pbKpi.techno_begin))
            .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(pbKpi.techno_end))
            .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.gps));
        // The three checks run in order and each overwrites the service and TBM part. If bearer
        // and battery are both present, the KPI ends up as TBM_BATTERY with the battery part. The
        // aggregate likewise wins over the bearer.
        if (pbKpi.timeBasedBearer != null) {
            kpiBuilder
                .setService(EQService.TBM_BEARER)
                .setTbmKpiPart(
                    new TbmBearerPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.timeBasedBearer)
                );
        }
        if (pbKpi.timeBasedBearerAggregate != null) {
            kpiBuilder
                .setService(EQService.TBM_BEARER_AGG)
                .setTbmKpiPart(
                    new TbmBearerAggPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.timeBasedBearerAggregate)
                );
        }
        if (pbKpi.battery != null) {
            kpiBuilder
                .setService(EQService.TBM_BATTERY)
                .setTbmKpiPart(
                    new TbmBatteryPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.battery)
                );
        }
        return kpiBuilder.build();

    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull EQTbmKpi kpi) {
        // The base adapter here is the plain one, not the full one used for shooter KPIs.
        Kpi basePB = new KpiBasePojoAdapter().generateProtocolBufferFromKpi(kpi);
        // The whole KPI is passed to the matching part adapter, whose result is set on a copy of
        // the base message.
        if (kpi.getService() == EQService.TBM_BEARER) {
            return basePB.newBuilder()
                .timeBasedBearer(
                    new TbmBearerPojoAdapter().generateProtocolBufferFromKpi(kpi)
                ).build();
        } else if (kpi.getService() == EQService.TBM_BEARER_AGG) {
            return basePB.newBuilder()
                .timeBasedBearerAggregate(
                    new TbmBearerAggPojoAdapter().generateProtocolBufferFromKpi(kpi)
                ).build();
        } else if (kpi.getService() == EQService.TBM_BATTERY) {
            return basePB.newBuilder()
                .battery(
                    new TbmBatteryPojoAdapter().generateProtocolBufferFromKpi(kpi)
                ).build();
        }
        // Any other service gets no TBM sub-message, so only the common fields are sent.
        return basePB;
    }
}
