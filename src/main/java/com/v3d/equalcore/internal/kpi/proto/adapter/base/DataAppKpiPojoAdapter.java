package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQDataAppKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DataApplicationPartPojoAdapter;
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

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

/**
 * Adapt Data Application {@link EQDataAppKpi} pojo instances to Protocol Buffer {@link Kpi} ones.
 */

public class DataAppKpiPojoAdapter implements KpiProtoAdapter<EQDataAppKpi, Kpi> {

	/**
	 * Rebuilds a data application KPI from its protocol buffer form. Part adapters receive the
	 * message fields as they are, so a missing part is left to each adapter to handle. Iteration,
	 * event id, mode and service name are set only when present; the service is always DATA_APP.
	 * The id argument is applied only when non-null.
	 */
	@NonNull
	@Override
	public EQDataAppKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer id) {

		// Configure
		EQDataAppKpi.Builder kpiBuilder = EQDataAppKpi.newBuilder();

		// A null id leaves the builder's own default in place, so the same method serves both new
		// messages and rows that already have an identifier.
		if (id != null)
			kpiBuilder.setId(id);

		// Fill with Data application part
		kpiBuilder.setDataAppKpiPart(new DataApplicationPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.dataApplication));

		// Fill with radio info
		kpiBuilder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin));

		// Fill with network info
		kpiBuilder.setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network));

		// Fill with radio end info
		kpiBuilder.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end));

		// Fill with wifi begin info
		kpiBuilder.setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

		//Iteration
		if (kpi.iteration != null)
			kpiBuilder.setIteration(kpi.iteration.value);

		// Fill with radio end info
		kpiBuilder.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end));

		// Fill with wifi end info
		kpiBuilder.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end));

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
		if (kpi.kpi_type != null)
			kpiBuilder.setServiceName(kpi.kpi_type);

		// Set Service
		kpiBuilder.setService(EQService.DATA_APP);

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
		// The group id is only set when present, so an absent group_id never replaces the
		// builder's default with null, unlike the timezone, session, campaign, scenario and
		// connection ids just above, which are passed through even when null.
		if (groupId != null) {
			// This branch is reached only when the wrapper yields a value, so the unboxing here
			// cannot see a null.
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

		// Build
		return kpiBuilder.build();

	}

	/**
	 * Starts from the message the full adapter produces for the common fields and then adds only
	 * the data application part. Every other field keeps whatever the full adapter wrote, so
	 * changes to shared fields belong in that adapter.
	 */
	@NonNull
	@Override
	public Kpi generateProtocolBufferFromKpi(@NonNull EQDataAppKpi kpi) {
		// The message is treated as immutable: newBuilder() copies it into a builder, and build()
		// returns a new message that holds the shared fields plus the dataApplication part.
		return new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpi).newBuilder().
				dataApplication(new DataApplicationPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getDataAppKpiPart())).
				build();
	}
}
