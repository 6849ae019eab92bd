/*
 * Converts between the protocol-buffer Kpi message and the EQVoiceKpi model for voice call
 * measurements. Decoding fills an EQVoiceKpi builder, hands each nested message to a newly created
 * part adapter, and always sets the service to VOICE. Unlike the video and web adapters, this one
 * has no IP address part. Encoding takes the generic Kpi from KpiFullPojoAdapter and copies it
 * with the voice message set.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.VoicePartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

/**
 * Adapter between {@link fr.v3d.model.proto.Kpi} and {@link EQVoiceKpi}
 */
public class VoiceKpiPojoAdapter implements KpiProtoAdapter<EQVoiceKpi, Kpi> {

    /**
     * Decodes a Kpi message into an EQVoiceKpi. Optional scalars are set only when present. Nested
     * messages, including a null voice message, are passed to their part adapters as they are.
     */
    @NonNull
    @Override
    public EQVoiceKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer historyIndex) {

        //------------------------------------------------
        //STEP 1: initialize EQVoiceKpi builder
        //------------------------------------------------
        EQVoiceKpi.Builder vKBuilder = EQVoiceKpi.newBuilder();

        //------------------------------------------------
        //STEP 2: set Kpi ID
        //------------------------------------------------
        if (historyIndex != null) {
            // The id comes from the caller's history index, not from the message. A null index
            // leaves setId uncalled.
            vKBuilder.setId(historyIndex);
        }

        //------------------------------------------------
        //STEP 3: Set Specific part
        //------------------------------------------------
        vKBuilder.setVoiceKpiPart(new VoicePartPojoAdapter()
                .generateKpiFromProtocolBuffer(kpi.voice));

        //------------------------------------------------
        //STEP 4: Set Generic part
        //------------------------------------------------
        vKBuilder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin))
                .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

        // A missing iteration wrapper skips setIteration instead of writing 0.
        if (kpi.iteration != null) {
            vKBuilder.setIteration(kpi.iteration.value);
        }

        vKBuilder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end))
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

        // The event id is treated as an ordinal into EQKpiEvents. Any value at or beyond the
        // number of constants leaves the event unset instead of raising an index error.
        if (kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value) {
            vKBuilder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);
        }

        // The numeric mode key is turned into a service mode only when mode_id is present.
        if (kpi.mode_id != null) {
            vKBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
        }

        // The service is always VOICE, whatever kpi_type says; kpi_type is stored only as the
        // service name. The session id is taken from the agent's creation time in milliseconds.
        vKBuilder.setServiceName(kpi.kpi_type)
                .setService(EQService.VOICE)
                .setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // setGroupId is called only when a group id was actually present in the message.
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        if (groupId != null) {
            vKBuilder.setGroupId(groupId);
        }

        // The technology parts go through generateTechnoKpiFromProtocolBuffer, a different entry
        // point from the other part adapters.
        vKBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));
        return vKBuilder.build();
    }

    /**
     * Encodes in two steps: KpiFullPojoAdapter fills the shared fields, then the result is copied
     * with only the voice field replaced. All generic fields are kept in the copy.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQVoiceKpi kpiFull) {
        return new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpiFull).newBuilder()
                .voice(new VoicePartPojoAdapter().generateProtocolBufferFromKpi(kpiFull.getVoiceKpiPart()))
                .build();
    }
}
