/*
 * Converts between the protocol-buffer Kpi message and the EQVideoKpi model for video streaming
 * measurements. Decoding fills an EQVideoKpi builder field by field and hands each nested message
 * (radio, wifi, battery, SIM, GPS, video, IP address and others) to a newly created part adapter.
 * It always sets the service to VIDEO_STREAMING. Encoding starts from the generic Kpi built by
 * KpiFullPojoAdapter and then rebuilds it with a VideoStreaming message that carries the IP
 * address inside it. The class has no fields, so one instance can serve any number of conversions.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQVideoKpi;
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
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.VideoPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.VideoStreaming;

/**
 * Adapter between {@link fr.v3d.model.proto.Kpi} and {@link com.v3d.equalcore.internal.kpi.base.EQVideoKpi}
 */
public class VideoKpiPojoAdapter implements KpiProtoAdapter<EQVideoKpi, Kpi> {

    /**
     * Decodes a Kpi message into an EQVideoKpi. Optional scalar fields (id, iteration, event,
     * mode, group) are set only when present. Nested parts are passed to their adapters even when
     * null, so each part adapter deals with a missing part.
     */
    @NonNull
    @Override
    public EQVideoKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer historyIndex) {

        //------------------------------------------------
        //STEP 1: initialize EQVideoKpi builder
        //------------------------------------------------
        EQVideoKpi.Builder vKBuilder = EQVideoKpi.newBuilder();

        //------------------------------------------------
        //STEP 2: set Kpi ID
        //------------------------------------------------
        if (historyIndex != null) {
            // The id comes from the caller's history index, not from the message. With a null
            // index, setId is never called.
            vKBuilder.setId(historyIndex);
        }

        //------------------------------------------------
        //STEP 3: Set Specific part
        //------------------------------------------------
        vKBuilder.setVideoKpiPart(new VideoPartPojoAdapter()
                .generateKpiFromProtocolBuffer(kpi.videoStreaming));
        // The IP address is nested inside the video message. When videoStreaming is missing, null
        // is passed to the IP adapter instead of reading a field of a null message.
        vKBuilder.setIpAddressKpiPart(new IpAddressPartPojoAdapter()
                .generateKpiFromProtocolBuffer(kpi.videoStreaming != null ? kpi.videoStreaming.ipAddress : null));

        //------------------------------------------------
        //STEP 4: Set Generic part
        //------------------------------------------------
        vKBuilder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin))
                .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

        // iteration is a wrapped optional value. When it is absent, setIteration is not called, so
        // no 0 is written.
        if (kpi.iteration != null) {
            vKBuilder.setIteration(kpi.iteration.value);
        }

        vKBuilder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end))
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

        // The event id is an ordinal into EQKpiEvents. A value equal to or above the number of
        // constants is ignored and the event stays unset. For example, with 12 constants a value
        // of 12 is skipped instead of throwing ArrayIndexOutOfBoundsException.
        if (kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value) {
            vKBuilder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);
        }

        // EQServiceModeInternal maps the numeric mode key to a service mode. An absent mode_id
        // skips the call.
        if (kpi.mode_id != null) {
            vKBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
        }

        // The service is always VIDEO_STREAMING, whatever kpi_type holds; kpi_type is copied only
        // as the service name. Wrapped fields are unwrapped through ProtocolBufferWrapper, and the
        // session id is taken from created_at_agent_ms.
        vKBuilder.setServiceName(kpi.kpi_type)
                .setService(EQService.VIDEO_STREAMING)
                .setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // The group id is unwrapped first and passed to setGroupId only when present.
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        if (groupId != null) {
            vKBuilder.setGroupId(groupId);
        }

        // The technology adapters are called through generateTechnoKpiFromProtocolBuffer, not
        // through the method name the other part adapters use.
        vKBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));
        return vKBuilder.build();
    }

    /**
     * Encodes in two stages. The generic fields come from KpiFullPojoAdapter; then the video and
     * IP address parts are converted separately and merged, because the IP address lives inside
     * VideoStreaming rather than at the top level of Kpi.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQVideoKpi kpiPojo) {
        Kpi kpi = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpiPojo);
        VideoStreaming video = new VideoPartPojoAdapter().generateProtocolBufferFromKpi(kpiPojo.getVideoKpiPart());
        IpAddress address = new IpAddressPartPojoAdapter().generateProtocolBufferFromKpi(kpiPojo.getIpAddressKpiPart());
        // When the video part converts to null, an empty VideoStreaming builder is used, so the IP
        // address still has a message to travel in.
        VideoStreaming.Builder bVideo = video != null ? video.newBuilder() : new VideoStreaming.Builder();
        VideoStreaming videoNew = bVideo.ipAddress(address).build();
        // The Kpi is copied through newBuilder with only videoStreaming replaced, so every field
        // set by KpiFullPojoAdapter is kept.
        Kpi kpiNew = kpi.newBuilder()
                .videoStreaming(videoNew)
                .build();
        return kpiNew;
    }
}
