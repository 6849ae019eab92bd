/*
 * Converts event questionnaire KPIs to and from the protocol buffer Kpi message, in both
 * directions. Reading a message fills an EventQuestionnaireKpi builder: each nested sub-message
 * goes to its own part adapter, and wrapped scalar fields are unwrapped through
 * ProtocolBufferWrapper.getValue. Writing a message lets KpiBasePojoAdapter produce the fields
 * shared with other KPI types, then adds the questionnaire part. The questionnaire data always
 * travels in the timeBasedQuestionnaire field, so both methods must keep using that same field for
 * a KPI to survive a round trip.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EventQuestionnaireKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiBasePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.EventQuestionnairePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginLightPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

/**
 * Adapt Event Questionnaire {@link EventQuestionnaireKpi} pojo instances to Protocol Buffer {@link Kpi} ones.
 */

public class EventQuestionnaireKpiPojoAdapter implements KpiProtoAdapter<EventQuestionnaireKpi, Kpi> {

    /**
     * Builds the KPI from a received message with a fresh builder on every call, so no state is
     * shared between calls. Begin radio data goes through RadioBeginLightPartPojoAdapter, and no
     * network part is read. The service is always EVENT_QUESTIONNAIRE, whatever the message holds.
     * The event id is an ordinal into EQKpiEvents and is set only when it falls inside the enum.
     * For example, with 10 constants a value of 3 selects the fourth constant, while a value of 12
     * is skipped and leaves the event id unset. The service name is copied even when kpi_type is
     * null.
     */
    @NonNull
    @Override
    public EventQuestionnaireKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer id) {

        // Configure
        EventQuestionnaireKpi.Builder kpiBuilder = EventQuestionnaireKpi.newBuilder();

        // The id is set only when the caller passes one, so a null id leaves the builder's own
        // value in place.
        if (id != null)
            kpiBuilder.setId(id);

        // Fill with radio info
        kpiBuilder.setRadioInfoStart(new RadioBeginLightPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin));

        // Fill with radio end info
        kpiBuilder.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end));

        // Fill with wifi begin info
        kpiBuilder.setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

        // Fill with wifi end info
        kpiBuilder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end));

        //Iteration
        if (kpi.iteration != null)
            kpiBuilder.setIteration(kpi.iteration.value);

        // Fill with device information part
        kpiBuilder.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information));

        // Fill with custom part
        kpiBuilder.setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom));

        // Fill with activity part
        kpiBuilder.setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

        // Event Id
        if (kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value)
            kpiBuilder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);

        // Mode id
        if (kpi.mode_id != null)
            kpiBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));

        // Service name
        kpiBuilder.setServiceName(kpi.kpi_type);

        // Set Service
        kpiBuilder.setService(EQService.EVENT_QUESTIONNAIRE);

        //Timezone
        kpiBuilder.setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent));

        //Session id
        kpiBuilder.setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms));

        //Campaign id
        kpiBuilder.setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id));

        //Scenario id
        kpiBuilder.setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id));

        //Connection id
        kpiBuilder.setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // Group id
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        // The group id is set only when the wrapper yields a value. The timezone, session,
        // campaign, scenario and connection ids above are passed on even when they are null.
        if (groupId != null) {
            // Here groupId is known to be non-null, so the value handed to the builder is never
            // null.
            kpiBuilder.setGroupId(groupId);
        }

        // Fill with sim infos part
        kpiBuilder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim));

        // Fill with battery begin info part
        kpiBuilder.setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin));

        // Fill with battery end info part
        kpiBuilder.setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end));

        // Fill with techno begin info part
        kpiBuilder.setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin));

        // Fill with techno end info part
        kpiBuilder.setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end));

        // Fill with GPS data
        kpiBuilder.setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));

        // Fill with questionnaire part
        kpiBuilder.setEventQuestionnaireKpiPart(new EventQuestionnairePojoAdapter().generateKpiFromProtocolBuffer(kpi.timeBasedQuestionnaire));

        // Build
        return kpiBuilder.build();

    }

    /**
     * Builds the message from a KPI in two stages: the common fields first, then the questionnaire
     * part. Reading this message back with generateKpiFromProtocolBuffer gives the same service,
     * because that method always sets EVENT_QUESTIONNAIRE.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EventQuestionnaireKpi kpi) {
        // The common message from KpiBasePojoAdapter is reopened with newBuilder, and only
        // timeBasedQuestionnaire is added. This field must stay the one the reading method takes
        // the questionnaire part from; if the two differ, the questionnaire data is lost on a
        // round trip.
        return new KpiBasePojoAdapter().generateProtocolBufferFromKpi(kpi).newBuilder().
                timeBasedQuestionnaire(new EventQuestionnairePojoAdapter().generateProtocolBufferFromKpi(kpi.getEventQuestionnaireKpiPart())).
                build();
    }
}
