/*
 * Converts application-usage measurements between the Kpi protocol buffer message and
 * EQApplicationKpi, in both directions. Reading a proto fills one EQApplicationKpi builder section
 * by section: each nested proto block goes to its own part adapter, wrapped scalar fields are
 * unwrapped through ProtocolBufferWrapper, and the builder is built once at the end. Writing lets
 * KpiFullPojoAdapter produce the shared sections and then adds only the applicationUsage block on
 * top. Part adapters are created fresh for each call, so no state is kept between conversions.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQApplicationKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ApplicationPartPojoAdapter;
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
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

public class ApplicationKpiPojoAdapter implements KpiProtoAdapter<EQApplicationKpi, Kpi>{


	//--------------------------------------------------------------------------------
	// TRANSLATION METHODS
	//--------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public EQApplicationKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer longId) {
		//Create our kpi builder
		EQApplicationKpi.Builder builder = EQApplicationKpi.newBuilder();

		//Custom ID
		if(longId != null){
			// The id is applied only when the caller passes one; with a null longId, setId is not
			// called at all.
			builder.setId(longId);
		}

		//Insert
		builder.setApplicationKpiPart(new ApplicationPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.applicationUsage))
				//Radio info start
				.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin))
				//Network infos
				.setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network))

				//Radio info end
				.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))

				//Wifi begin
				.setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));

		//Iteration
		if(kpi.iteration != null){
			// iteration is a wrapped Int32 in the proto, so a missing wrapper leaves the iteration
			// unset instead of forcing a value.
			builder.setIteration(kpi.iteration.value);
		}

		//Insert
		builder.setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))

				//Wifi begin
				.setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin))

				//Wifi end
				.setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end))
				.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information))
				.setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom))
				.setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

		//EVENT ID
		if(kpi.event_id != null){

			// The proto stores the event as a numeric position among the EQKpiEvents constants.
			int enumValuePosition = kpi.event_id.value;

			// Only the upper bound is checked. For example, position 5 is converted through
			// fromInt only when EQKpiEvents has at least six constants, and any larger position
			// leaves the event id unset.
			if(EQKpiEvents.values().length > enumValuePosition){
				builder.setEventId(EQKpiEvents.fromInt(enumValuePosition));
			}
		}

		//MODE ID
		if(kpi.mode_id != null){
			// The mode is looked up by its key through EQServiceModeInternal, and only when the
			// proto carries a mode_id wrapper.
			builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
		}

		//Service name and common values
		builder.setServiceName(kpi.kpi_type)
				.setService(EQService.APPLICATION)
				.setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
				.setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
				.setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
				.setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
				.setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

		//Group ID
		Integer groupIdTmp = ProtocolBufferWrapper.getValue(kpi.group_id);
		// group_id is unwrapped into an Integer first, so an absent value leaves setGroupId
		// uncalled.
		if(groupIdTmp != null){
			builder.setGroupId(groupIdTmp);
		}

		//Next parts
		builder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))
				.setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))
				.setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))
				.setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))
				.setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))
				.setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));

		//Return our kpi
		return builder.build();
	}

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public Kpi generateProtocolBufferFromKpi(@NonNull EQApplicationKpi pojoKpi) {

		//Build our Application KPI
		final ApplicationPartPojoAdapter applicationUsageKpiAdapter = new ApplicationPartPojoAdapter();
		// Calling newBuilder() on the message from KpiFullPojoAdapter starts a builder from that
		// message's fields. The shared sections it produced are kept, and only applicationUsage is
		// added from the application part of the object.
		Kpi.Builder applicationUsage = new KpiFullPojoAdapter()
				.generateProtocolBufferFromKpi(pojoKpi)
				.newBuilder()
				.applicationUsage(applicationUsageKpiAdapter.generateProtocolBufferFromKpi(pojoKpi.getApplicationKpiPart()));

        return applicationUsage.build();
	}
}
