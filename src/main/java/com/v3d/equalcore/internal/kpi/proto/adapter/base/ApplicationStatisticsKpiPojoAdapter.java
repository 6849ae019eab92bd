/*
 * Converts application-statistics measurements between the Kpi proto message and
 * EQApplicationStatisticsKpi. Reading accepts a null proto; it then skips every setter and returns
 * whatever an empty builder builds. Otherwise the builder is filled from the proto's
 * applicationStatistics block, the light radio-begin block and the other nested blocks, each
 * through its own part adapter, and then from the scalar wrappers through ProtocolBufferWrapper.
 * Writing starts from the message KpiBasePojoAdapter produces for the shared fields and adds only
 * the applicationStatistics block. No state is kept across calls.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.EQApplicationStatisticsKpi;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiBasePojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ApplicationStatisticsPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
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

public class ApplicationStatisticsKpiPojoAdapter implements KpiProtoAdapter<EQApplicationStatisticsKpi, Kpi> {


    //--------------------------------------------------------------------------------
    // TRANSLATION METHODS
    //--------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EQApplicationStatisticsKpi generateKpiFromProtocolBuffer(@Nullable Kpi kpi, @Nullable Integer longId) {
        //Create our kpi builder
        EQApplicationStatisticsKpi.Builder builder = EQApplicationStatisticsKpi.newBuilder();

        //A missing proto gives an empty kpi
        if (kpi != null) {
            //Custom ID
            if (longId != null) {
                // The custom id is applied only inside the non-null branch, so a null proto also
                // ignores longId.
                builder.setId(longId);
            }


            //Insert the application statistics
            builder.setApplicationStatisticsKpiPart(new ApplicationStatisticsPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.applicationStatistics))

                    //Radio info start
                    .setRadioInfoStart(new RadioBeginLightPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin))

                    //Radio info end
                    .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))

                    //Wifi begin
                    .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin))

                    //Wifi end
                    .setWifiInfoEnd(new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end))

                    //Current techno start
                    .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))

                    //Current techno end
                    .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end));


            //Iteration
            if (kpi.iteration != null) {
                // iteration is copied only when its Int32 wrapper is present; otherwise the
                // builder's value is left untouched.
                builder.setIteration(kpi.iteration.value);
            }

            //Insert other values
            builder.setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information))
                    .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom))
                    .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

            //EVENT ID
            if (kpi.event_id != null) {

                // The event is read as an index into the EQKpiEvents.values() array.
                int enumValuePosition = kpi.event_id.value;


                // Only the upper end of the array is guarded. With four constants, for example,
                // positions 0 to 3 index the array directly, while 4 or more leave the event id
                // unset.
                if (EQKpiEvents.values().length > enumValuePosition) {
                    builder.setEventId(EQKpiEvents.values()[enumValuePosition]);
                }
            }
            //MODE ID
            if (kpi.mode_id != null) {
                // The mode key is mapped through EQServiceModeInternal, and only when a mode_id
                // wrapper exists.
                builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
            }

            //Service name
            builder.setServiceName(kpi.kpi_type);

            //Insert service
            builder.setService(EQService.APPLICATIONS_STATISTICS)
                    .setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
                    .setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
                    .setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
                    .setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
                    .setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

            //Group ID
            Integer groupIdTmp = ProtocolBufferWrapper.getValue(kpi.group_id);
            // Unwrapping into an Integer first lets an absent group_id leave setGroupId uncalled.
            if (groupIdTmp != null) {
                builder.setGroupId(groupIdTmp);
            }


            //Insert SIM infos
            builder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))

                    //Battery start
                    .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))

                    //Battery end
                    .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))

                    //Insert techno
                    .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))

                    //Insert techno
                    .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))

                    //GPS infos
                    .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));

        }

        //Return our kpi
        return builder.build();

    }

    /**
     * On the writing side the shared fields come from KpiBasePojoAdapter rather than
     * KpiFullPojoAdapter. The statistics part is converted by
     * ApplicationStatisticsPartPojoAdapter.
     */
    @NonNull
    @Override
    public Kpi generateProtocolBufferFromKpi(@NonNull EQApplicationStatisticsKpi pojoKpi) {

        //Build our Application Statistics KPI
        final ApplicationStatisticsPartPojoAdapter applicationUsageKpiAdapter = new ApplicationStatisticsPartPojoAdapter();
        // newBuilder() on the base message starts a builder from its fields. The converted
        // statistics part is then set on it as applicationStatistics, leaving the base fields in
        // place.
        Kpi.Builder applicationStatisticsUsage = new KpiBasePojoAdapter()
                .generateProtocolBufferFromKpi(pojoKpi)
                .newBuilder()
                .applicationStatistics(applicationUsageKpiAdapter.generateProtocolBufferFromKpi(pojoKpi.getApplicationStatisticsKpiPart()));

        // The rebuilt message holds both the base fields and the applicationStatistics block.
        return applicationStatisticsUsage.build();
    }
}
