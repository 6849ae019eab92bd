/*
 * Converts between the protocol-buffer Kpi message and the EQWebKpi model for web browsing
 * measurements. Decoding fills an EQWebKpi builder, hands each nested message to a newly created
 * part adapter, and always sets the service to WEB. The IP address is read from inside the Web
 * message. Encoding takes the generic Kpi from KpiFullPojoAdapter and rebuilds it with a Web
 * message that has the IP address attached.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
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
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WebPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Web;

/**
 * Adapter between {@link fr.v3d.model.proto.Kpi} and {@link EQWebKpi}
 */
public class WebKpiPojoAdapter implements KpiProtoAdapter<EQWebKpi, Kpi> {

    /**
     * Decodes a Kpi message into an EQWebKpi. Optional scalars are set only when present. Nested
     * messages go to their part adapters even when null, except the IP address, which depends on
     * the web message.
     */
    @NonNull
    @Override
    public EQWebKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer historyIndex) {

        //------------------------------------------------
        //STEP 1: initialize EQWebKpi builder
        //------------------------------------------------
        EQWebKpi.Builder vKBuilder = EQWebKpi.newBuilder();

        //------------------------------------------------
        //STEP 2: set Kpi ID
        //------------------------------------------------
        if (historyIndex != null) {
            // The id comes from the caller-supplied history index. With null, setId is never
            // called.
            vKBuilder.setId(historyIndex);
        }

        //------------------------------------------------
        //STEP 3: Set Specific part
        //------------------------------------------------
        vKBuilder.setWebKpiPart(new WebPartPojoAdapter()
                .generateKpiFromProtocolBuffer(kpi.web));
        // The IP address lives inside the Web message. When web is absent, setIpAddressKpiPart is
        // not called at all, so no null part is ever handed to the IP adapter.
        if (kpi.web != null) {
            vKBuilder.setIpAddressKpiPart(new IpAddressPartPojoAdapter()
                    .generateKpiFromProtocolBuffer(kpi.web.ipAddress));
        }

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

        // The event id indexes into EQKpiEvents by ordinal. A value at or above the number of
        // constants (for example 12 when there are 12) leaves the event unset instead of throwing.
        if (kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value) {
            vKBuilder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);
        }

        // The mode key is mapped through EQServiceModeInternal only when mode_id is present.
        if (kpi.mode_id != null) {
            vKBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
        }

        // The service is always WEB, independent of kpi_type, which is kept only as the service
        // name. Wrapped optional fields are unwrapped via ProtocolBufferWrapper.
        vKBuilder.setServiceName(kpi.kpi_type)
                .setService(EQService.WEB)
                .setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // setGroupId is called only when the message carries a group id.
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        if (groupId != null) {
            vKBuilder.setGroupId(groupId);
        }

        // The technology parts go through generateTechnoKpiFromProtocolBuffer rather than the
        // method name the other part adapters use.
        vKBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));
        return vKBuilder.build();
    }

    /**
     * Encodes by taking the generic Kpi from KpiFullPojoAdapter, then converting the web and IP
     * address parts separately and nesting the address inside the Web message, since Kpi has no
     * top-level slot for it here.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQWebKpi kpiPojo) {
        Kpi kpi = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpiPojo);
        Web web = new WebPartPojoAdapter().generateProtocolBufferFromKpi(kpiPojo.getWebKpiPart());
        IpAddress address = new IpAddressPartPojoAdapter().generateProtocolBufferFromKpi(kpiPojo.getIpAddressKpiPart());
        // A null web part falls back to an empty Web builder, so the IP address is still carried
        // even without web data.
        Web.Builder bweb = web != null ? web.newBuilder() : new Web.Builder();
        Web webNew = bweb.ipAddress(address).build();
        // The Kpi is copied through newBuilder with only the web field replaced, so all generic
        // fields from KpiFullPojoAdapter are kept.
        Kpi kpiNew = kpi.newBuilder()
                .web(webNew)
                .build();
        return kpiNew;
    }
}
