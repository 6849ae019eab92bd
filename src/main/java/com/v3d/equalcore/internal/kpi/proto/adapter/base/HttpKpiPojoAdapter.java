/*
 * Converts between the generic protobuf Kpi message and the HTTP KPI object, in both directions.
 * Reading passes each nested message through its part adapter into an EQHttpKpi.Builder, including
 * the full radio start and network parts, and fixes the service to HTTP. The IP address is not a
 * top-level field: it lives inside the http message, so both directions reach through it. Writing
 * takes the shared fields from KpiFullPojoAdapter, then rebuilds the http message with the IP
 * address attached and sets it on a copy of the base message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.HttpPartPojoAdapter;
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

import fr.v3d.model.proto.Http;
import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;

/**
 * Adapter to map {@link fr.v3d.model.proto.Kpi} from Proto Buffer to {@link EQHttpKpi}.
 */
public class HttpKpiPojoAdapter implements KpiProtoAdapter<EQHttpKpi, Kpi> {

    /**
     * Rebuilds an HTTP KPI from a decoded message. When the http field is absent, the IP address
     * adapter is handed null rather than dereferencing it, so a message without http data does not
     * fail at that step.
     */
    @NonNull
    @Override
    public EQHttpKpi generateKpiFromProtocolBuffer(@NonNull Kpi pojoKpi, @Nullable Integer pId) {

        EQHttpKpi.Builder builderPojoKpi = EQHttpKpi.newBuilder();

        if (pId != null) {
            // The id is stored through the static Builder.storeId helper instead of an instance
            // setter, and only when pId is non-null.
            EQHttpKpi.Builder.storeId(builderPojoKpi, pId);
        }

        // Generate pojo from proto buffer
        builderPojoKpi
            .setHttpKpiPart(new HttpPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.http))
            .setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.http != null ? pojoKpi.http.ipAddress : null))
            .setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_begin))
            .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.network))
            .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.radio_end))
            .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_begin));

        // Iteration is copied from its wrapper only when the wrapper is present.
        if (pojoKpi.iteration != null) {
            builderPojoKpi.setIteration(pojoKpi.iteration.value);
        }

        builderPojoKpi
            .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.wifi_end))
            .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.device_information))
            .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.custom))
            .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(pojoKpi.activity));

        // The event id is unwrapped through ProtocolBufferWrapper, and a non-null value is used as
        // an index into EQKpiEvents only when it is below the constant count. For example, with 5
        // constants a value of 4 maps to the fifth constant and a value of 5 leaves the event
        // unset.
        Integer eventId = ProtocolBufferWrapper.getValue(pojoKpi.event_id);
        if (eventId != null && EQKpiEvents.values().length > eventId) {
            builderPojoKpi.setEventId(EQKpiEvents.values()[eventId]);
        }

        // The mode is resolved by key in EQServiceModeInternal only when mode_id is present.
        if (pojoKpi.mode_id != null) {
            builderPojoKpi.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(pojoKpi.mode_id.value));
        }

        // The service name keeps the raw kpi_type string, but the service is always HTTP. The
        // session id is taken from the agent creation timestamp in milliseconds.
        builderPojoKpi
            .setServiceName(pojoKpi.kpi_type)
            .setService(EQService.HTTP)
            .setTimezoneId(ProtocolBufferWrapper.getValue(pojoKpi.timezone_agent))
            .setSessionId(ProtocolBufferWrapper.getValue(pojoKpi.created_at_agent_ms))
            .setCampaignId(ProtocolBufferWrapper.getValue(pojoKpi.campaign_id))
            .setScenarioId(ProtocolBufferWrapper.getValue(pojoKpi.scenario_id))
            .setConnectionId(ProtocolBufferWrapper.getValue(pojoKpi.connection_id));

        // The group id is set only when unwrapping yields a non-null value.
        Integer groupId = ProtocolBufferWrapper.getValue(pojoKpi.group_id);
        if (groupId != null) {
            builderPojoKpi.setGroupId(groupId);
        }

        // No separate KPI part is set at the end here, because the HTTP data was already stored
        // through setHttpKpiPart at the start of the chain.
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
     * Produces the wire message from the HTTP KPI.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQHttpKpi pPojoKpi) {

        Kpi kpiFull = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(pPojoKpi);

        // The HTTP data and the IP address are converted separately, because the object keeps the
        // address as its own part while the protobuf nests it inside Http.
        Http http = new HttpPartPojoAdapter().generateProtocolBufferFromKpi(pPojoKpi.getHttpKpiPart());

        IpAddress ipAddress = new IpAddressPartPojoAdapter().generateProtocolBufferFromKpi(pPojoKpi.getIpAddressKpiPart());

        // If the HTTP part converts to null, an empty Http builder is used so the IP address still
        // has somewhere to go. As a result, the written message always carries an http field.
        Http.Builder httpBuilder;
        if (http != null) {
            httpBuilder = http.newBuilder();
        } else {
            httpBuilder = new Http.Builder();
        }

        http = httpBuilder.ipAddress(ipAddress).build();

        // newBuilder() copies every field of the base message, so only http is replaced before
        // building.
        return kpiFull.newBuilder()
            .http(http)
            .build();
    }
}
