/*
 * Converts boot events between the Kpi proto message and EQBootKpi. Reading copies the common
 * header fields plus the boot, SIM and device-information blocks, and skips each block conversion
 * when its proto block is null; the boot cause string is also mapped to an EQBootFlag. Writing
 * starts from the MandatoryKpiPojoAdapter output, then sets scenario, campaign, connection, kpi
 * type, SIM and device information. Finally it merges the boot cause and best user technology into
 * the converted boot block.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.MandatoryKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BootPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Boot;
import fr.v3d.model.proto.DeviceInformation;
import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Int64Value;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Sim;
import fr.v3d.model.proto.StringValue;

public class BootKpiPojoAdapter implements KpiProtoAdapter<EQBootKpi, Kpi> {

	//--------------------------------------------------------------------------------
	// TRANSLATION METHODS
	//--------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public EQBootKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer longId) {
		//Create our kpi builder
		EQBootKpi.Builder builder = EQBootKpi.newBuilder();

		//Custom ID
		if(longId != null){
			// setId is called only when the caller supplies an id.
			builder.setId(longId);
		}

		//EVENT ID
		if(kpi.event_id != null){

			// The event is read as an index into EQKpiEvents.values().
			int enumValuePosition = kpi.event_id.value;

			// Only positions below the number of constants are used. With six constants, for
			// example, position 6 or more leaves the event id unset.
			if(EQKpiEvents.values().length > enumValuePosition){
				builder.setEventId(EQKpiEvents.values()[enumValuePosition]);
			}
		}

		//MODE ID
		if(kpi.mode_id != null){
			// The mode is resolved by key, and only when mode_id is present.
			builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
		}

		//Service name
		builder.setServiceName(kpi.kpi_type);

		builder.setService(EQService.BOOT)
				.setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
				.setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
				.setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
				.setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
				.setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

		//Group ID
		Integer groupIdTmp = ProtocolBufferWrapper.getValue(kpi.group_id);
		// An absent group_id leaves setGroupId uncalled.
		if(groupIdTmp != null){
			builder.setGroupId(groupIdTmp);
		}

		//BOOT
		if(kpi.boot != null){

			//Init
			EQBootFlag eqBootFlag = null;
			// boot_cause is a wrapped string; whatever EQBootFlag.getEventForCode returns for its
			// value is passed to setEvent.
			StringValue bootCause = kpi.boot.boot_cause;

			if(bootCause != null){
				//Search for correct event
				eqBootFlag = EQBootFlag.getEventForCode(bootCause.value);
				builder.setEvent(eqBootFlag);
			}
		}

		//Insert SIM INFOS
		if(kpi.sim != null){
			builder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim));
		}

		//Insert BOOT INFOS
		if(kpi.boot != null){
			// kpi.boot is tested a second time here: the first use only read the cause flag, while
			// this one builds the full device part through BootPartPojoAdapter.
			builder.setDeviceKpiPart(new BootPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.boot));
		}

		//Insert device information infos
		if(kpi.device_information != null){
			builder.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information));
		}

		//Return our kpi
		return builder.build();
	}

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public Kpi generateProtocolBufferFromKpi(@NonNull EQBootKpi pojoKpi) {

		//Mandatories values
		final MandatoryKpiPojoAdapter mandatoryAdapter = new MandatoryKpiPojoAdapter();
		// The mandatory adapter supplies the base message. The setters below replace its values
		// wherever they write the same fields.
		Kpi proto = mandatoryAdapter.generateProtocolBufferFromKpi(pojoKpi);

		//Blocs values
		EQDeviceKpiPart bootKpi = pojoKpi.getDeviceKpiPart();
		Boot boot = new BootPartPojoAdapter().generateProtocolBufferFromKpi(bootKpi);
		Sim sim = new SimPojoAdapter().generateProtocolBufferFromKpi(pojoKpi.getSimInfos());
		DeviceInformation deviceInformation = new DeviceInformationPojoAdapter().generateProtocolBufferFromKpi(pojoKpi.getDeviceInformationKpiPart());


		//Build KPI
		Kpi.Builder kpiBuilder = proto.newBuilder();

		// The scenario, campaign and connection ids are wrapped directly into new Int64Value and
		// Int32Value messages here, not through ProtocolBufferWrapper.
		kpiBuilder.scenario_id(new Int64Value.Builder().value(pojoKpi.getScenarioId()).build())
                .campaign_id(new Int32Value.Builder().value(pojoKpi.getCampaignId()).build())
                .kpi_type(pojoKpi.getServiceName())
                .sim(sim)
                .device_information(deviceInformation)
                .connection_id(new Int32Value.Builder().value(pojoKpi.getConnectionId()).build());

		//Event id
		if(pojoKpi.getEventTriggerId() != null){
			// The event is written as its ordinal, which mirrors the index read on the other side.
			// Reordering the EQKpiEvents constants would therefore change how stored values map
			// back.
			kpiBuilder.event_id(ProtocolBufferWrapper.getValue(pojoKpi.getEventTriggerId().ordinal()));
		}

		Boot.Builder bootBuilder;
		// When the converted boot block is null, a fresh Boot.Builder is used, so the boot cause
		// and best techno can still be written.
		if (boot != null) {
			bootBuilder = boot.newBuilder();
		} else {
			bootBuilder = new Boot.Builder();
		}

		if (pojoKpi.getEvent() != null) {
			// The boot cause is written as the flag's code string, the same string getEventForCode
			// resolves when reading.
			bootBuilder.boot_cause(ProtocolBufferWrapper.getValue(pojoKpi.getEvent().getCode()));
		}
		// The best user techno is set without a null check and goes through ProtocolBufferWrapper.
		bootBuilder.best_user_techno(ProtocolBufferWrapper.getValue(pojoKpi.getBestCustomerBearer()));

		kpiBuilder.boot(bootBuilder.build()).build();

		//Return and build
		return kpiBuilder.build();
	}
}
